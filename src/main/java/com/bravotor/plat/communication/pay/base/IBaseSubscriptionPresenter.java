/*
 * Presenter contract for subscription screens; on top of ExtendedPresenter it adds one call that
 * starts a purchase of a chosen product from an activity.
 */
package com.bravotor.plat.communication.pay.base;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;

public interface IBaseSubscriptionPresenter<T> extends ExtendedPresenter<T> {

    void jumpToSubscription(Activity activity, ProductDetails productDetails, String productId);
}
