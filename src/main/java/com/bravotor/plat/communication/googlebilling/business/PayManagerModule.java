/*
 * Keeps a cached subscription status in sync with Google Play and the pay server, persists it as
 * JSON under SUB_INFO and broadcasts when it changes. A refresh first queries Play for in-app
 * purchases, then for subscriptions, picks the newest record, asks the server for its status and
 * then uploads any pending usage time. It also lists products by joining a server product list
 * with Play product details, launches billing flows and uploads new purchases, telling registered
 * rights listeners of the result. The public fields subStatus, oldPurchase, newPurchase,
 * productInfo and reportingDuration carry state between these steps. onCreate must run first
 * because it creates the listener map, and server calls made through execute block the calling
 * thread.
 */
package com.bravotor.plat.communication.googlebilling.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.googlebilling.BillingClientLifecycle;
import com.bravotor.plat.communication.googlebilling.entity.Combo;
import com.bravotor.plat.communication.googlebilling.entity.ConsumedTimeInfo;
import com.bravotor.plat.communication.googlebilling.entity.ConsumedTimeResponse;
import com.bravotor.plat.communication.googlebilling.entity.ProductInfoResponse;
import com.bravotor.plat.communication.googlebilling.entity.SaveVipStatusResponse;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.googlebilling.entity.SubProductDetails;
import com.bravotor.plat.communication.googlebilling.entity.TokenBean;
import com.bravotor.plat.communication.googlebilling.entity.VipStatusResponse;
import com.bravotor.plat.communication.googlebilling.http.PayNetworkApi;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.builder.GetBuilder;
import com.bravotor.plat.communication.http.builder.PostStringBuilder;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.pay.bean.PurchaseUploadInfo;
import com.bravotor.plat.communication.util.ParamUtils;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class PayManagerModule extends AbstractLogicModule implements PurchasesUpdatedListener {
    /**
     * Preferences key for the JSON form of subStatus, read by syncVipInfoNative and written after
     * every accepted status, usage report or purchase upload.
     */
    public static final String SUB_INFO = "SUB_INFO";
    public static final String OLD_SUB_INFO = "OLD_SUB_INFO";
    /**
     * Preferences keys for usage time not yet sent to the server; syncReportDurationCache reads
     * them and the server callback resets them to 0.
     */
    public static final String UN_REPORT_NEW_TIME = "UN_REPORT_NEW_TIME";
    public static final String UN_REPORT_GEMINI_TIME = "UN_REPORT_GIMINI_TIME";
    public static final String UN_REPORT_TRANSCRIPBE_TIME = "UN_REPORT_TRANSCRIBE_TIME";
    /**
     * Last known status: null until it is loaded from preferences or the server, and an empty
     * StatusInfo when the server answers with no entries.
     */
    public StatusInfo subStatus;
    /**
     * Cached app/init response, reused by getSubProductList once it holds data; nothing here
     * clears it.
     */
    public ProductInfoResponse productInfo;
    /**
     * Newest INAPP record and newest SUBS record from the last successful Play queries; a
     * successful query with an empty list sets them to null, while a failed query leaves the old
     * value.
     */
    public PurchaseHistoryRecord oldPurchase;
    public PurchaseHistoryRecord newPurchase;
    /**
     * Starts true and after a successful SUBS query is true only if that query returned at least
     * one record.
     */
    public Boolean isSubHistory = true;
    /**
     * Listeners keyed by their String param, so registering the same key again replaces the
     * earlier request.
     */
    public HashMap<String, IRequest> rightsListeners;

    public static String SKU_BUY_TYPE = BillingClient.ProductType.SUBS;
    /**
     * Guard against overlapping time_consume uploads; every early return, the exception path and
     * both HTTP callbacks set it back to false.
     */
    public boolean reportingDuration;
    /**
     * Value of the server response code that means success.
     */
    public static final int REQUEST_SUCCESS = 1;

    public static void reportFreeTrial(String action, String sku, String orderId) {
        LogReportUtils.getInstance().reportNew("value_free_trial", "product_id", sku, "order_id", orderId, "status", action);
    }

    public Boolean getIsSubHistory() {
        return isSubHistory;
    }

    /**
     * Returns the first product of the newest subscription record, or an empty string when there
     * is no record or it lists no products.
     */
    public String getNewSubProductId() {
        if (newPurchase != null) {
            if (newPurchase.getProducts() != null && !newPurchase.getProducts().isEmpty()) {
                return newPurchase.getProducts().get(0);
            }
        }
        return "";
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        rightsListeners = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Without a cached token this runs the full Play query chain, which ends at the server anyway.
     * With a token it makes a blocking server call only when the flag is true, and otherwise does
     * nothing.
     */
    public void syncVipInfoFromServerOrPlay(final boolean isSyncFromServer) {
        if (subStatus == null || TextUtils.isEmpty(subStatus.getPurchaseToken())) {
            getVipInfoFromGooglePlay();
        } else {
            if (isSyncFromServer) {
                VipStatusResponse response = getSubVipInfoFromServer(subStatus.getPurchaseToken(), subStatus.getProductId());
                handleVipStatusResponse(response);
            }
        }
    }

    public void syncVipInfoNative() {
        // Preferences are read only when nothing is in memory, so a status already held always
        // wins; a parse failure is swallowed and leaves subStatus null.
        if (subStatus == null) {
            try {
                String vipStr = SharedPreferencesUtils.getString(getContext(), SUB_INFO, "");
                if (!TextUtils.isEmpty(vipStr)) {
                    subStatus = JsonUtil.getInstance().fromJson(vipStr, StatusInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replies at once with null data; later successful purchase uploads call onSuccess again on
     * every stored request with the new subStatus.
     */
    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("PayManagerModule", "registerRightsUpdateLister enter");
        if (request.getParam() instanceof String) {
            rightsListeners.put((String) request.getParam(), request);
            onSuccess(request, null);
        } else {
            throw new BusinessLogicException(0, "AccountLogicModule, registerRightsUpdateLister " + "param is not String");
        }

    }

    public void getSubInfoFromGooglePlay() {
        // Second stage of the chain. refreshVipStatus runs even when this query fails, in which
        // case it works with the previous newPurchase.
        BillingClientLifecycle.getInstance().queryPurchase((billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                isSubHistory = !list.isEmpty();
                newPurchase = latestPurchase(list);
            }
            refreshVipStatus();
        }, BillingClient.ProductType.SUBS);
    }

    /**
     * Uses a strict greater-than, so on equal times the earlier list entry stays. For example,
     * times 5, 9, 9 give the first 9, and an empty list gives null.
     */
    public static PurchaseHistoryRecord latestPurchase(List<PurchaseHistoryRecord> list) {
        PurchaseHistoryRecord latest = null;
        for (PurchaseHistoryRecord record : list) {
            if (latest == null || record.getPurchaseTime() > latest.getPurchaseTime()) {
                latest = record;
            }
        }
        return latest;
    }

    /**
     * method:从谷歌商店查询会员信息
     */
    public void getVipInfoFromGooglePlay() {
        LogUtil.i("PayManagerModule", "getVipInfoFromGooglePlay===");
        // First stage: in-app purchases. getSubInfoFromGooglePlay is called whatever the result,
        // so the subscription query and the server refresh always follow.
        BillingClientLifecycle.getInstance().queryPurchase((billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                oldPurchase = latestPurchase(list);
            }
            getSubInfoFromGooglePlay();
        }, BillingClient.ProductType.INAPP);
    }

    /**
     * Chooses the newer of the two records. For example, old at 1000 and new at 2000 gives new,
     * while equal times give old. With both null nothing happens and subStatus keeps its value.
     * The server call blocks inside the Play callback.
     */
    public final void refreshVipStatus() {
        PurchaseHistoryRecord target = null;
        if (oldPurchase == null && newPurchase != null) {
            target = newPurchase;
        } else if (oldPurchase != null && newPurchase == null) {
            target = oldPurchase;
        } else if (oldPurchase != null && newPurchase != null) {
            target = newPurchase.getPurchaseTime() > oldPurchase.getPurchaseTime() ? newPurchase : oldPurchase;
        }
        if (target != null) {
            String productId = null;
            // A record without products sends a null productId, and getSubVipInfoFromServer then
            // leaves productId out of the request.
            if (!target.getProducts().isEmpty()) {
                productId = target.getProducts().get(0);
            }
            VipStatusResponse response = getSubVipInfoFromServer(target.getPurchaseToken(), productId);
            handleVipStatusResponse(response);
            // Usage upload runs after the status update so that it uses the token the server just
            // returned.
            syncReportDurationCache();
        }

    }

    /**
     * Acts only on a success code. A null or failed response leaves the cache, the preferences and
     * the listeners untouched. An empty data list replaces the cached status with a blank
     * StatusInfo, which also clears the stored token.
     */
    public final void handleVipStatusResponse(VipStatusResponse response) {
        if (null != response && response.getCode() == REQUEST_SUCCESS) {
            // Unchecked cast: data is expected to be a list of StatusInfo.
            List<StatusInfo> infoArr = (List<StatusInfo>) response.getData();
            if (infoArr != null && !infoArr.isEmpty() && infoArr.get(0) != null) {
                subStatus = infoArr.get(0);

            } else {
                subStatus = new StatusInfo();
            }
            String str = JsonUtil.getInstance().toJson(subStatus);
            SharedPreferencesUtils.putString(Constants.getInstance().getContext(), SUB_INFO, str);
            // Local broadcast telling listeners inside the app that the stored status changed.
            LocalBroadcastManager.getInstance(Constants.getInstance().getContext()).sendBroadcast(new Intent("ACTION_INIT_SUB_STATUS_SUCCESS"));
        }
    }

    public void syncReportDurationCache() {
        LogUtil.d("PayManagerModule", "syncReportDurationCache---");
        if (reportingDuration) {
            return;
        }
        reportingDuration = true;
        // Usage can only be charged to a known purchase token, so without one nothing is sent.
        if (subStatus == null || TextUtils.isEmpty(subStatus.getPurchaseToken())) {
            reportingDuration = false;
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("purchaseToken", subStatus.getPurchaseToken());
        // SKU type 2 sends transcript and summary times separately with version 401. Every other
        // type sends a single used_time with version 600.
        if (PayUtils.getSKUType() == 2) {
            int geminiTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), UN_REPORT_GEMINI_TIME, 0);
            int transcribeTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), UN_REPORT_TRANSCRIPBE_TIME, 0);
            // Nothing to send when both counters are zero or negative, for example after an
            // earlier report reset them.
            if (geminiTime <= 0 && transcribeTime <= 0) {
                reportingDuration = false;
                return;
            }
            params.put("transcript_use_time", transcribeTime);
            params.put("summary_use_time", geminiTime);
            params.put("version", 401);
        } else {
            int remainTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), UN_REPORT_NEW_TIME, 0);
            if (remainTime <= 0) {
                reportingDuration = false;
                return;
            }
            params.put("used_time", remainTime);
            params.put("version", 600);
        }

        LogUtil.d("PayManagerModule", "syncReportDurationCache request:" + params);
        // Asynchronous enqueue: the method returns at once and the guard flag is cleared in the
        // callbacks.
        try {
            ((PostStringBuilder) ((PostStringBuilder) HttpManager.getHttpApi().postString().contentType("application/json")).url(PayNetworkApi.SERVER_URL_PAY + "api/v4/time_consume"))
                    .content(JsonUtil.getInstance().toJson(params)).enqueue(new ICallback() {

                @Override
                public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                    reportingDuration = false;
                }

                @Override
                public void response(HiResponse response) throws HttpException {
                    // Cleared before the body is parsed, so an exception during parsing still lets
                    // the next call send again.
                    reportingDuration = false;
                    if (response.isSuccessful()) {
                        LogUtil.i("PayManagerModule", "syncReportDurationCache---success");
                        String json = response.getBody().string();
                        LogUtil.d("PayManagerModule", "syncReportDurationCache ---json" + json);
                        ConsumedTimeResponse timeResponse = JsonUtil.getInstance().fromJson(json, ConsumedTimeResponse.class);
                        // Counters are reset only after the server confirms. The SKU type is read
                        // again here, so for a type other than 2 or 3 the counters and the cached
                        // status stay as they were.
                        if (null != timeResponse && timeResponse.getCode() == REQUEST_SUCCESS) {
                            ConsumedTimeInfo consumedTimeInfo = (ConsumedTimeInfo) timeResponse.getData();
                            if (consumedTimeInfo != null) {
                                if (PayUtils.getSKUType() == 2) {
                                    SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), UN_REPORT_TRANSCRIPBE_TIME, 0);
                                    SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), UN_REPORT_GEMINI_TIME, 0);
                                    // Updates the shared subStatus as it is at callback time and
                                    // stores it again under SUB_INFO.
                                    subStatus.setTrancript_purchase_time(consumedTimeInfo.getTranscript_purchase_time());
                                    subStatus.setSummary_purchase_time(consumedTimeInfo.getSummary_purchase_time());
                                    subStatus.setConsumed_trancript_time(consumedTimeInfo.getConsumed_trancript_time());
                                    subStatus.setConsumed_summay_time(consumedTimeInfo.getConsumed_summay_time());
                                    String str = JsonUtil.getInstance().toJson(subStatus);
                                    SharedPreferencesUtils.putString(Constants.getInstance().getContext(), SUB_INFO, str);
                                } else if (PayUtils.getSKUType() == 3) {
                                    SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), UN_REPORT_NEW_TIME, 0);
                                    subStatus.setTotal_left_time(consumedTimeInfo.getTotal_left_time());
                                    subStatus.setTotal_sub_time(consumedTimeInfo.getTotal_sub_time());
                                    subStatus.setSingle_left_time(consumedTimeInfo.getSingle_left_time());
                                    String str = JsonUtil.getInstance().toJson(subStatus);
                                    SharedPreferencesUtils.putString(Constants.getInstance().getContext(), SUB_INFO, str);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or queuing the request also releases the guard.
            reportingDuration = false;
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

    }

    public void getProductListByProductIds(IRequest request) {
        LogUtil.d("PayManagerModule", "getProductListByProductIds enter");
        // Accepts only a non-empty List param. It replies with the raw Play product details, or
        // with code 1001 and Play's debug message.
        if (!(request.getParam() instanceof List)) {
            onFailure(request, 1001, "param is not invalid");
            return;
        }
        List<String> productIds = (List<String>) request.getParam();
        if (productIds == null || productIds.size() == 0) {
            onFailure(request, 1001, "param is not invalid");
            return;
        }
        BillingClientLifecycle.getInstance().getSubProductList(productIds, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                onSuccess(request, productDetailsList);
            } else {
                onFailure(request, 1001, billingResult.getDebugMessage());
            }
        });
    }


    /**
     * Uses the cached product list, or fetches app/init with a blocking GET. It then asks Play for
     * details of each combo's product id and replies with both lists paired in a
     * SubProductDetails.
     */
    public void getSubProductList(IRequest request) {
        ProductInfoResponse productInfoResponse = null;
        try {
            if (this.productInfo != null && this.productInfo.getData() != null) {
                productInfoResponse = this.productInfo;
            } else {
                Map commParams = ParamUtils.getCommonParams();
                commParams.put(ParamUtils.API_VERSION, "" + ParamUtils.getPayApiVersionValue(this.getContext()));
                GetBuilder builder = (GetBuilder) ((GetBuilder) HttpManager.getHttpApi().get().addQueryParams(commParams)).url(PayNetworkApi.SERVER_URL_PAY + "app/init");
                HiResponse response = builder.execute();
                if (response.isSuccessful()) {
                    String json = response.getBody().string();
                    LogUtil.i("PayManagerModule", "json===", json);
                    productInfoResponse = JsonUtil.getInstance().fromJson(json, ProductInfoResponse.class);
                    // Stored only after a successful HTTP reply; a reply with null data is stored,
                    // but the check above fetches again next time.
                    this.productInfo = productInfoResponse;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A network or parse exception is treated as an empty product list.
            productInfoResponse = null;
        }

        if (null != productInfoResponse && productInfoResponse.getData() != null && productInfoResponse.getData().size() > 0) {
            ArrayList<String> productIds = new ArrayList<>();
            for (Combo combo : (List<Combo>) (List) productInfoResponse.getData()) {
                productIds.add(combo.getProductId());
            }

            final ProductInfoResponse products = productInfoResponse;
            BillingClientLifecycle.getInstance().getSubProductList(productIds, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    // 0 is the OK response code of the billing client.
                    if (billingResult.getResponseCode() == 0) {
                        PayManagerModule.this.onSuccess(request, new SubProductDetails(productDetailsList, (List) products.getData()));
                    } else {
                        PayManagerModule.this.onFailure(request, 1001, billingResult.getDebugMessage());
                    }

                }
            });
        } else {
            // No products from the server, or a failed fetch, gives code 1001 with an empty
            // message.
            onFailure(request, 1001, "");
        }
    }


    /**
     * Sends no reply on the request; the result arrives through the local broadcast once the Play
     * chain finishes.
     */
    public void getSubVipInfoAsync(IRequest request) {
        syncVipInfoNative();
        getVipInfoFromGooglePlay();
    }

    /**
     * Returns the in-memory or stored status at once, which may be null, and refreshes it on the
     * executor. Without an executor no refresh happens.
     */
    public StatusInfo getSubVipInfo(IRequest request) {
        syncVipInfoNative();
        ExecutorService executorService = getExecutorService();
        if (null != executorService) {
            executorService.submit(new Runnable() {

                @Override
                public void run() {
                    getVipInfoFromGooglePlay();
                }
            });
        }
        return subStatus;
    }

    public VipStatusResponse getSubVipInfoFromServer(String purchaseToken, String productId) {
        LogUtil.d("PayManagerModule", "query", "getStatusInfoByToken");
        // Version 400 is used only for SKU type 2 with transcript or summary time still available;
        // otherwise 600.
        int version = 600;
        if (PayUtils.getSKUType() == 2 && (PayUtils.getAvailableTranTime() > 0 || PayUtils.getAvailableGeminiTime() > 0)) {
            version = 400;
        }
        TokenBean tokenBean = new TokenBean();
        tokenBean.setVersion(version);
        tokenBean.setPurchaseToken(purchaseToken);
        if (!TextUtils.isEmpty(productId)) {
            tokenBean.setProductId(productId);
        }
        // Sends the cached token as oldToken only when it differs from the token being queried.
        if (subStatus != null && !TextUtils.isEmpty(subStatus.getPurchaseToken())) {
            if (!purchaseToken.equals(subStatus.getPurchaseToken())) {
                tokenBean.setOldToken(subStatus.getPurchaseToken());
            }
        }
        LogUtil.d("PayManagerModule", "params", "json=" + JsonUtil.getInstance().toJson(tokenBean));
        try {
            HiResponse response = ((PostStringBuilder) ((PostStringBuilder) HttpManager.getHttpApi().postString().contentType("application/json")).url(PayNetworkApi.SERVER_URL_PAY + "v1/vip/status"))
                    .content(JsonUtil.getInstance().toJson(tokenBean)).execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.i("PayManagerModule", "getSubVipInfoFromServer", "json===", json);
                if (!TextUtils.isEmpty(json)) {
                    return JsonUtil.getInstance().fromJson(json, VipStatusResponse.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null signals a non-success HTTP reply, an empty body or an exception;
        // handleVipStatusResponse then changes nothing.
        return null;
    }

    public void toPay(IRequest request) {
        // Expects a HashMap with "Activity" and "ProductDetails" entries. Without ProductDetails
        // nothing happens. A missing Activity is passed on as null. The request gets no reply
        // either way.
        if (request != null) {
            Object obj = request.getParam();
            if (obj instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                Object activityObject = map.get("Activity");
                Object productObject = map.get("ProductDetails");
                Activity activity;
                if (activityObject instanceof Activity) {
                    activity = (Activity) activityObject;
                } else {
                    activity = null;
                }
                if (productObject instanceof ProductDetails) {
                    ProductDetails productDetails = (ProductDetails) productObject;
                    BillingClientLifecycle.getInstance().launchBillingFlow(productDetails, activity);
                }
            }
        }
    }

    public void purchaseSubscription() {

    }

    public void savePurchaseInfo(IRequest request) {
        LogUtil.i("PayManagerModule", "savePurchaseInfo===");
        if (request != null && request.getParam() instanceof PurchaseUploadInfo) {
            PurchaseUploadInfo uploadInfo = (PurchaseUploadInfo) request.getParam();
            StatusInfo info = savePurchaseInfo(uploadInfo.purchaseToken, uploadInfo.productId, uploadInfo.orderId);
            if (info != null) {
                // Replies with the shared subStatus, which the upload has just replaced with the
                // returned info.
                onSuccess(request, subStatus);
            } else {
                onFailure(request, 1001, "savePurchaseInfo server error");
            }
        } else {
            onFailure(request, 1001, "savePurchaseInfo param error");
        }
    }

    /**
     * Logs a start event, uploads the purchase with version 400 for SKU type 2 (whatever time
     * remains) or 600 otherwise, and on success replaces, stores and announces the status.
     */
    public StatusInfo savePurchaseInfo(String purcahseToken, String productId, String orderId) {
        reportFreeTrial("start", productId, orderId);
        LogUtil.d("PayManagerModule", "savePurchaseInfo---");
        int version = 600;
        if (PayUtils.getSKUType() == 2) {
            version = 400;
        }
        TokenBean tokenBean = new TokenBean();
        tokenBean.setVersion(version);
        tokenBean.setPurchaseToken(purcahseToken);
        tokenBean.setProductId(productId);
        // Unlike the status query, any cached token is sent as oldToken here, even when it equals
        // the new one.
        if (subStatus != null && !TextUtils.isEmpty(subStatus.getPurchaseToken())) {
            tokenBean.setOldToken(subStatus.getPurchaseToken());
        }

        // Package name and pseudo id are best effort; failing to read them does not stop the
        // upload.
        try {
            String packageName = getContext().getPackageName();
            String userPseudoId = DeviceUtils.getPseudoId(getContext());
            LogUtil.i("PayManagerModule", "userPseudoId===", userPseudoId);
            tokenBean.setPackageName(packageName);
            if (!TextUtils.isEmpty(userPseudoId)) {
                tokenBean.setUserPseudoId(userPseudoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LogUtil.d("PayManagerModule", "tokenBean==", tokenBean.toString());
            HiResponse response = ((PostStringBuilder) ((PostStringBuilder) HttpManager.getHttpApi().postString().contentType("application/json")).url(PayNetworkApi.SERVER_URL_PAY + "v1/vip/upload"))
                    .content(JsonUtil.getInstance().toJson(tokenBean))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.i("PayManagerModule", "json===", json);
                SaveVipStatusResponse respone = JsonUtil.getInstance().fromJson(json, SaveVipStatusResponse.class);
                // A success reply with a non-success code or null data falls through and returns
                // null without a fail event.
                if (null != respone && respone.getCode() == REQUEST_SUCCESS) {
                    StatusInfo info = (StatusInfo) respone.getData();
                    if (info != null) {
                        reportFreeTrial("success", productId, orderId);
                        subStatus = info;
                        LogUtil.d("PayManagerModule", "savebuy:", respone.getData());
                        String str = JsonUtil.getInstance().toJson(subStatus);
                        SharedPreferencesUtils.putString(Constants.getInstance().getContext(), SUB_INFO, str);
                        // Every registered rights listener gets the new status.
                        for (Map.Entry<String, IRequest> entry : rightsListeners.entrySet()) {
                            onSuccess(entry.getValue(), subStatus);
                        }

                        return subStatus;
                    }
                }
            } else {
                reportFreeTrial("fail", productId, orderId);
            }
        } catch (HttpException e) {
            e.printStackTrace();
            reportFreeTrial("fail", productId, orderId);

        }
        return null;
    }

}
