/*
 * Record update, chosen by type. Type 0 writes the VoiceInfo to the database and posts a
 * RecordResultRunnable so the view refreshes it on the main thread. Any other type closes the
 * loading indicator and refreshes the view directly, as ImportMediaRunnable does after its own
 * database update.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;

public final /* synthetic */ class VoiceInfoUpdateRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter presenter;
    public final /* synthetic */ int type;
    public final /* synthetic */ VoiceInfo voiceInfo;

    public /* synthetic */ VoiceInfoUpdateRunnable(BaseAudioListPresenter baseAudioListPresenter, VoiceInfo voiceInfo, int type) {
        this.type = type;
        this.presenter = baseAudioListPresenter;
        this.voiceInfo = voiceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                BaseAudioListPresenter baseAudioListPresenter = this.presenter;
                VoiceInfo voiceInfo = this.voiceInfo;
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
                // Kind 2 reaches RecordResultRunnable's default branch, which passes this record
                // to onRefreshVoiceInfo.
                baseAudioListPresenter.runRunnableInMain(new RecordResultRunnable(2, baseAudioListPresenter, voiceInfo));
                return;
            default:
                this.presenter.dismissLoading();
                this.presenter.getPresenterView().onRefreshVoiceInfo(this.voiceInfo);
                return;
        }
    }
}
