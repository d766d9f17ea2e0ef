/*
 * Presenter for the demo screen that also serves as the callback for business-logic requests.
 * initialize fetches the business-logic API from the BusinessLogicManager singleton, so
 * businessLogicApi stays null until the framework calls it. Of the three callback methods, only
 * onSuccess has code. It logs the request code, and its switch holds only a default branch, so no
 * result triggers further work.
 */
package com.bravotor.vrd.businessdemo;

import android.content.Context;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.log.LogUtil;

import view.DemoView;

public class DemoPresenter extends BasePresenter<DemoView> implements ExtendedPresenter, ICallback {

    /** 音量放大的倍数 */
    public static final float VOICE_VOLUME = 1.85f;
    /** 业务服务 */
    public IBusinessLogicApi businessLogicApi;

    public DemoPresenter(Context context, DemoView view) {
        super(context, view);
    }
    
    @Override
    public void initialize() {
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(true);
    }

    @Override
    public void onProgress(Object object, IRequest request) {

    }

    @Override
    public void onSuccess(Object object, IRequest request) {
        LogUtil.i("AudioPlayPresenter", "onSuccess===", request.getRequestCode());
        // A request code needs its own case here for its result to be acted on; at present every
        // code falls into default.
        switch (request.getRequestCode()) {

            default:
                break;
        }
    }

    @Override
    public void onFailure(int error, String msg, IRequest request) {

    }
}
