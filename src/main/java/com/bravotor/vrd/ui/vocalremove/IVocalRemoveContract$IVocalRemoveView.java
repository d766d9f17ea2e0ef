/*
 * Callbacks the vocal-removal presenter uses to report per-track save results, updated separation
 * paths and a separation failure to the screen.
 */
package com.bravotor.vrd.ui.vocalremove;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.SeparateAudioEntity;

public interface IVocalRemoveContract$IVocalRemoveView extends TypeMarker<IVocalRemoveContract$IVocalRemovePresenter> {
    void onSaveVoiceToApp(boolean saved, boolean isVocal);

    void onSeparateAudioEntityUpdate(SeparateAudioEntity separateAudioEntity);

    void onSeparateAudioError();
}
