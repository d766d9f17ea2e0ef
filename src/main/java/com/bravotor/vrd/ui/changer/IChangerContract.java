/*
 * Pairs a presenter with a view for voice changing. The presenter starts and stops voice styles
 * and saves or shares the audio for a SpeakerEntity. The view learns of finished changes, status,
 * share paths and save results. Each side names the other through ExtendedPresenter's and
 * TypeMarker's type arguments.
 */
package com.bravotor.vrd.ui.changer;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;

public interface IChangerContract {

    interface IChangerPresenter extends ExtendedPresenter<IChangerView> {
        public void startSpeakerStyle(SpeakerEntity speakerEntity);

        public void stopSpeakStyle(SpeakerEntity speakerEntity);

        public void startSaveAudio(SpeakerEntity speakerEntity);

        public void startShareAudio(SpeakerEntity speakerEntity);

        void stopSaveAudio();

        void stopShareAudio();
    }

    interface IChangerView extends TypeMarker<IChangerPresenter> {
        public void onVoiceChangeSuccess(SpeakerEntity speakerEntity);

        public void setSelectVoiceChangeStatus(VoiceChangeStatus speakerEntity);

        public void showShareDialog(String path);

        /**
         * This is the only view method that returns a value, which lets the presenter read the
         * chosen entity back.
         */
        public SpeakerEntity getSelectChangeVoiceSuccessEntity();

        void onSaveVoiceToApp(boolean isSuccess);
    }
}
