/*
 * Presenter side of the vocal-removal screen: starts or stops splitting a recording, and saves one
 * separated track marked as vocal or not.
 */
package com.bravotor.vrd.ui.vocalremove;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;

public interface IVocalRemoveContract$IVocalRemovePresenter extends ExtendedPresenter<IVocalRemoveContract$IVocalRemoveView> {
    void startSaveAudio(VoiceInfo voiceInfo, boolean isVocal);

    void startSeparateAudio(VoiceInfo voiceInfo);

    void stopSeparateAudio();
}
