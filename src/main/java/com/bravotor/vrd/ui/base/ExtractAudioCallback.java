package com.bravotor.vrd.ui.base;

/**
 * The presenter's audio-extraction callback as this package's helper runnables name it: it only
 * carries the presenter they act on.
 */
class ExtractAudioCallback {
    public final BaseAudioListPresenter presenter;

    public ExtractAudioCallback(BaseAudioListPresenter presenter) {
        this.presenter = presenter;
    }
}
