/*
 * Sends in-app broadcasts through LocalBroadcastManager to report recorder events: a no-volume
 * tip, a star action, and audio-list changes. Each send takes its context from the RecordConstants
 * singleton rather than from the caller, and only the audio-info broadcast carries an extra.
 */
package com.bravotor.recorder.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.util.log.LogUtil;

public class BroadcastUtils {

    public static final String ACTION_SHOW_NO_VOLUME_TIPS = "com.bravotor.audioNoVolume";
    public static final String ACTION_STAR = "com.bravotor.star";
    public static final String ACTION_UPDATE_VOICE_INFO = "com.bravotor.updateVoiceInfo";
    public static final String ACTION_SUMMARY_STATUS = "com.bravotor.summaryStatus";

    /**
     * Extra key under which updateAudioInfo stores its UpdateAction code.
     */
    public static final String UPDATE_ACTION_NAME = "UPDATE_ACTION_NAME";

    /**
     * Int codes telling which kind of audio-list change a broadcast reports; DEFAULT is what the
     * no-argument updateAudioInfo sends.
     */
    public interface UpdateAction {
        int DEFAULT = 1;
        int ADD_AUDIO = 2;
        int UPDATE_AUDIO = 3;
        int DELETE_AUDIO = 4;
    }

    public static void sendNoVolumeTips() {
        Intent intent = new Intent(ACTION_SHOW_NO_VOLUME_TIPS);
        LocalBroadcastManager.getInstance(RecordConstants.getInstance().getContext()).sendBroadcast(intent);
    }

    public static void sendStar() {
        Intent intent = new Intent(ACTION_STAR);
        LocalBroadcastManager.getInstance(RecordConstants.getInstance().getContext()).sendBroadcast(intent);
    }

    public static void updateAudioInfo() {
        updateAudioInfo(UpdateAction.DEFAULT);
    }

    /**
     * The action is put as an int extra without checking it against UpdateAction, so any int value
     * passes through unchanged.
     */
    public static void updateAudioInfo(int action) {
        LogUtil.i("BroadcastUtils", "updateAudioInfo---", action);
        Intent intent = new Intent(ACTION_UPDATE_VOICE_INFO);
        intent.putExtra(UPDATE_ACTION_NAME, action);
        LocalBroadcastManager.getInstance(RecordConstants.getInstance().getContext()).sendBroadcast(intent);
    }
}
