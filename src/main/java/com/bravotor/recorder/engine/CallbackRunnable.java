/*
 * Carries one deferred callback that runs on a handler thread, with the path chosen by kind. Kind
 * 0 delivers a recorder's sample array to its current listener; any other kind refreshes an audio
 * list presenter's view and hides its loading indicator.
 */
package com.bravotor.recorder.engine;

import com.bravotor.vrd.ui.base.BaseAudioListPresenter;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;

import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final int kind, arg;
    public final Object target, payload;

    /**
     * Mind the argument order: arg comes before kind.
     */
    public CallbackRunnable(int arg, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final BaseRecorder recorder = (BaseRecorder) this.target;
                final short[] shorts = (short[]) this.payload;
                // The listener is read when the task runs, not when it was posted, so a listener
                // set in between receives the data; the byte buffer is always passed as null.
                final BaseRecorder.RecordListener listener = recorder.listener;
                if (listener != null) {
                    listener.recordCallback(shorts, null, this.arg);
                }
                break;
            default:
                final BaseAudioListPresenter presenter = (BaseAudioListPresenter) this.target;
                final List list = (List) this.payload;
                if(presenter.getPresenterView() != null){
                    ((IBaseAudioListContract.IBaseAudioListView) presenter.getPresenterView()).onRefreshDataList(list, BaseAudioListPresenter.findRecentlySavedIndex(this.arg, list));
                }
                // dismissLoading runs even when the view is gone.
                presenter.dismissLoading();
                break;
        }
    }
}
