/*
 * Shows a three-product subscription page for week, year and month products and starts a purchase
 * for whichever one the user taps. initWidget binds the views, sets up the two rolling digit
 * counters and sends clicks to onClick. updateProductInfo later fills the price labels from the
 * billing product list it receives and stores it in the inherited productDetails list. onClick
 * reads that same list by position, so positions 0, 1 and 2 must stay aligned with the week, year
 * and month order of getVirtualSkus. Two animation helpers either shrink a view toward a target or
 * grow it from zero, then set a counter value when they finish.
 */
package com.bravotor.plat.communication.pay.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.presenter.Route10003Presenter;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.List;

import payview.Route10003SubscriptionView;

public class Route10003Page extends BaseSubscriptionActivity<Route10003Presenter> implements Route10003SubscriptionView {


    public ImageView closeIcon;

    public TextView weekPriceText;
    public TextView monthPriceText;
    public TextView freeTrialText;
    public TextView subTitleText;
    public MaterialButton continueButton;
    public RelativeLayout weekLayout;
    public RelativeLayout monthLayout;
    public RollingTextView countDownText;
    public ImageView countDownBg;
    public RollingTextView dayText;
    /**
     * Values the animations write into the rolling counters when they end: countDownText gets 2
     * after scaleUpView, dayText gets 8 after moveViewToTargetAndScale.
     */
    public final int countDownStart = 2;
    public final int dayCount = 8;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route10003Presenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // The order here is the index contract for the whole page: 0 is week, 1 is year, 2 is
        // month. updateProductInfo and onClick both index by these positions, so reordering this
        // array changes which product each button buys.
        return new String[]{"ms_in_app_goods_week", "ms_in_app_goods_year", "ms_in_app_goods_month"};
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        closeIcon = findViewById(R.id.ic_close);

        weekPriceText = findViewById(R.id.tv_week_price);
        monthPriceText = findViewById(R.id.tv_month_price);
        freeTrialText = findViewById(R.id.tv_tip_free_trial);
        subTitleText = findViewById(R.id.tv_sub_title);
        continueButton = findViewById(R.id.btn_continue);
        weekLayout = findViewById(R.id.rl_buy_week);
        monthLayout = findViewById(R.id.rl_buy_month);
        countDownText = findViewById(R.id.tv_count_down);
        dayText = findViewById(R.id.tv_day);
        countDownBg = findViewById(R.id.iv_count_down_bg);

        // Only the digits 0-9 are given as the rolling order, so a digit change scrolls upward
        // through the digits in between over 200 ms.
        countDownText.addCharOrder("0123456789");
        countDownText.setAnimationDuration(200);
        countDownText.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        dayText.addCharOrder("0123456789");
        dayText.setAnimationDuration(200);
        dayText.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));

        // Every clickable view uses the activity as its listener, and onClick tells them apart by
        // view id.
        closeIcon.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        weekLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_10003;
    }

    /**
     * 动画：向目标View滑动并缩放
     *
     * @param targetView 目标
     */
    public final void moveViewToTargetAndScale(final View view, View targetView) {
        // The view's own screen position and the target's screen position are read so the move can
        // be expressed as a screen-space offset added to the view's current left and top.
        int[] originLocation = new int[2];
        view.getLocationOnScreen(originLocation);
        int originX = originLocation[0];
        int originY = originLocation[1];
        int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);
        int targetX = targetLocation[0];
        // Aims at the target's left edge and its vertical centre, for example top 400 plus half of
        // a 60 px height gives 430.
        int targetY = targetLocation[1] + targetView.getHeight() / 2;


        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(countDownBg, "alpha", 1, 0);
        alphaAnimator.setDuration(180);
        // With the pivot at the top-left corner, shrinking to zero collapses toward the point
        // being moved, not toward the view's centre.
        view.setPivotX(0);
        view.setPivotY(0);
        // The new left is the current left plus the horizontal screen gap plus 10 px. For example,
        // left 20, origin x 100 and target x 300 end at 20 + 300 + 10 - 100 = 230.
        AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofInt(view, "left", view.getLeft(), view.getLeft() + targetX + 10 - originX));
        builder.with(ObjectAnimator.ofInt(view, "top", view.getTop(), view.getTop() + targetY - originY));
        // The scale animators have only an end value, so they start from whatever scale the view
        // has when this runs.
        builder.with(ObjectAnimator.ofFloat(view, View.SCALE_X, 0));
        builder.with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0));
        builder.with(alphaAnimator);
        // A duration set on an AnimatorSet is applied to each of its children, so all five
        // animators, including the countDownBg fade, run for 300 ms under one decelerating curve.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
        // The listener can be added after start because onAnimationEnd fires only after the 300 ms
        // have passed.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the view at the end keeps it from staying in place at zero scale. The day
                // counter then rolls to dayCount.
                view.setVisibility(View.GONE);
                dayText.setText(dayCount + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_close) {
            finish();
        } else if (id == R.id.btn_continue) {
            // The continue button buys position 1, the year product. It needs at least two loaded
            // products, otherwise a failure toast is shown.
            if (productDetails != null && productDetails.size() > 1) {
                ((Route10003Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(1), getVirtualSkus()[1]);
            } else {
                ToastUtils.showShort(this, R.string.get_info_failed);
            }
        } else if (id == R.id.rl_buy_week) {
            // The week row buys position 0 and only needs one loaded product.
            if (productDetails != null && productDetails.size() > 0) {
                ((Route10003Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(0), getVirtualSkus()[0]);
            } else {
                ToastUtils.showShort(this, R.string.get_info_failed);
            }
        } else if (id == R.id.rl_buy_month) {
            // The month row buys position 2, so all three products must be loaded.
            if (productDetails != null && productDetails.size() > 2) {
                ((Route10003Presenter) getPresenter()).jumpToSubscription(this, productDetails.get(2), getVirtualSkus()[2]);
            } else {
                ToastUtils.showShort(this, R.string.get_info_failed);
            }
        }
    }

    public final void scaleUpView(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Setting the scale to zero first keeps the view from showing at full size during the 200
        // ms start delay.
        view.setScaleX(0.0F);
        view.setScaleY(0.0F);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0F, 1.0F),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0F, 1.0F));
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setStartDelay(200);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The count-down rolls to countDownStart only after the 500 ms scale-up has
                // finished.
                countDownText.setText(countDownStart + "");
            }
        });
    }

    @Override
    public final boolean useLightStatusBar() {
        return true;
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        LogUtil.i("Route10003Page", "updateProductInfo: ");
        // An empty or null result is ignored silently, and the previous prices and productDetails
        // stay in place.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The incoming list is reordered using the Google product ids that SkuConfigManager maps
        // from the virtual SKUs. The indexing below relies on that result following the virtual
        // SKU order.
        productDetails = sortProductDetailsByIds(list, SkuConfigManager.getGoogleSku(getVirtualSkus()));
        // Fewer than three products means at least one button could not be priced, so the labels
        // are left untouched and a toast is shown.
        if (productDetails == null || productDetails.size() < getVirtualSkus().length) {
            ToastUtils.showShort(this, R.string.get_info_failed);
            return;
        }
        ProductDetails weekProductDetails = productDetails.get(0);
        String weekPrice = extractPrice(weekProductDetails);
        weekPriceText.setText(weekPrice);

        // The month product sits at position 2, not 1, because getVirtualSkus lists week, year,
        // month.
        ProductDetails monthProductDetails = productDetails.get(2);
        String monthPrice = extractPrice(monthProductDetails);
        monthPriceText.setText(monthPrice);

        ProductDetails yearProductDetails = productDetails.get(1);
        String yearPrice = extractPrice(yearProductDetails);
        // The year price feeds two places: the subtitle, and the free-trial line, where the price
        // is passed to DisplayUtils.setTextType with a colour and weight 700.
        subTitleText.setText(getResources().getString(R.string.price_one_year_pass, yearPrice));
        SpannableStringBuilder forOneYear = DisplayUtils.setTextType(getResources().getString(R.string.for_one_year, yearPrice), yearPrice, getResources().getColor(R.color.color_de000000_no_night), 700);
        freeTrialText.setText(forOneYear);
    }


    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        finishWithSubscriptionResult();
    }

}
