/*
 * Presenter for a subscription view that starts loading product details as soon as it is
 * initialized and can reload them on request. Purchases go through the base class's
 * jumpToSubscription2.
 */
package com.bravotor.plat.communication.pay.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionPresenter;
import com.bravotor.plat.communication.pay.contract.IRoute10000Contract;

import app.pay.view.Route10000SubscriptionView;

public class Route10000Presenter extends BaseSubscriptionPresenter<Route10000SubscriptionView> implements IRoute10000Contract.IRoute10000Presenter {

    public Route10000Presenter(Context context, Route10000SubscriptionView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        // initData runs before loadProductDetails, so whatever setup it does is in place before
        // the load starts.
        initData();
        loadProductDetails();
    }

    @Override
    public void jumpToSubscription(Activity activity, ProductDetails productDetail, String skuId) {
        // The activity, product and SKU are forwarded unchanged to the base purchase flow.
        super.jumpToSubscription2(activity, productDetail, skuId);
    }

    @Override
    public void querySkuDetails() {
        // Runs the same load as initialize, so each call starts another fetch.
        loadProductDetails();
    }
}
