/*
 * Presenter that sets up its data and loads product details right away on initialize. Purchase
 * requests are forwarded unchanged to the base class's jumpToSubscription2.
 */
package com.bravotor.plat.communication.pay.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionPresenter;
import com.bravotor.plat.communication.pay.base.IBaseSubscriptionPresenter;

import payview.Route10003SubscriptionView;

public class Route10003Presenter extends BaseSubscriptionPresenter<Route10003SubscriptionView> implements IBaseSubscriptionPresenter<Route10003SubscriptionView> {


    public Route10003Presenter(Context context, Route10003SubscriptionView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        // The base setup runs first, and product details are fetched right after it.
        initData();
        loadProductDetails();
    }

    @Override
    public void jumpToSubscription(Activity activity, ProductDetails productDetail, String skuId) {
        // Adds no checks of its own; activity, product and SKU go to the base purchase flow.
        super.jumpToSubscription2(activity, productDetail, skuId);
    }
}
