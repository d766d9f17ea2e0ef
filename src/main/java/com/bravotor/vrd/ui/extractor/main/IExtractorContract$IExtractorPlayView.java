/*
 * The callbacks a playback presenter sends to its view. ExtractorPlayView forwards its own
 * matching callbacks to an implementation of this interface.
 */
package com.bravotor.vrd.ui.extractor.main;

import com.bravotor.plat.businessframe.base.TypeMarker;

public interface IExtractorContract$IExtractorPlayView extends TypeMarker<IExtractorContract$IExtractorPlayPresenter> {
    void onPlayProgress(long currentPosition);

    void onPlayFinished();

    void onPlayFailed();

    void onPlayStopped();

    void onPlayStart();

    void setPlayPositionBack();

    void importVoiceInfoSuccess();
}
