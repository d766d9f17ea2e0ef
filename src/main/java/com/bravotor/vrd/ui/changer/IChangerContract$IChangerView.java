package com.bravotor.vrd.ui.changer;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;

/**
 * The presenter reads getSelectChangeVoiceSuccessEntity() for playback and export results and
 * writes the export path into the returned entity.
 */
public interface IChangerContract$IChangerView extends TypeMarker<IChangerContract$IChangerPresenter> {
    public void onVoiceChangeSuccess(SpeakerEntity speakerEntity);

    public void setSelectVoiceChangeStatus(VoiceChangeStatus speakerEntity);

    public void showShareDialog(String path);

    public SpeakerEntity getSelectChangeVoiceSuccessEntity();

    void onSaveVoiceToApp(boolean isSuccess);
}
