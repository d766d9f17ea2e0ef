package com.bravotor.vrd.ui.setting;

import android.content.Context;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.util.PayUtils;

/**
 * Presenter of the settings tab (MeFragment).
 */
public class SettingPresenter extends BasePresenter<ISettingContract.ISettingView> implements ExtendedPresenter {

    public SettingPresenter(Context context, ISettingContract.ISettingView view) {
        super(context, view);
    }

    /**
     * Reads the subscription status off the main thread and shows it. Request 205 answers the
     * cached status and refreshes it from Play behind, which later arrives through the
     * ACTION_INIT_SUB_STATUS_SUCCESS broadcast.
     */
    public void initStatus() {
        runRunnableInThread(() -> {
            StatusInfo statusInfo = PayUtils.getSubStatus();
            runRunnableInMain(() -> {
                if (getPresenterView() != null) {
                    getPresenterView().setStatus(statusInfo);
                }
            });
        });
    }
}
