/*
 * Offers weekly, yearly and monthly subscriptions through a SubSkuView card widget. Unless the
 * launching bundle turns it off, it also plays an entrance-then-shrink animation on the free-trial
 * banner. Product details from the presenter are reordered to week, year, month, and the yearly
 * product's micro price feeds both the inherited priceAmountMicros and the per-month figure passed
 * to the widget. Card positions from the widget map to those indexes, the close icon uses the
 * superclass back handling, and a purchase status update finishes the page with the result.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.Route10001Presenter;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.pay.widget.SubSkuView;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;

import java.util.List;

import app.pay.view.Route10001PageView;

/**
 * 10001类型订阅页面：周、年、月三种订阅
 */
public class Route10001Page extends BaseSubscriptionActivity<Route10001Presenter> implements Route10001PageView, SubSkuView.OnSubSkuClickListener {

    /**
     * Extras key that a launcher can set to false to skip the banner animation.
     */
    public static final String IS_SHOW_ANIM = "IS_SHOW_ANIM";
    public SubSkuView subSkuView;
    public ImageView closeIcon;
    public RelativeLayout tryFreeLayout;
    public TextView tryFreeText;
    // 是否显示动画
    public boolean showAnim = true;


    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route10001Presenter(context, this);
    }

    /**
     * Index order is week, year, month; onCardClick and updateProductInfo both rely on it.
     */
    @Override
    public String[] getVirtualSkus() {
        return new String[]{"ms_in_app_goods_week", "ms_in_app_goods_year", "ms_in_app_goods_month"};
    }

    @Override
    public final void initWidget() {
        closeIcon = findViewById(R.id.ic_close);
        subSkuView = findViewById(R.id.sub_sku_view);
        tryFreeLayout = findViewById(R.id.rl_try_free);
        tryFreeText = findViewById(R.id.tv_try_free);
        closeIcon.setOnClickListener(this);
        subSkuView.setOnSubSkuClickListener(this);
        // showAnim defaults to true, so the banner animates unless the bundle sets IS_SHOW_ANIM to
        // false.
        if (showAnim) {
            // Scales the text from 2x wide and 1.5x tall down to normal size around its own
            // centre.
            ScaleAnimation tryFreeAnimation = new ScaleAnimation(2.0f, 1.0f, 1.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Runs for 700 ms and plays once.
            tryFreeAnimation.setDuration(700);
            tryFreeAnimation.setRepeatCount(0);
            // 放大入场结束后，延迟1秒再缩小隐藏
            tryFreeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the entrance ends, waits 1000 ms and then shrinks the whole banner,
                    // not just the text, via scaleHideView.
                    tryFreeText.clearAnimation();
                    tryFreeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scaleHideView(tryFreeLayout);
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tryFreeText.startAnimation(tryFreeAnimation);
        } else {
            // Without the animation the banner is hidden at once.
            tryFreeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_10001;
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        if (bundle != null) {
            // A bundle without the key keeps the default of true.
            showAnim = bundle.getBoolean(IS_SHOW_ANIM, true);
        }
        super.isBundleValid(bundle);
        return true;
    }

    @Override
    public void onCardClick(int position) {
        LogUtil.i("Route10001Page", "onCardClick: " + position);
        // Positions 2 and 4 both buy the yearly product. Each case checks the list is long enough
        // for its index first, so a short or missing list gives a toast instead of an
        // IndexOutOfBoundsException.
        switch (position) {
            case 1: {
                if (productDetails == null || productDetails.isEmpty()) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10001Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
                break;
            }
            case 2:
            case 4: {
                if (productDetails == null || productDetails.size() < 2) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10001Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(1), getVirtualSkus()[1]);
                break;
            }
            case 3: {
                if (productDetails == null || productDetails.size() < 3) {
                    ToastUtils.showShort(this, R.string.get_info_failed);
                    return;
                }
                ((Route10001Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(2), getVirtualSkus()[2]);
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
            // Uses the superclass back handling rather than calling finish() directly.
            super.onBackPressed();
        }
    }

    /**
     * Plays scale_small with its duration overridden to 1500 ms; the end listener hides
     * tryFreeLayout whatever view was passed in.
     */
    public final void scaleHideView(View view) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_small);
        scaleAnimation.setDuration(1500);
        // Attaching the listener after startAnimation still catches the end, since the animation
        // only advances on later frames.
        view.startAnimation(scaleAnimation);
        //给缩小的动画添加监听：隐藏可见性
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE keeps the banner from reappearing once the shrink animation finishes and
                // the view returns to its normal scale.
                tryFreeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        LogUtil.i("Route10001Page", "updateProductInfo: ");
        if (list == null || list.isEmpty()) {
            return;
        }
        // Reorders the result into week, year, month. If fewer than three products match, the
        // toast shows and the widget keeps its old prices.
        productDetails = sortProductDetailsByIds(list, SkuConfigManager.getGoogleSku(getVirtualSkus()));
        if (productDetails == null || productDetails.size() < getVirtualSkus().length) {
            ToastUtils.showShort(this, R.string.get_info_failed);
            return;
        }
        String yearPrice = extractPrice(productDetails.get(1));
        ProductDetails yearDetails = productDetails.get(1);
        // Stays 0 when the yearly product has no one-time offer; then formatMonthlyPrice gets 0
        // and the inherited priceAmountMicros keeps its previous value.
        long yearMicros = 0L;
        if (yearDetails != null) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = yearDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                yearMicros = offerDetails.getPriceAmountMicros();
                priceAmountMicros = yearMicros;
            }
        }
        // Passes the week, year and month price text, then the per-month figure derived from the
        // yearly price; e.g. 47,990,000 micros means 47.99 in the product's currency.
        subSkuView.updatePriceInfo(extractPrice(productDetails.get(0)),
                extractPrice(productDetails.get(1)),
                extractPrice(productDetails.get(2)),
                formatMonthlyPrice(yearMicros, yearPrice));
    }

    @Override
    public void updatePurchaseInfo(StatusInfo bean) {
        finishWithSubscriptionResult();
    }

    /**
     * Reports that this page handles back presses, in every state.
     */
    public final boolean shouldHandleBackPressed() {
        return true;
    }
}
