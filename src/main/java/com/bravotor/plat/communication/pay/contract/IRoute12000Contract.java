/*
 * Declares the presenter for Route12000SubscriptionView, a subscription presenter typed by that
 * view and extended with one extra call.
 */
package com.bravotor.plat.communication.pay.contract;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionPresenter;

import app.pay.view.Route12000SubscriptionView;

public interface IRoute12000Contract {

    interface IRoute12000Presenter extends IBaseSubscriptionPresenter<Route12000SubscriptionView> {

        /**
         * 初始化商品列表
         */
        void onInitProductList();
    }
}
