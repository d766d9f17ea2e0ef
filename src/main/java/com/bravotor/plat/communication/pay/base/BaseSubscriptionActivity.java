/*
 * Base screen for purchase pages built on Play Billing product types. It wires the privacy and
 * terms links and sets an immersive status bar, with light mode chosen per subclass. It reads the
 * show-ad flag from the launch bundle and, on success, finishes with RESULT_OK and a marker extra
 * for the caller. Static and instance helpers order fetched ProductDetails to a given id order,
 * pull a display price from a product, and divide a price by twelve for a per-month label.
 * extractPrice stores the matched amount in priceAmountMicros as a side effect, so that field is
 * read after calling it.
 */
package com.bravotor.plat.communication.pay.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.pay.page.Route10000Page;
import com.bravotor.plat.communication.pay.util.VoiceAdManager;
import com.bravotor.util.StatusBarUtil;
import com.bravotor.util.StringUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the page's presenter type, which must satisfy IBaseSubscriptionPresenter.
 */
public abstract class BaseSubscriptionActivity<T extends IBaseSubscriptionPresenter<?>> extends BaseActivity<T>
        implements View.OnClickListener {

    /**
     * SUBS is the result-extra key; finishWithSubscriptionResult stores IS_SUB under it.
     */
    public static final String SUBS = "Subs";

    public static final String IS_SUB = "IS_SUB";
    public static final String IS_SHOW_AD = "IS_SHOW_AD";

    public TextView privacyView;
    public TextView termsView;

    /**
     * Set from IS_SHOW_AD in isBundleValid; it decides whether back press goes through the
     * rewarded-ad check.
     */
    public boolean showAd;

    /**
     * Last amount written by extractPrice, in micros (one currency unit = 1,000,000 micros); it
     * keeps its old value when extractPrice finds no price.
     */
    public long priceAmountMicros;

    public List<ProductDetails> productDetails;

    @Override
    public void initWidget() {
        privacyView = findViewById(R.id.privacy);
        termsView = findViewById(R.id.terms);

        privacyView.setOnClickListener(v -> PrivacyTermsUtil.jumpToPrivacyPage(this));

        termsView.setOnClickListener(v -> PrivacyTermsUtil.jumpToTermsPage(this));
    }

    @Override
    public boolean isBundleValid(Bundle bundle) {
        // A null bundle or a missing key leaves showAd false; the method always returns true, so
        // this check never rejects the launch.
        if(bundle != null){
            showAd = bundle.getBoolean(IS_SHOW_AD, false);
        }
        return true;
    }

    /**
     * Light status bar icons are used only for Route10000Page instances unless a subclass
     * overrides this.
     */
    public boolean useLightStatusBar() {
        return this instanceof Route10000Page;
    }

    @Override
    public void onBackPressed() {
        // With showAd set, back asks for a rewarded ad: only a ready ad finishes the page with
        // RESULT_OK; without one back closes the page with no result.
        if (showAd) {
            LogReportUtils.getInstance().report("to_show_ad", "", "");
            VoiceAdManager.isVideoAdsReady(audioVideoIdBean -> {
                if (audioVideoIdBean) {
                    finishWithSubscriptionResult();
                } else {
                    super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Declared final so that subclasses cannot skip the status bar setup, which runs after the
     * framework's onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setImmerseLayout(BaseSubscriptionActivity.this);
        StatusBarUtil.setStatusBarLightMode(BaseSubscriptionActivity.this, useLightStatusBar());
    }

    /**
     * Reuses the launching intent and adds SUBS=IS_SUB before finishing, so the caller can see a
     * successful subscription in its activity result.
     */
    public final void finishWithSubscriptionResult() {
        LogUtil.d("BaseSubscriptionActivity", "notifySubscription statusInfo:");
        Intent intent = getIntent();
        intent.putExtra(SUBS, IS_SUB);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns null for null or empty inputs or when the two lists differ in size. Otherwise, for
     * each id in order, it takes the first detail whose product id matches, so ids [b, a] with
     * details [a, b] give [b, a]. An id with no match is skipped, so the result can be shorter
     * than the input, and a repeated id adds the same detail twice.
     */
    public static ArrayList<ProductDetails> sortProductDetailsByIds(List<ProductDetails> productDetailsList, List<String> productIds) {
        if (productDetailsList == null || productDetailsList.size() == 0
                || productIds == null || productIds.size() == 0
                || productIds.size() != productDetailsList.size()) {
            return null;
        }
        ArrayList<ProductDetails> resultList = new ArrayList<>();
        for (String productId : productIds) {
            for (ProductDetails productDetails : productDetailsList) {
                if (TextUtils.equals(productId, productDetails.getProductId())) {
                    resultList.add(productDetails);
                    break;
                }
            }
        }
        return resultList;
    }

    /**
     * In-app products use their one-time offer. Any other type uses the first subscription offer
     * and its first infinitely recurring phase, so finite trial or intro phases are passed over.
     * An empty string is returned when nothing matches.
     */
    public final String extractPrice(ProductDetails productDetails) {
        String price = "";

        if (productDetails == null) {
            return price;
        }

        if (productDetails.getProductType().equals(BillingClient.ProductType.INAPP)) {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (oneTimePurchaseOfferDetails != null) {
                priceAmountMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                price = oneTimePurchaseOfferDetails.getFormattedPrice();
            }
        } else {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetailsList != null) {
                // Only the first offer is read, so the offer list must not be empty here or get(0)
                // throws.
                ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetailsList.get(0).getPricingPhases();
                List<ProductDetails.PricingPhase> list = pricingPhases.getPricingPhaseList();
                if (list != null && !list.isEmpty()) {
                    for (ProductDetails.PricingPhase pp : list) {
                        if (pp.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                            priceAmountMicros = pp.getPriceAmountMicros();
                            price = pp.getFormattedPrice();
                            break;
                        }
                    }
                }
            }
        }

        return price;
    }

    /**
     * Converts micros to currency units, divides by twelve and rounds half-up to two decimals. The
     * result is then a double, so trailing zeros drop: 59,990,000 micros gives 59.99 / 12 =
     * 4.99916…, which becomes 5.0. That value is prefixed with whatever symbol
     * StringUtils.extractCurrencySymbol finds in formattedPrice.
     */
    public static String formatMonthlyPrice(long priceAmountMicros, String formattedPrice) {
        double priceByMonth = new BigDecimal(priceAmountMicros / 1000000d / 12).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return StringUtils.extractCurrencySymbol(formattedPrice) + priceByMonth;
    }
}
