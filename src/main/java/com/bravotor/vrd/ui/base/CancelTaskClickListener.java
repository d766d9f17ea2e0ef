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
        int i = baseAudioListPresenter.taskType;
        // Type 0 stops audio extraction and deletes any partial output at extractPath.
        if (i == 0) {
            HAEAudioExpansion.getInstance().cancelExtractAudio();
            if (!TextUtils.isEmpty(baseAudioListPresenter.extractPath)) {
                FileUtils.deleteFile(baseAudioListPresenter.extractPath);
                return;
            }
            return;
        }
        // Type 1 stops conversion and deletes any partial output at transformPath.
        if (i == 1) {
            HAEAudioExpansion.getInstance().cancelTransformAudio();
            if (!TextUtils.isEmpty(baseAudioListPresenter.transformPath)) {
                FileUtils.deleteFile(baseAudioListPresenter.transformPath);
                return;
            }
            return;
        }
        // Type 2 queues request 103 under requestKey. If queueing fails, the error is rethrown
        // unchecked and reaches the click handler's caller.
        if (i == 2) {
            BusinessRequest businessRequest = new BusinessRequest(103, null, null, baseAudioListPresenter.getMainHandler(), baseAudioListPresenter);
            try {
                baseAudioListPresenter.requestQueue.set(baseAudioListPresenter.requestKey, businessRequest);
            } catch (BusinessLogicException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
