/*
 * Presenter paired with FeedbackActivity. It passes the context and view to BasePresenter and
 * implements ICallback, but initialize and all three request callbacks have empty bodies, so any
 * request result routed here has no effect.
 */
package com.bravotor.plat.communication.activity;

import android.content.Context;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;

import app.frame.base.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> implements ExtendedPresenter, ICallback {
    public FeedbackPresenter(Context context, FeedbackView view) {
        super(context, view);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onSuccess(Object response, IRequest baseRequest) {

    }

    @Override
    public void onFailure(int code, String msg, IRequest baseRequest) {

    }

    @Override
    public void onProgress(Object writtenRequest, IRequest baseRequest) {

    }
}
