/*
 * Declares the presenter for Route10000SubscriptionView, a subscription presenter that
 * additionally queries SKU details.
 */
package com.bravotor.plat.communication.pay.contract;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionPresenter;

import app.pay.view.Route10000SubscriptionView;

public interface IRoute10000Contract {

    interface IRoute10000Presenter extends IBaseSubscriptionPresenter<Route10000SubscriptionView> {
        void querySkuDetails();
    }
}
