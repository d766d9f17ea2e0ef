/*
 * Presenter side of the text-to-speech contract. It starts or stops synthesis for a speaker
 * entity, starts saving or sharing that speaker's audio, and saves a file path into the app.
 */
package com.bravotor.vrd.ui.texttospeech;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.vrd.entity.SpeakerEntity;

public interface ITextToSpeechContract$ITextToPresenter extends ExtendedPresenter<ITextToSpeechContract$ITextToSpeechView> {
    void saveVoiceToApp(String filePath);

    void startSaveAudio(SpeakerEntity speakerEntity);

    void startShareAudio(SpeakerEntity speakerEntity);

    void startTTS(SpeakerEntity speakerEntity);

    void stopTTS(SpeakerEntity speakerEntity);
}
