package com.bravotor.vrd.ui.base;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.util.FileUtils;

/**
 * Cancel button of the import progress dialog. taskType decides what is cancelled.
 */
public final /* synthetic */ class CancelTaskClickListener implements View.OnClickListener {
    public final /* synthetic */ BaseAudioListPresenter presenter;

    public /* synthetic */ CancelTaskClickListener(BaseAudioListPresenter baseAudioListPresenter) {
        this.presenter = baseAudioListPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseAudioListPresenter baseAudioListPresenter = this.presenter;
        // cancelled is set for every task type, including values with no branch below.
        baseAudioListPresenter.cancelled = true;
        baseAudioListPresenter.progressDialog.dismiss();
        // Progress kind 1 (video import) extracts audio, 0 (audio import) converts it and 2 removes
        // noise; the task types below are 0 extract, 1 convert, 2 noise removal.
        int kind = baseAudioListPresenter.progressKind;
        int i = kind == 1 ? 0 : kind == 0 ? 1 : kind;
        // Type 0 stops audio extraction and deletes the copied video.
        if (i == 0) {
            HAEAudioExpansion.getInstance().cancelExtractAudio();
            if (!TextUtils.isEmpty(baseAudioListPresenter.videoCopyPath)) {
                FileUtils.deleteFile(baseAudioListPresenter.videoCopyPath);
                return;
            }
            return;
        }
        // Type 1 stops conversion and deletes the copied audio.
        if (i == 1) {
            HAEAudioExpansion.getInstance().cancelTransformAudio();
            if (!TextUtils.isEmpty(baseAudioListPresenter.audioCopyPath)) {
                FileUtils.deleteFile(baseAudioListPresenter.audioCopyPath);
                return;
            }
            return;
        }
        // Type 2 sends request 103 (cancel noise removal) to the voice processing logic. If that
        // fails, the error is rethrown unchecked and reaches the click handler's caller.
        if (i == 2) {
            BusinessRequest businessRequest = new BusinessRequest(103, null, null, baseAudioListPresenter.getMainHandler(), baseAudioListPresenter);
            try {
                baseAudioListPresenter.businessLogicApi.set(baseAudioListPresenter.voiceProcessingLogicName, businessRequest);
            } catch (BusinessLogicException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
