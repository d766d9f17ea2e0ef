/*
 * Connects PayActivity to PayManagerBusinessLogic through numbered BusinessRequests. 100 registers
 * a purchase-status listener, 200 fetches product details, 207 starts a purchase and 300 uploads a
 * completed purchase. initialize hooks the billing client's callback so each purchased item is
 * uploaded, and destroy clears it. Every request carries the main handler and this presenter as
 * callback, and onSuccess and onFailure branch on the request code.
 */
package com.bravotor.plat.communication.googlebilling.ui;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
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
import com.bravotor.plat.communication.googlebilling.entity.SubProductDetails;
import com.bravotor.plat.communication.pay.bean.PurchaseUploadInfo;
import com.bravotor.util.ToastUtils;

import java.util.HashMap;

public class PayPresenter extends BasePresenter<IPayContract.IPayView> implements IPayContract.IPayPresenter, ICallback {
    /**
     * The class name is the key that routes every request to the pay business logic.
     */
    public final String businessLogicName = PayManagerBusinessLogic.class.getName();
    public IBusinessLogicApi businessLogicApi;

    public PayPresenter(Context context, IPayContract.IPayView payView) {
        super(context, payView);
    }

    @Override
    public void initialize() {
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        // Purchases made here go to the pay server (300); its answer reaches listener 100.
        BillingClientLifecycle.getInstance().setCallBack((billingResult, purchases) -> {
            // A non-OK response or a null purchase list is dropped without feedback to the view.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                return;
            }
            for (Purchase purchase : purchases) {
                // Only purchases in the PURCHASED state are uploaded; pending ones are skipped.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // The upload carries the token, the first product id and the order id of each
                    // purchase.
                    BusinessRequest uploadRequest = new BusinessRequest(300, new PurchaseUploadInfo(purchase.getPurchaseToken(),
                            purchase.getProducts().get(0), purchase.getOrderId()), null, getMainHandler(), this);
                    try {
                        businessLogicApi.set(businessLogicName, uploadRequest);
                    } catch (BusinessLogicException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the billing callback after the base teardown, so purchase results no longer go to
        // this presenter or its request handler.
        BillingClientLifecycle.getInstance().setCallBack(null);
    }

    @Override
    public void initData() {
        // The loading indicator stays until request 200 succeeds or fails; both paths dismiss it.
        showLoading("");
        // 200: request the product details
        BusinessRequest initInfoRequest = new BusinessRequest(200, null, null, getMainHandler(), this);
        try {
            businessLogicApi.get(businessLogicName, initInfoRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(Object result, IRequest request) {
        int requestCode = request.getRequestCode();
        if (requestCode == 100) {
            if (result != null) {
                if (result instanceof StatusInfo) {
                    getPresenterView().showPurchaseInfo((StatusInfo) result);
                } else if (result instanceof String) {
                    showLoading("");
                } else {
                    dismissLoading();
                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.get_info_failed));
                }
            }
        } else if (requestCode == 200) {
            dismissLoading();
            if (result instanceof SubProductDetails) {
                SubProductDetails info = (SubProductDetails) result;
                getPresenterView().onProductDetailResult(info);
            } else {
                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.get_info_failed));
            }

        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, IRequest request) {
        // Only a failed 200 request clears loading and shows a toast; failures with any other code
        // return without action.
        if (request.getRequestCode() == 200) {
            dismissLoading();
            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.get_info_failed));
        }

    }

    @Override
    public void onProgress(Object progress, IRequest request) {

    }

    /**
     * Must run before a purchase completes, because status answers for 100 only arrive through
     * this listener. PayActivity calls it before initData.
     */
    public void registerListener() {
        // 100: purchase status updates
        BusinessRequest checkPremiumRequest = new BusinessRequest(100, "PayPresenter", null, getMainHandler(), this);
        try {
            businessLogicApi.registerListener(businessLogicName, checkPremiumRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects the map PayActivity builds, with "Activity" and "ProductDetails" keys, and sends it
     * as the payload of request 207.
     */
    @Override
    public void toPay(HashMap<String, Object> keyAndValues) {

        // 207: start the purchase
        BusinessRequest payRequest = new BusinessRequest(207, keyAndValues, null, getMainHandler(), this);
        try {
            businessLogicApi.get(businessLogicName, payRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }


}
