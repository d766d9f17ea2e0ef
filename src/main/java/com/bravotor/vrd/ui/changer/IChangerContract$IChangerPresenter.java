package com.bravotor.vrd.ui.changer;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.vrd.entity.SpeakerEntity;

/**
 * Actions the changer screen asks the presenter to run. Results come back to the view, not as
 * return values.
 */
public interface IChangerContract$IChangerPresenter extends ExtendedPresenter<IChangerContract$IChangerView> {
    public void startSpeakerStyle(SpeakerEntity speakerEntity);

    public void stopSpeakStyle(SpeakerEntity speakerEntity);

    /**
     * The save and share calls each have a matching stop call that sends its own request code.
     */
    public void startSaveAudio(SpeakerEntity speakerEntity);

    public void startShareAudio(SpeakerEntity speakerEntity);

    void stopSaveAudio();

    void stopShareAudio();
}
