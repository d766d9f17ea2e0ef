/*
 * View side of the text-to-speech contract. The presenter reports synthesis success or error,
 * status changes for the selected speaker, the save result and a path to share, and it asks the
 * view for the selected speaker entity.
 */
package com.bravotor.vrd.ui.texttospeech;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;

public interface ITextToSpeechContract$ITextToSpeechView extends TypeMarker<ITextToSpeechContract$ITextToPresenter> {
    SpeakerEntity getSelectChangeVoiceEntity(boolean requireResultFile);

    void onSaveVoiceToApp(boolean success);

    void onTTSError();

    void onTTSSuccess(SpeakerEntity speakerEntity);

    void setSelectVoiceChangeStatus(VoiceChangeStatus voiceChangeStatus);

    void showShareDialog(String filePath);
}
