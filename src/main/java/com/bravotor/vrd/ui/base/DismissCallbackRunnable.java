package com.bravotor.vrd.ui.base;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;

/**
 * type must match the callback's real class. Type 0 expects BaseAudioListTransformCallback, any other
 * type HomeBaseTransformCallback.
 */
public final /* synthetic */ class DismissCallbackRunnable implements Runnable {
    public final /* synthetic */ OnTransformCallBack callback;
    public final /* synthetic */ int type;

    public /* synthetic */ DismissCallbackRunnable(OnTransformCallBack onTransformCallBack, int type) {
        this.type = type;
        this.callback = onTransformCallBack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((BaseAudioListTransformCallback) this.callback).presenter.dismissLoading();
                return;
            default:
                ((HomeBaseTransformCallback) this.callback).presenter.dismissLoading();
                return;
        }
    }
}
