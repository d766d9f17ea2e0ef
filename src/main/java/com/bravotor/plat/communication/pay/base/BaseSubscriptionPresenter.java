/*
 * Presenter that drives the purchase flow for a subscription view. initData registers it as the
 * BillingClientLifecycle callback, and destroy clears that registration. loadProductDetails maps
 * the view's virtual SKUs to store ids and requests product details with request code 208.
 * jumpToSubscription2 starts the billing flow, and purchases reported back through
 * onPurchasesUpdated are uploaded with request code 300. Results from the business-logic layer
 * arrive in onSuccess or onFailure, are dispatched on the request code, and reach the view or a
 * toast.
 */
package com.bravotor.plat.communication.pay.base;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.BillingClientLifecycle;
import com.bravotor.plat.communication.googlebilling.business.PayManagerBusinessLogic;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.bean.PurchaseUploadInfo;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;

import java.util.List;

public abstract class BaseSubscriptionPresenter<T extends IBaseSubscriptionView<?>> extends BasePresenter<T>
        implements ICallback, BillingClientLifecycle.CallBack {

    /**
     * Routing key under which both requests are sent to PayManagerBusinessLogic through
     * businessLogicApi.
     */
    public final String payManagerClassName = PayManagerBusinessLogic.class.getName();
    public final IBusinessLogicApi businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);

    public BaseSubscriptionPresenter(Context context, T presenterView) {
        super(context, presenterView);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        LogUtil.i("BaseSubscriptionPresenter", "onPurchasesUpdated: " + responseCode);
        // With OK, only purchases in PURCHASED state are uploaded, so pending ones are skipped.
        // Each purchase is uploaded separately and sends only its first product id, so two
        // purchases mean two 300 requests.
        if (responseCode == BillingResponseCode.OK) {
            if (list != null) {
                LogUtil.i("BaseSubscriptionPresenter", "----", list.size());
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        uploadPurchaseInfo(purchase.getPurchaseToken(), purchase.getProducts().get(0), purchase.getOrderId());
                    }
                }
            }
        } else if (responseCode == BillingResponseCode.USER_CANCELED) {
            // A user cancel is only logged; other response codes are ignored.
            LogUtil.i("BaseSubscriptionPresenter", "用户取消");
        }
    }

    /**
     * Shows a loading indicator that onSuccess or onFailure dismisses for code 300. The
     * presenter's main handler and the presenter itself go with the request as handler and
     * callback.
     */
    public void uploadPurchaseInfo(String purchaseToken, String productId, String orderId) {
        showLoading("");
        BusinessRequest request = new BusinessRequest(
                300,
                new PurchaseUploadInfo(purchaseToken, productId, orderId), null, getMainHandler(), this);
        try {
            businessLogicApi.set(payManagerClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the singleton's callback stops billing updates from reaching this presenter
        // after it is destroyed.
        BillingClientLifecycle.getInstance().setCallBack(null);
    }

    /**
     * Must run before a purchase is launched, or onPurchasesUpdated is not delivered to this
     * presenter.
     */
    public final void initData() {
        BillingClientLifecycle.getInstance().setCallBack(this);
    }


    public final void loadProductDetails() {
        List<String> productIds = SkuConfigManager.getGoogleSku(getPresenterView().getVirtualSkus());
        // With no mapped ids nothing is requested, so the view's updateProductInfo is not called.
        if (productIds == null || productIds.isEmpty()) {
            LogUtil.i("BaseSubscriptionPresenter", "productIds is null or empty");
            return;
        }
        BusinessRequest request = new BusinessRequest(208,
                productIds, null, getMainHandler(), this);
        try {
            businessLogicApi.get(payManagerClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(Object data, IRequest request) {

    }

    /**
     * For 300, the status is recorded through PayConfigManager before the view is updated. For
     * 208, a List is passed on unchecked as ProductDetails, and any other payload shows the
     * failure toast.
     */
    @Override
    public void onSuccess(Object data, IRequest request) {
        LogUtil.i("BaseSubscriptionPresenter", "onSuccess: " + request.getRequestCode());
        switch (request.getRequestCode()) {
            case 300:
                dismissLoading();
                if (data instanceof StatusInfo) {
                    StatusInfo statusInfo = (StatusInfo) data;
                    PayConfigManager.subscriptionSuccess(getContext(), statusInfo);
                    getPresenterView().updatePurchaseInfo(statusInfo);
                }
                break;
            case 208:
                if (data instanceof List) {
                    List<ProductDetails> productDetailsList = (List<ProductDetails>) data;
                    getPresenterView().updateProductInfo(productDetailsList);
                } else {
                    ToastUtils.showToast(getContext(), R.string.get_info_failed);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Code 300 dismisses its loading indicator and shows a generic network error. Code 208 showed
     * no loading indicator, so it only shows the error message it received.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage, IRequest request) {
        LogUtil.i("BaseSubscriptionPresenter", "errorCode: ", errorCode, "errorMsg: ", errorMessage, "request: ",
                request.getRequestCode());
        switch (request.getRequestCode()) {
            case 300:
                dismissLoading();
                ToastUtils.showToast(getContext(), R.string.net_error);
                break;
            case 208:
                ToastUtils.showToast(getContext(), errorMessage);
                break;
            default:
                break;
        }
    }

    /**
     * The purchase outcome arrives later through onPurchasesUpdated, provided initData registered
     * this presenter.
     */
    public final void jumpToSubscription2(Activity activity, ProductDetails productDetails, String productId) {
        BillingClientLifecycle.getInstance().launchBillingFlow(productDetails, activity);
    }

}
