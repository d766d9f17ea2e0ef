// Stand-in for the HMS audio editor library's resource util (not served here): the application's resources.
package com.huawei.hms.audioeditor.common.utils;

import android.content.res.Resources;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

public final class ResUtils {
    public static Resources getResources() {
        return HAEEditorLibraryApplication.getContext().getResources();
    }
}
