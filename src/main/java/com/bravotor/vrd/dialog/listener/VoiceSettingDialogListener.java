/*
 * Callbacks through which a settings dialog hands the user's actions on one recording back to its
 * host. All but one method carry the VoiceInfo being acted on, so the host decides how to run each
 * action. The exception is onStartActivity, which only passes a class to launch and its Bundle.
 */
package com.bravotor.vrd.dialog.listener;

import android.os.Bundle;
import android.widget.ImageView;

import com.bravotor.db.bean.VoiceInfo;

public interface VoiceSettingDialogListener {
    void onStar(VoiceInfo voiceInfo, boolean isStar);

    void onClickDelete(VoiceInfo mVoiceInfo);

    void onClickContinue(VoiceInfo mVoiceInfo);

    void onClickSelectImage(VoiceInfo voiceInfo, ImageView ivEdit);

    void onCompressStateChange(int compressState, VoiceInfo voiceInfo);

    void onStartActivity(Class cls, Bundle bundle);

    void onNoiseReduction(VoiceInfo voiceInfo);

    void speechToText(VoiceInfo voiceInfo);

    void onFormatConverter(VoiceInfo voiceInfo);

    void onSummaryByGemini(VoiceInfo voiceInfo);

    void onOfflineTranscirbe(VoiceInfo voiceInfo);

    void onSilenceRemoval(VoiceInfo voiceInfo);

    void onDynamicEqualizer(VoiceInfo voiceInfo);

    void onAudioShare(VoiceInfo voiceInfo);

}
