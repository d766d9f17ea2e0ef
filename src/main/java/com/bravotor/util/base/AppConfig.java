/*
 * Groups app package identifiers as string constants in an interface, so each one is implicitly
 * public, static and final.
 */
package com.bravotor.util.base;

/**
 * 项目基本配置类
 */
public class AppConfig {

    public interface AppPackage {
        /**
         * 语音录音
         */
        String P_VOICE_RECORDER = "com.bravotor.voicerecorder";
        /**
         * Unlike the two documented entries, these values repeat their own constant name rather
         * than a dotted package name.
         */
        String P_SCREEN_RECORDER = "P_SCREEN_RECORDER";
        String P_FILE_MANAGER = "P_FILE_MANAGER";
        String P_PDF_EDITOR = "P_PDF_EDITOR";
        String P_MUSIC_PLAYER = "P_MUSIC_PLAYER";
        String P_VIDEO_PLAYER = "P_VIDEO_PLAYER";
        String P_ZIP = "P_ZIP";
        String P_FILE_VAULT = "P_FILE_VAULT";
        String P_SCANNER = "P_SCANNER";
        /**
         * 二维码生成
         */
        String P_QR_CODE_GENERATE = "com.bravotor.qrcodegenerate";
    }
}
