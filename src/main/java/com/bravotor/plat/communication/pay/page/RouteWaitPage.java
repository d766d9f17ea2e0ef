/*
 * Shows a one-product subscription offer that is opened with a SKU id in its intent. The presenter
 * delivers product details to updateProductInfo, which caches them in the inherited productDetails
 * list and writes the first product's price into the tip as plain formatted text. The continue
 * button asks the presenter to buy that first product under the cached SKU, and the close icon
 * finishes the page. Tapping continue before a non-empty list has arrived shows a toast instead.
 * Any purchase update finishes the page with the subscription result.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.RouteWaitPresenter;
import com.bravotor.util.ToastUtils;

import java.util.List;

import payview.RouteWaitSubscriptionView;

public class RouteWaitPage extends BaseSubscriptionActivity<RouteWaitPresenter> implements RouteWaitSubscriptionView {
    /**
     * Intent extra key shared by show, which writes it, and getVirtualSkus, which reads it.
     */
    public static final String KEY_SKU_ID = "key_sku_id";
    public MaterialButton continueButton;
    public ImageView closeIcon;
    public TextView freeTrialTip;
    public String skuId;

    public static void show(Context context, String skuId) {
        Intent intent = new Intent(context, RouteWaitPage.class);
        intent.putExtra(KEY_SKU_ID, skuId);
        context.startActivity(intent);
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new RouteWaitPresenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // The intent is read again while the cache is null or "". The returned array always has
        // one element, which is null when no extra was passed.
        if (TextUtils.isEmpty(skuId)) {
            skuId = getIntent().getStringExtra(KEY_SKU_ID);
        }
        return new String[]{skuId};
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        closeIcon = findViewById(R.id.ic_close);
        continueButton = findViewById(R.id.btn_continue);
        freeTrialTip = findViewById(R.id.tv_tip_free_trial);
        // This activity handles both clicks, and onClick tells them apart by view id.
        continueButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_wait;
    }

    @Override
    public final boolean useLightStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_continue) {
            // Covers taps made before any non-empty product list has been delivered.
            if (productDetails == null || productDetails.isEmpty()) {
                ToastUtils.showShort(this, R.string.get_info_failed);
            } else {
                RouteWaitPresenter presenter = (RouteWaitPresenter) getPresenter();
                // Buys only the first product in the list, using the single SKU.
                presenter.jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
            }
        } else if (id == R.id.ic_close) {
            finish();
        }
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        // Null or empty results leave the previous cache and tip untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.productDetails = list;
        String productPrice = extractPrice(list.get(0));
        // The price is the only format argument of then_price_cancel, and no extra styling is
        // applied here.
        freeTrialTip.setText(getString(R.string.then_price_cancel, productPrice));
    }

    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        // The update's content is ignored, and the page always closes through the base class.
        super.finishWithSubscriptionResult();
    }
}
