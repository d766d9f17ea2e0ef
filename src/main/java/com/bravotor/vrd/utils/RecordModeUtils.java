/*
 * Turns the numeric record mode stored in SettingUtils into a mode key and a readable settings
 * summary built from string resources. Both public lookups apply the same mapping: mode 2 is
 * music, 1 is meeting, and any other value is standard. Only the standard summary reads further
 * settings; the music and meeting summaries are fixed text.
 */
package com.bravotor.vrd.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;

public class RecordModeUtils {

    public static final String RECORD_MODE_STANDARD = "standard";//标准模式
    public static final String RECORD_MODE_MEETING = "meeting";//会议模式
    public static final String RECORD_MODE_MUSIC = "music";//音乐模式

    public static String getRecordMode() {
        String recordMode = RECORD_MODE_STANDARD;
        if (2 == SettingUtils.getRecordMode()) {
            recordMode = RECORD_MODE_MUSIC;
        } else if (1 == SettingUtils.getRecordMode()) {
            recordMode = RECORD_MODE_MEETING;
        }
        return recordMode;
    }

    public static String getRecordModeDetails(Context context) {
        //1 ：会议模式
        //2 : 音乐模式
        //其他 ：标准模式

        String details = getStandardModeDetails(context);
        if (2 == SettingUtils.getRecordMode()) {
            details = getMusicModeDetails(context);
        } else if (1 == SettingUtils.getRecordMode()) {
            details = getMeetingModeDetails(context);
        }
        return details;
    }

    public static String getStandardModeDetails(Context context) {
        Resources resource = context.getResources();
        String details = "";
        // Channel 0 gives the mono string and any other value gives stereo. The bit setting is
        // appended as a raw number before "kbps". For example, channel 0, bit 128, noise reduction
        // 1 and gain 0 yields mono/128kbps/ followed by the noise-reduction string.
        details += SettingUtils.getChanel() == 0 ? resource.getString(R.string.mono) : resource.getString(R.string.stereo);
        details += "/";
        details += SettingUtils.getBit();
        details += "kbps";

        // Each optional part is added, with its own slash, only when its setting is exactly 1.
        if (1 == SettingUtils.getNoiseDown()) {
            details += "/";
            details += resource.getString(R.string.noise_reduction);
        }

        if (1 == SettingUtils.getAutoMaticGain()) {
            details += "/";
            details += resource.getString(R.string.automatic_gain_control);
        }

        return details;
    }


    public static String getMusicModeDetails(Context context) {
        Resources resource = context.getResources();
        String details = "";
        details += resource.getString(R.string.stereo);
        details += "/";
        details += resource.getString(R.string.kbps_256);

        return details;
    }

    /**
     * @return 单声道 / 256 / 降噪  / 自动增益
     */
    public static String getMeetingModeDetails(Context context) {
        Resources resource = context.getResources();
        String details = "";
        details += resource.getString(R.string.mono);
        details += "/";
        details += resource.getString(R.string.kbps_256);
        details += "/";
        details += resource.getString(R.string.noise_reduction);
        details += "/";
        details += resource.getString(R.string.automatic_gain_control);
        return details;
    }
}
