/*
 * Forwards vocal-removal work from the screen to the audio manager business logic: code 18 starts
 * separating a VoiceInfo, code 19 stops it, and destroy sends the stop before the base teardown.
 * Code 18 progress hands the SeparateAudioEntity to the view, and failure code 8011 shows the
 * current_time_length message, clears loading and ends the screen. Saving runs a SaveAudioRunnable
 * on a worker thread.
 */
package com.bravotor.vrd.ui.vocalremove;

import android.content.Context;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.entity.SeparateAudioEntity;

import saving.SaveAudioRunnable;

public class VocalRemovePresenter extends BasePresenter<IVocalRemoveContract$IVocalRemoveView> implements IVocalRemoveContract$IVocalRemovePresenter, ICallback {
    public IBusinessLogicApi businessLogicApi;
    public final String audioManagerClassName = AudioManagerBusinessLogic.class.getName();

    public VocalRemovePresenter(Context context, IVocalRemoveContract$IVocalRemoveView view) {
        super(context, view);
    }

    @Override
    public void destroy() {
        stopSeparateAudio();
        super.destroy();
    }

    @Override
    public void initialize() {
        // Fetched here, so startSeparateAudio, stopSeparateAudio and destroy all depend on
        // initialize having run first.
        this.businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    }

    @Override
    public void onFailure(int code, String message, IRequest iRequest) {
        if (code == 8011) {
            ToastUtils.showShort(getContext(), R.string.current_time_length);
            dismissLoading();
            getPresenterView().onSeparateAudioError();
        }
    }

    @Override
    public void onProgress(Object obj, IRequest iRequest) {
        // The view receives the request's param, which is the entity startSeparateAudio created,
        // not the progress value obj.
        if (iRequest.getRequestCode() == 18 && (iRequest.getParam() instanceof SeparateAudioEntity)) {
            getPresenterView().onSeparateAudioEntityUpdate((SeparateAudioEntity) iRequest.getParam());
        }
    }

    @Override
    public void onSuccess(Object obj, IRequest iRequest) {
        iRequest.getRequestCode();
    }

    @Override
    public void startSaveAudio(VoiceInfo voiceInfo, boolean isVocal) {
        String string = getContext().getString(R.string.saving);
        showLoading(string);
        // Loading is shown on the calling thread before the save moves to a worker thread, which
        // gets this presenter, the VoiceInfo and the track flag.
        runRunnableInThread(new SaveAudioRunnable(this, voiceInfo, isVocal));
    }

    @Override
    public void startSeparateAudio(VoiceInfo voiceInfo) {
        SeparateAudioEntity separateAudioEntity = new SeparateAudioEntity(new AudioRequestInfo(voiceInfo, 2));
        String className = this.audioManagerClassName;
        BusinessRequest businessRequest = new BusinessRequest(18, separateAudioEntity, null, getMainHandler(), this);
        try {
            this.businessLogicApi.set(className, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopSeparateAudio() {
        String className = this.audioManagerClassName;
        // The stop request carries no parameter, and its replies reach this presenter on the main
        // handler like the start request.
        BusinessRequest businessRequest = new BusinessRequest(19, null, null, getMainHandler(), this);
        try {
            this.businessLogicApi.set(className, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
}
