/*
 * Shows the same week, year and month plans as the 10001 route, but with the OldSubSkuView widget
 * and the free-trial view hidden, so nothing animates. Product details are ordered by
 * getVirtualSkus, the yearly one supplies the micro price for the monthly figure, and card taps
 * buy by index. The close icon finishes the activity directly, and any purchase status update ends
 * the page with the result.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.Route10002Presenter;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.pay.widget.OldSubSkuView;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;

import java.util.List;

import app.pay.view.Route10002PageView;

/**
 * 10002类型订阅页面：不显示免费试用文案
 */
public class Route10002Page extends BaseSubscriptionActivity<Route10002Presenter> implements Route10002PageView, OldSubSkuView.OnSubSkuClickListener {

    public OldSubSkuView subSkuView;
    public ImageView closeIcon;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route10002Presenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // The order week, year, month fixes the indexes used by onCardClick and updateProductInfo.
        return new String[]{"ms_in_app_goods_week", "ms_in_app_goods_year", "ms_in_app_goods_month"};
    }

    @Override
    public final void initWidget() {
        closeIcon = findViewById(R.id.ic_close);
        subSkuView = findViewById(R.id.sub_sku_view);
        // Hidden on every start; no bundle flag controls it.
        findViewById(R.id.view_free_trial).setVisibility(View.GONE);
        closeIcon.setOnClickListener(this);
        subSkuView.setOnSubSkuClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_10002;
    }

    @Override
    public void onCardClick(int position) {
        LogUtil.i("Route10002Page", "onCardClick: " + position);
        // Position 4 buys the yearly product like position 2. Each index is checked against the
        // list size first, so taps before details load only show a toast.
        switch (position) {
            case 1: {
                if (productDetails == null || productDetails.isEmpty()) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10002Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
                break;
            }
            case 2:
            case 4: {
                if (productDetails == null || productDetails.size() < 2) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10002Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(1), getVirtualSkus()[1]);
                break;
            }
            case 3: {
                if (productDetails == null || productDetails.size() < 3) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10002Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(2), getVirtualSkus()[2]);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_close) {
            finish();
        }
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        LogUtil.i("Route10002Page", "updateProductInfo: ");
        if (list == null || list.isEmpty()) {
            return;
        }
        // If fewer than three products match, the widget stays unchanged after the toast.
        productDetails = sortProductDetailsByIds(list, SkuConfigManager.getGoogleSku(getVirtualSkus()));
        if (productDetails == null || productDetails.size() < getVirtualSkus().length) {
            ToastUtils.showShort(this, R.string.get_info_failed);
            return;
        }
        String yearPrice = extractPrice(productDetails.get(1));
        ProductDetails yearDetails = productDetails.get(1);
        // Stays 0 when the yearly product has no one-time offer, in which case the inherited
        // priceAmountMicros is left as it was.
        long yearMicros = 0L;
        if (yearDetails != null) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = yearDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                yearMicros = offerDetails.getPriceAmountMicros();
                priceAmountMicros = yearMicros;
            }
        }
        // Week, year and month text come first, then the monthly figure derived from the yearly
        // micros, e.g. 47,990,000 micros is 47.99 in the product's currency.
        subSkuView.updatePriceInfo(extractPrice(productDetails.get(0)),
                yearPrice,
                extractPrice(productDetails.get(2)),
                formatMonthlyPrice(yearMicros, yearPrice));
    }

    @Override
    public void updatePurchaseInfo(StatusInfo bean) {
        // The status is not inspected; any update closes the page.
        finishWithSubscriptionResult();
    }
}
