/*
 * Shows a one-product subscription offer that is opened with a SKU id carried in its launch
 * intent. The presenter loads product details, which come back through updateProductInfo; the list
 * is cached in the inherited productDetails field and the first product's price fills the
 * free-trial tip with the price styled. The continue button passes that first product and the SKU
 * to the presenter to start the purchase, and the close icon finishes the page. Tapping continue
 * before a non-empty list has arrived only shows a toast. A purchase update ends the page with the
 * subscription result.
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
import com.bravotor.plat.communication.pay.presenter.RouteReturnPresenter;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.ToastUtils;

import java.util.List;

import payview.RouteReturnSubscriptionView;

public class RouteReturnPage extends BaseSubscriptionActivity<RouteReturnPresenter> implements RouteReturnSubscriptionView {
    /**
     * Intent extra key: show writes the SKU under it and getVirtualSkus reads it back.
     */
    public static final String KEY_SKU_ID = "key_sku_id";

    /**
     * SKU cache, filled lazily from the launch intent by getVirtualSkus.
     */
    public String skuId;
    public MaterialButton continueButton;
    public ImageView closeIcon;
    public TextView freeTrialTip;

    public static void show(Context context, String skuId) {
        Intent intent = new Intent(context, RouteReturnPage.class);
        intent.putExtra(KEY_SKU_ID, skuId);
        context.startActivity(intent);
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new RouteReturnPresenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // TextUtils.isEmpty covers both null and "", so the intent is read again until a non-empty
        // value is cached. The array always has exactly one element, and that element is null if
        // the extra was never set.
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
        // Both views use this activity as their listener, so every tap goes through onClick below.
        continueButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_return;
    }

    @Override
    public final boolean useLightStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_continue) {
            // Guards against a tap that comes before updateProductInfo has stored a non-empty
            // list, for example while the load is still pending or after it failed.
            if (productDetails == null || productDetails.isEmpty()) {
                ToastUtils.showShort(this, R.string.get_info_failed);
            } else {
                RouteReturnPresenter presenter = (RouteReturnPresenter) getPresenter();
                // Only the first loaded product is bought, paired with the single SKU from
                // getVirtualSkus.
                presenter.jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
            }
        } else if (id == R.id.ic_close) {
            finish();
        }
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        // A null or empty result is ignored, so any list cached earlier and the current tip text
        // stay as they were.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.productDetails = list;
        String productPrice = extractPrice(list.get(0));
        String text =
                getResources().getString(R.string.then_price_cancel, productPrice);
        // The full sentence, the price substring, a colour and the value 700 go to
        // DisplayUtils.setTextType, and its result becomes the tip text.
        freeTrialTip.setText(DisplayUtils.setTextType(text, productPrice,
                getResources().getColor(R.color.color_de000000), 700));
    }

    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        // statusInfo is not read, so any purchase update closes the page through the base class.
        super.finishWithSubscriptionResult();
    }
}
