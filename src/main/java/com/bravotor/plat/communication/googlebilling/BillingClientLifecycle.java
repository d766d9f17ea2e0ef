/*
 * Wraps one shared Google Play BillingClient behind a process-wide singleton and turns each
 * billing operation into a connect-then-act step. Every public operation calls connect, which
 * builds the client from the Constants context on first use and starts a connection only when the
 * client is not ready. The operation's real work runs inside the PlayConnectListener it passes,
 * and a failure is answered with an empty result or a log line. Purchase updates from the library
 * arrive at onPurchasesUpdated and are forwarded to the single registered CallBack. destroy closes
 * the connection and drops the client, so the next call builds a fresh one.
 */
package com.bravotor.plat.communication.googlebilling;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.googlebilling.business.PayManagerModule;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClientLifecycle implements PurchasesUpdatedListener, PurchasesResponseListener {

    /**
     * Null until connect builds it, and reset to null by destroy, so a later connect always builds
     * a new client.
     */
    public BillingClient billingClient;
    /**
     * Single receiver for forwarded purchase updates; when it is null, updates are only logged.
     */
    public CallBack callBack;

    /**
     * Uses the holder idiom: the instance is created when SingletonHolder is first loaded, and JVM
     * class initialisation makes that happen once, even with concurrent callers.
     */
    public static BillingClientLifecycle getInstance() {
        return SingletonHolder.instance;
    }

    public static final class SingletonHolder {
        public static final BillingClientLifecycle instance = new BillingClientLifecycle();
    }

    /**
     * The outcome is reported only through the listener. When the client is already ready,
     * onPlayConnect runs at once on the calling thread, before connect returns. Otherwise it runs
     * later, from the library's setup callback.
     */
    public final void connect(final PlayConnectListener connectListener) {
        if (billingClient == null) {
            try {
                if (Constants.getInstance().getContext() != null) {
                    // setListener(this) routes every purchase update from the library into
                    // onPurchasesUpdated below.
                    billingClient = BillingClient.newBuilder(Constants.getInstance().getContext()).setListener(this).enablePendingPurchases().build();
                }

            } catch (Exception e) {
                // The exception is swallowed, and the null check that follows turns it into
                // onPlayConnectError.
                e.printStackTrace();
            }
        }

        // With no context or a failed build the caller hears a connection error.
        if (billingClient == null) {
            if (connectListener != null) connectListener.onPlayConnectError();
            return;
        }

        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // Only logged. isReady then reports false, so the next connect call starts the
                    // connection again rather than reconnecting here.
                    LogUtil.d("BillingClientLifecycle", "onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    // Every response code other than OK is collapsed into onPlayConnectError, and
                    // the code itself is not passed on.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        if (connectListener != null) connectListener.onPlayConnect();
                    } else {
                        if (connectListener != null) connectListener.onPlayConnectError();
                    }
                }
            });
        } else {
            connectListener.onPlayConnect();
        }
    }

    /**
     * Must only run after connect has built a client, because isReady is called on the field
     * without a null check.
     */
    public void destroy() {
        LogUtil.i("BillingClientLifecycle", "ON_DESTROY");
        if (billingClient.isReady()) {
            LogUtil.i("BillingClientLifecycle", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
        billingClient = null;
    }

    /**
     * Each id becomes one Product of type PayManagerModule.SKU_BUY_TYPE, and all of them go in a
     * single query; for example, ids ["a","b"] produce a two-entry product list. A null or empty
     * id list, or a failed connection, answers the listener at once with a default-built
     * BillingResult and an empty list.
     */
    public void getSubProductList(final List<String> productIds,
                                  final ProductDetailsResponseListener responseListener) {
        connect(new PlayConnectListener() {
            @Override
            public void onPlayConnect() {
                // Query Play Store to get the list of available in-app products matching the product IDs.
                // Set up a listener to receive the result.
                if (productIds != null && productIds.size() > 0) {
                    List<QueryProductDetailsParams.Product> results = new ArrayList<>();
                    for (String productId : productIds) {
                        results.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(PayManagerModule.SKU_BUY_TYPE)
                                .build());
                    }
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(results)
                                    .build();
                    // The caller's listener is handed straight to the library, so the product
                    // details arrive on the library's callback and not through this class.
                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, responseListener);
                } else {
                    if (responseListener != null) {
                        responseListener.onProductDetailsResponse(BillingResult.newBuilder().build(), new ArrayList<ProductDetails>());
                    }
                }
            }

            @Override
            public void onPlayConnectError() {
                if (responseListener != null) {
                    responseListener.onProductDetailsResponse(BillingResult.newBuilder().build(), new ArrayList<ProductDetails>());
                }
            }
        });
    }

    /**
     * productDetails must be non-null, since its type is read for the log before connecting. A
     * subscription must have at least one offer, because the first offer's token is always used.
     * In-app products are sent without an offer token.
     */
    public void launchBillingFlow(final ProductDetails productDetails, final Activity activity) {
        LogUtil.d("BillingClientLifecycle", "购买订阅 type=" + productDetails.getProductType());
        connect(new PlayConnectListener() {
            @Override
            public void onPlayConnect() {
                ImmutableList productDetailsParamsList;
                if(productDetails.getProductType().equals(BillingClient.ProductType.SUBS)){
                    String offerToken= productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                    productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(offerToken)
                                            .build());
                }else{
                    productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .build());
                }
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                LogUtil.d("BillingClientLifecycle", "去订阅");
                // The BillingResult returned here is ignored; the purchase outcome arrives later
                // through onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }

            @Override
            public void onPlayConnectError() {
                // A connection failure is only logged, and the caller gets no notification that
                // the flow never opened.
                LogUtil.d("BillingClientLifecycle", "连接失败");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        LogUtil.d("BillingClientLifecycle", "购买更新");
        // Passes results through unchanged, including a null purchase list, which callers must
        // handle.
        if (callBack != null) callBack.onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK result is examined, and it just logs the count and each purchase token; every
        // other response code is dropped.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            LogUtil.d("BillingClientLifecycle", "------", purchases.size());
            final int size = purchases.size();
            for (Purchase purchase : purchases) {
                final String purchaseToken = purchase.getPurchaseToken();
                LogUtil.d("BillingClientLifecycle", "查看token", purchaseToken);
            }
        }
    }

    /**
     * Each connect call delivers its outcome through one of these two methods.
     */
    public interface PlayConnectListener {
        void onPlayConnect();

        void onPlayConnectError();
    }

    public interface CallBack {
        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }

    /**
     * On connection failure the listener gets a SERVICE_DISCONNECTED result and an empty record
     * list, so callers can tell it apart from a real empty history.
     */
    public void queryPurchaseHistory(final PurchaseHistoryResponseListener responseListener, final String productType) {
        connect(new PlayConnectListener() {
            @Override
            public void onPlayConnect() {
                billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build(), responseListener);
            }

            @Override
            public void onPlayConnectError() {
                if (responseListener != null) {
                    responseListener.onPurchaseHistoryResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(), new ArrayList<PurchaseHistoryRecord>());
                }
            }
        });

    }

    /**
     * Sends the same purchase-history query, with the same failure answer, as
     * queryPurchaseHistory.
     */
    public void queryPurchase(final PurchaseHistoryResponseListener responseListener, final String productType) {
        connect(new PlayConnectListener() {
            @Override
            public void onPlayConnect() {
                billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build(), responseListener);
            }

            @Override
            public void onPlayConnectError() {
                if (responseListener != null) {
                    responseListener.onPurchaseHistoryResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(), new ArrayList<PurchaseHistoryRecord>());
                }
            }
        });
    }

    /**
     * Replaces any earlier callback, since only one can be registered at a time.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
