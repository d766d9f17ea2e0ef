/*
 * Sets up the SDKs again for a process: AGConnect is initialized only when no instance exists yet,
 * and AndroidX Startup is always asked to initialize the audio-editor library component.
 */
package com.bravotor.vrd.utils;

import android.content.Context;

import androidx.startup.AppInitializer;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

public class SubProcessUtils {
    public static void reInitData(Context applicationContext) {
        if (null == AGConnectInstance.getInstance()) {
            //初始化AGConnect
            AGConnectInstance.initialize(applicationContext);
        }
        //初始化音频编辑库
        AppInitializer.getInstance(applicationContext).initializeComponent(HAEEditorLibraryApplication.class);

    }
}
