// Stand-in for Google Play Billing (not served here): a client that answers unpaid; products and a purchase result only as a test sets them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    // What a test's own call sets; by default there are no products and no purchase.
    private static volatile List<ProductDetails> testProducts = Collections.emptyList();
    private static volatile int testPurchaseCode = BillingResponseCode.USER_CANCELED;
    private static volatile List<Purchase> testPurchases = Collections.emptyList();

    /** For tests only: the products that queryProductDetailsAsync can find. */
    public static void setTestProductDetails(List<ProductDetails> products) {
        testProducts = products == null ? Collections.<ProductDetails>emptyList() : new ArrayList<>(products);
    }

    /** For tests only: the result of launchBillingFlow; OK purchases also show in the history. */
    public static void setTestPurchaseResult(int responseCode, List<Purchase> purchases) {
        testPurchaseCode = responseCode;
        testPurchases = purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    /** For tests only: back to no products and no purchase. */
    public static void resetForTest() {
        setTestProductDetails(null);
        setTestPurchaseResult(BillingResponseCode.USER_CANCELED, null);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The connection succeeds at once and the listener is called before this returns, whereas Play
     * Billing connects to the Play Store and calls back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The listener is called before this returns, with matches from the test list even under
     * SERVICE_DISCONNECTED, whereas Play Billing answers asynchronously from the Play Store.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            for (ProductDetails details : testProducts) {
                if (details.getProductId().equals(wanted.getProductId())
                        && details.getProductType().equals(wanted.getProductType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), found);
    }

    /**
     * No purchase screen appears and the listener gets the test result before this returns,
     * whereas Play Billing delivers it only after the user finishes the flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = result(ready ? testPurchaseCode : BillingResponseCode.SERVICE_DISCONNECTED);
        List<Purchase> purchases = result.getResponseCode() == BillingResponseCode.OK ? new ArrayList<>(testPurchases) : null;
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        if (testPurchaseCode == BillingResponseCode.OK) {
            for (Purchase purchase : testPurchases) {
                try {
                    history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                } catch (JSONException e) {
                    // Not reached: the purchase was read from the same JSON.
                }
            }
        }
        responseListener.onPurchaseHistoryResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), history);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
