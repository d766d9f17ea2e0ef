/*
 * Carries a kind code, a target and a payload, and run casts the target and payload according to
 * the kind. If the pair does not match the kind, the casts throw ClassCastException.
 */
package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.log.LogUtil;

import java.util.List;

/**
 * Kind 0 handles a cancelled transform: the target is a HomeBaseTransformCallback and the payload is the
 * temporary path. Any other kind pushes a list into a BaseAudioListPresenter's view.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                HomeBaseTransformCallback o = (HomeBaseTransformCallback) target;
                String s = (String) payload;
                LogUtil.i("HomeBasePresenter", "transformAudio onCancel");
                // The temporary file is deleted on the calling thread before any cleanup is handed
                // to the presenter.
                FileUtils.delete(s);
                // The cleanup runnable, with code 1, is passed to the presenter's
                // runRunnableInMain instead of being run here.
                CleanupRunnable cleanup = new CleanupRunnable(o, 1);
                o.presenter.runRunnableInMain(cleanup);
                return;
            }
            default: {
                BasePresenter presenter = (BaseAudioListPresenter) target;
                List list = (List) payload;
                // If the presenter's view is already gone, the list is dropped silently. Otherwise
                // the view gets the list together with an index computed from that list with code
                // 2.
                if (presenter.getPresenterView() != null) {
                    ((IBaseAudioListContract.IBaseAudioListView) presenter.getPresenterView()).onRefreshDataList(list, BaseAudioListPresenter.findRecentlySavedIndex(2, list));
                }
                return;
            }
        }
    }
}
