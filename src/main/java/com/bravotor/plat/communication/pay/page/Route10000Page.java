/*
 * Shows a yearly subscription offer and, when the launching bundle sets is_discount, a countdown
 * plus a struck-through comparison price. The flag read in isBundleValid decides both the SKUs
 * requested and whether initData registers with DiscountPackageManager for ticks. The presenter
 * delivers product details to updateProductInfo, which orders them to match getVirtualSkus before
 * filling the price labels, and the continue button buys the first of them. When the countdown
 * reaches zero the page leaves discount mode and queries details again, so the plain yearly layout
 * replaces the discounted one.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.Route10000Presenter;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.util.DiscountPackageManager;
import com.bravotor.util.DataUtils;
import com.bravotor.util.ToastUtils;

import java.util.List;

import app.pay.view.Route10000SubscriptionView;

/**
 * 10000类型订阅页面：年度订阅，折扣期间显示倒计时和原价
 */
public class Route10000Page extends BaseSubscriptionActivity<Route10000Presenter> implements Route10000SubscriptionView, DiscountPackageManager.OnTimeListener {

    public TextView priceText;
    public TextView oldPriceText;
    public TextView timeText;
    public LinearLayout discountTimeLayout;
    public ImageView closeIcon;
    public boolean isDiscount = false;

    public static final String KEY_IS_DISCOUNT = "is_discount";

    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route10000Presenter(context, this);
    }

    /**
     * Order matters: index 0 is the SKU that is shown and bought, and in discount mode index 1 is
     * the comparison product whose price goes into oldPriceText.
     */
    @Override
    public String[] getVirtualSkus() {
        if (isDiscount) {
            return new String[]{"ms_in_app_goods_year_two", "ms_in_app_goods_year"};
        } else {
            return new String[]{"ms_in_app_goods_year"};
        }
    }

    @Override
    public final void initData() {
        if (isDiscount) {
            // Only discount mode listens for ticks; the removal in onDestroy runs either way.
            DiscountPackageManager.getInstance().addOnTimeListener(this);
            discountTimeLayout.setVisibility(View.VISIBLE);
        } else {
            discountTimeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        closeIcon = findViewById(R.id.close);
        priceText = findViewById(R.id.tv_price);
        oldPriceText = findViewById(R.id.tv_old_price);
        timeText = findViewById(R.id.tv_time);
        discountTimeLayout = findViewById(R.id.ll_discount_time);
        MaterialButton continueBtn = findViewById(R.id.btn_continue);
        continueBtn.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_10000;
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        if (bundle != null) {
            // A missing bundle or key leaves isDiscount false, which gives the single-SKU layout.
            isDiscount = bundle.getBoolean(KEY_IS_DISCOUNT, false);
        }
        super.isBundleValid(bundle);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_continue) {
            // Details arrive asynchronously, so a tap before updateProductInfo stores them only
            // shows a failure toast.
            if (productDetails == null || productDetails.isEmpty()) {
                ToastUtils.showShort(this, R.string.get_info_failed);
                return;
            }
            ((Route10000Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
        } else if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DiscountPackageManager.getInstance().removeOnTimeListener(this);
    }

    @Override
    public void onTime(long remainSeconds) {
        // At zero or below the discount is over. Hiding the countdown and clearing isDiscount
        // before querySkuDetails makes the refetch use only the yearly SKU.
        if (remainSeconds <= 0) {
            discountTimeLayout.setVisibility(View.GONE);
            isDiscount = false;
            ((Route10000Presenter) getPresenter()).querySkuDetails();
        } else {
            // The tick is divided by 1000 before formatting, e.g. 90500 becomes 90 passed to
            // timeToMs.
            timeText.setText(DataUtils.timeToMs((int) (remainSeconds / 1000)));
        }
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Reorders the fetched list into getVirtualSkus order, converted by SkuConfigManager, so
        // index 0 is the yearly product.
        this.productDetails = sortProductDetailsByIds(list, SkuConfigManager.getGoogleSku(getVirtualSkus()));
        // Fewer results than requested SKUs, e.g. 1 of 2 in discount mode, counts as a failed
        // fetch and leaves the labels unchanged.
        if (productDetails == null || productDetails.size() < getVirtualSkus().length) {
            ToastUtils.showShort(this, R.string.get_info_failed);
            return;
        }
        String yearSub = extractPrice(productDetails.get(0));
        // Builds the per-month figure from the inherited priceAmountMicros and the yearly price
        // text; it is only displayed outside discount mode.
        String monthPriceStr = formatMonthlyPrice(priceAmountMicros, yearSub);
        priceText.setText(yearSub);
        if (isDiscount) {
            if (productDetails.size() > 1) {
                ProductDetails yearTwoSub = productDetails.get(1);
                String originPrice = extractPrice(yearTwoSub);
                oldPriceText.setText(getResources().getString(R.string.price_year, originPrice));
            }
            // Strike-through is added here and cleared in the else branch, because the same
            // TextView switches modes when the countdown ends.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            oldPriceText.setText(getResources().getString(R.string.price_month, monthPriceStr));
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        // The status is not inspected; any purchase update closes the page with the subscription
        // result.
        finishWithSubscriptionResult();
    }
}
