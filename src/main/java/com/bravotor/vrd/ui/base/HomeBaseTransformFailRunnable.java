/*
 * Handles a failed conversion for the presenter: it logs the error code, shows the matching
 * message through HAETransformErrorCode, may remove the temporary input and dismisses loading.
 * HomeBaseTransformCallback.onFail builds it from the SDK error code, its record config and its
 * input file, then hands it to runRunnableInMain.
 */
package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.utils.data.HAETransformErrorCode;

public final class HomeBaseTransformFailRunnable implements Runnable {
    public final HomeBaseTransformCallback owner;
    public final int errorCode;
    public final RecordConfig config;
    public final String tempPath;

    public HomeBaseTransformFailRunnable(HomeBaseTransformCallback owner, int errorCode, RecordConfig config, String tempPath) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.config = config;
        this.tempPath = tempPath;
    }

    @Override
    public final void run() {
        HomeBaseTransformCallback owner = this.owner;
        Object[] objArr = new Object[1];
        objArr[0] = "transformAudio onFail : " + errorCode;
        LogUtil.i("HomeBasePresenter", objArr);
        // The owner's HomeBasePresenter is read through its BasePresenter type, which provides
        // getContext and dismissLoading.
        BasePresenter presenter = owner.presenter;
        HAETransformErrorCode.showError(presenter.getContext(), errorCode);
        // The temporary file is deleted only when no config was passed. The error toast and the
        // loading dismiss happen in both cases.
        if (this.config == null) {
            FileUtils.delete(tempPath);
        }
        presenter.dismissLoading();
    }
}
