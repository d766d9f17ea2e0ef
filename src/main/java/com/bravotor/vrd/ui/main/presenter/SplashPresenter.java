/*
 * Binds SplashView to the platform base presenter; initialize adds no setup, so all behaviour
 * comes from BasePresenter and the view.
 */
package com.bravotor.vrd.ui.main.presenter;

import android.content.Context;

import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;

import splash.SplashView;

public class SplashPresenter extends BasePresenter<SplashView>
        implements ExtendedPresenter {

    public SplashPresenter(Context context, SplashView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
    }

}
