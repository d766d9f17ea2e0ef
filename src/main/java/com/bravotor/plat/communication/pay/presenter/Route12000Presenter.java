/*
 * Presenter whose initialize call only does the data setup. Product details are not loaded there;
 * they load only when onInitProductList is called. Purchases are forwarded to the base class's
 * jumpToSubscription2.
 */
package com.bravotor.plat.communication.pay.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionPresenter;
import com.bravotor.plat.communication.pay.contract.IRoute12000Contract;

import app.pay.view.Route12000SubscriptionView;

public class Route12000Presenter extends BaseSubscriptionPresenter<Route12000SubscriptionView> implements IRoute12000Contract.IRoute12000Presenter {

    public Route12000Presenter(Context context, Route12000SubscriptionView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
        // No load happens here, so the product list stays empty until onInitProductList is called.
        initData();
    }

    @Override
    public void jumpToSubscription(Activity activity, ProductDetails productDetail, String skuId) {
        // The activity, product and SKU are forwarded unchanged to the base purchase flow.
        super.jumpToSubscription2(activity, productDetail, skuId);
    }

    @Override
    public void onInitProductList() {
        // This is the only point where this presenter starts a product load.
        loadProductDetails();
    }
}
