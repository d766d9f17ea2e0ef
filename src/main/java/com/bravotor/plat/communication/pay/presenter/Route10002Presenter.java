/*
 * Presenter that sets up its data and then loads product details in one initialize call. Purchases
 * are forwarded as they are to the base class's jumpToSubscription2.
 */
package com.bravotor.plat.communication.pay.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionPresenter;
import com.bravotor.plat.communication.pay.base.IBaseSubscriptionPresenter;

import payview.Route10002SubscriptionView;

public class Route10002Presenter extends BaseSubscriptionPresenter<Route10002SubscriptionView> implements IBaseSubscriptionPresenter<Route10002SubscriptionView> {


    public Route10002Presenter(Context context, Route10002SubscriptionView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        // initData comes before the load, so the load starts only after the base setup has run.
        initData();
        loadProductDetails();
    }

    @Override
    public void jumpToSubscription(Activity activity, ProductDetails productDetail, String skuId) {
        // Adds no checks; activity, product and SKU reach the base flow exactly as given.
        super.jumpToSubscription2(activity, productDetail, skuId);
    }
}
