/*
 * Shows a single yearly subscription offer in one of two layouts and starts its purchase. initData
 * shows the older layout when PayConfigManager reports a past VIP, and the newer one otherwise. It
 * uses the scroll views that initWidget binds, so initWidget must have run first.
 * updateProductInfo writes the same price, and a per-day price derived from it, into both layouts,
 * so whichever layout is visible is already filled. Both continue buttons buy the same product,
 * and both the close view and the give-up text act like Back.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.Route10050Presenter;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.StringUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;

import java.math.BigDecimal;
import java.util.List;

import payview.Route10050SubscriptionView;

public class Route10050Page extends BaseSubscriptionActivity<Route10050Presenter> implements Route10050SubscriptionView {


    public TextView whyNotText;
    public TextView priceText;
    public TextView lessThanText;
    public MaterialButton continueButton;
    public TextView giveUpText;
    public View closeView;

    /**
     * Views of the older layout, shown instead of topScrollView when a VIP history exists. Both
     * sets of views are filled on every price update regardless of which one is visible.
     */
    public ScrollView oldScrollView;
    public TextView oldSubTitleText;
    public TextView oldPriceText;
    public TextView oldLessThanText;
    public MaterialButton oldContinueButton;

    public ScrollView topScrollView;


    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route10050Presenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // Only one SKU, so every product lookup on this page uses position 0.
        return new String[]{"ms_in_app_goods_year"};
    }

    @Override
    public final void initData() {
        // Exactly one of the two scroll views is visible after this runs.
        if (PayConfigManager.getInstance().isVipInHistory()) {
            topScrollView.setVisibility(View.GONE);
            oldScrollView.setVisibility(View.VISIBLE);
        } else {
            topScrollView.setVisibility(View.VISIBLE);
            oldScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        closeView = findViewById(R.id.v_close);

        topScrollView = findViewById(R.id.sv_top);
        whyNotText = findViewById(R.id.tv_item_why_not);
        priceText = findViewById(R.id.tv_price);
        lessThanText = findViewById(R.id.tv_less_than);
        giveUpText = findViewById(R.id.tv_gave_up);
        continueButton = findViewById(R.id.btn_continue);

        // The unlimited_use text is passed as the part of get_all_features to style, with a colour
        // and weight 700.
        whyNotText.setText(DisplayUtils.setTextType(getResources().getString(R.string.get_all_features), getResources().getString(R.string.unlimited_use), getResources().getColor(R.color.color_de000000), 700));
        oldSubTitleText = findViewById(R.id.tv_old_sub_title);
        oldPriceText = findViewById(R.id.tv_old_price);
        oldLessThanText = findViewById(R.id.tv_old_less_than);
        oldScrollView = findViewById(R.id.sv_old_sub);
        oldContinueButton = findViewById(R.id.btn_old_continue);

        // Give-up and close share one action, and the two continue buttons share another, so
        // onClick handles four views with two branches.
        giveUpText.setOnClickListener(this);
        closeView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        oldContinueButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_10050;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Using onBackPressed instead of finish lets any Back handling in the activity hierarchy
        // run on close as well.
        if (id == R.id.tv_gave_up || id == R.id.v_close) {
            onBackPressed();
        } else if (id == R.id.btn_continue || id == R.id.btn_old_continue) {
            // Tapping before a product has loaded shows a toast instead of starting a purchase.
            if (productDetails == null || productDetails.isEmpty()) {
                ToastUtils.showShort(this, R.string.get_info_failed);
                return;
            }
            ((Route10050Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
        }
    }

    @Override
    public final boolean useLightStatusBar() {
        return true;
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        LogUtil.i("Route10050Page", "updateProductInfo: ");
        if (list == null || list.isEmpty()) {
            return;
        }
        // The list is stored as received, without reordering, because only position 0 is ever
        // read.
        productDetails = list;
        String price = extractPrice(productDetails.get(0));
        priceText.setText(DisplayUtils.setTextType(getResources().getString(R.string.one_year_for_only, price), price, getResources().getColor(R.color.color_de000000), 700));
        oldPriceText.setText(getResources().getString(R.string.one_year_for_only, price));
        oldSubTitleText.setText(getResources().getString(R.string.old_sub_title, price));

        // priceAmountMicros is divided by one million to get currency units, then spread over 365
        // days. For example, 39,990,000 micros gives 39.99 / 365 ≈ 0.10956.
        BigDecimal bigDecimal = new BigDecimal((priceAmountMicros / 1000000.0) / 365.0);
        // Rounding up to two decimals turns 0.10956 into 0.11. The currency symbol taken from the
        // formatted price is placed in front. doubleValue drops trailing zeros, so an exact 0.10
        // prints as 0.1.
        String lessThenPrice = StringUtils.extractCurrencySymbol(price) + bigDecimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        // The per-day price is styled in the new layout with weight 0 and passed as plain text to
        // the old layout.
        lessThanText.setText(DisplayUtils.setTextType(getResources().getString(R.string.try_free_less_than, lessThenPrice), lessThenPrice, getResources().getColor(R.color.color_FF281A), 0));
        oldLessThanText.setText(getResources().getString(R.string.try_free_less_than, lessThenPrice));
    }


    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        finishWithSubscriptionResult();
    }

}
