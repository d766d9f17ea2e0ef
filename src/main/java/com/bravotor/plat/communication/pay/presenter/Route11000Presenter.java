/*
 * Presenter for a one-time purchase page. On initialize it sets up its data, switches the shared
 * product type in PayManagerModule to in-app, and only then loads product details. Purchases go
 * through the base class's jumpToSubscription2.
 */
package com.bravotor.plat.communication.pay.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.googlebilling.business.PayManagerModule;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionPresenter;
import com.bravotor.plat.communication.pay.base.IBaseSubscriptionPresenter;

import payview.Route11000SubscriptionView;

public class Route11000Presenter extends  BaseSubscriptionPresenter<Route11000SubscriptionView> implements IBaseSubscriptionPresenter {

    public Route11000Presenter(Context context, Route11000SubscriptionView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        initData();
        // SKU_BUY_TYPE is a static field, so this value holds for every later reader in the
        // process until some other code assigns it again. It is set before loadProductDetails
        // runs.
        PayManagerModule.SKU_BUY_TYPE = ProductType.INAPP;
        loadProductDetails();
    }

    @Override
    public void jumpToSubscription(Activity activity, ProductDetails productDetail, String skuId) {
        // The arguments go unchanged to the base purchase flow.
        super.jumpToSubscription2(activity, productDetail, skuId);
    }

}
