/*
 * Shows a subscription screen with a monthly and a yearly plan. initData marks the result as
 * cancelled, fills the feature list, registers the presenter's status listener and asks it for
 * product details. That answer arrives in onProductDetailResult, which sorts the products into
 * monthly and yearly slots and fills in their prices. Tapping a plan calls setPayPeriod, which
 * sets selectedPeriod, and the subscribe button sends the matching ProductDetails to the
 * presenter's toPay. When the presenter delivers a purchase status, showPurchaseInfo returns
 * RESULT_OK and closes the screen.
 */
package com.bravotor.plat.communication.googlebilling.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.config.Entity.FunctionDesc;
import com.bravotor.plat.communication.googlebilling.entity.Combo;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.googlebilling.entity.SubProductDetails;
import com.bravotor.plat.communication.util.PayScreenUtils;
import com.bravotor.util.StringUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.WebUtils;
import com.bravotor.util.log.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayActivity extends BaseActivity implements
        View.OnClickListener, IPayContract.IPayView {

    /**
     * Intent extra that show sets to its isSingle argument.
     */
    public static final String IS_SINGLE = "IS_SINGLE";
    public static final String IS_SUB = "IS_SUB";
    public static final String NO_SUB = "NO_SUB";
    /**
     * Result extra key; showPurchaseInfo stores IS_SUB under it before returning RESULT_OK.
     */
    public static final String SUBS = "Subs";

    /**
     * Returns a new, empty Bundle.
     */
    public static Bundle generateBundle() {
        Bundle bundle = new Bundle();

        return bundle;
    }

    /**
     * Starts the screen without asking for a result, so the caller never sees RESULT_OK or the
     * SUBS extra.
     */
    public static void show(Context context, boolean isSingle) {
        Intent payIntent = new Intent(context, PayActivity.class);
        payIntent.putExtra(IS_SINGLE, isSingle);
        context.startActivity(payIntent);
    }

    /**
     * Starts the screen for a result without the IS_SINGLE extra. The caller gets RESULT_CANCELED
     * unless showPurchaseInfo runs, and then gets RESULT_OK with SUBS set to IS_SUB.
     */
    public static void showResult(Activity context, int requestCode) {
        Intent payIntent = new Intent(context, PayActivity.class);
        context.startActivityForResult(payIntent, requestCode);
    }


    public Button subscribeButton;
    public RelativeLayout monthOption;
    public RelativeLayout yearOption;

    public TextView privacyView;
    public TextView termsView;

    public TextView monthlyPriceText;
    public TextView yearlyPriceText;
    public TextView monthlyEquivalentText;
    public TextView tipText;
    public TextView singlePriceText;
    public TextView singleMonthlyEquivalentText;
    public ImageView monthChecked, yearChecked;
    public ListView functionList;

    public ProductDetails yearlyProductDetails;
    public ProductDetails monthlyProductDetails;
    /**
     * Set by getProductDetails(false) from the yearly plan's infinite recurring phase.
     * onProductDetailResult divides it into a per-month amount.
     */
    public long yearlyPriceMicros;

    /**
     * Overwritten by every getProductDetails call, so it holds the plan of the latest call, not
     * necessarily the one in selectedPeriod.
     */
    public ProductDetails selectedProductDetails;
    public ImageView closeButton;

    public FunctionDescAdapter descAdapter;
    public int themeColor;
    public int selectedDrawable;
    public int selectedCorner;


    /**
     * 0 means monthly and 1 means yearly. The subscribe click uses it to pick which ProductDetails
     * to send.
     */
    public int selectedPeriod = 0;
    /**
     * Trial length in days. It stays 7 until setTrailTime reads a non-empty combo list, and
     * getProductDetails forwards it to the adapter.
     */
    public int trialDays = 7;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new PayPresenter(context, this);
    }

    @Override
    public final boolean isBundleValid(Bundle savedBundle) {
        boolean isSingle = false;

        if (savedBundle != null) {
            isSingle = savedBundle.getBoolean(IS_SINGLE, false);
        }

        // Returns true in every case, so the screen opens whatever the bundle holds.
        return true;
    }

    @Override
    public final void initWidget() {

        subscribeButton = findViewById(R.id.bt_sub);
        monthOption = findViewById(R.id.pay_month);
        yearOption = findViewById(R.id.pay_year);

        privacyView = findViewById(R.id.privacy);
        termsView = findViewById(R.id.terms);
        monthlyPriceText = findViewById(R.id.money_1);
        yearlyPriceText = findViewById(R.id.money_2);
        monthlyEquivalentText = findViewById(R.id.every_month);
        singlePriceText = findViewById(R.id.tv_single_money);
        singleMonthlyEquivalentText = findViewById(R.id.tv_single_every_month);
        monthChecked = findViewById(R.id.month_checked);
        yearChecked = findViewById(R.id.year_checked);
        ImageView mLogoView = findViewById(R.id.logo);
        TextView mLogoTitleView = findViewById(R.id.logo_title);

        functionList = findViewById(R.id.functionDesc_list);

        tipText = findViewById(R.id.tv_tip_text);
        closeButton = findViewById(R.id.close);

        LinearLayout singleLL = findViewById(R.id.ll_single_money);
        GridLayout commonMoneyGl = findViewById(R.id.gl_money);

        subscribeButton.setOnClickListener(this);
        monthOption.setOnClickListener(this);
        yearOption.setOnClickListener(this);

        privacyView.setOnClickListener(this);
        termsView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final void initData() {

        PayScreenUtils.setPayPackagesName();

        // Marks the result as cancelled up front, so leaving by the close button or back returns
        // RESULT_CANCELED unless showPurchaseInfo replaces it with RESULT_OK.
        setResult(RESULT_CANCELED, getIntent());
        // Creates descAdapter, which getProductDetails updates with the trial days once product
        // details arrive.
        setAdapter();
        ((PayPresenter) getPresenter()).registerListener();
        ((PayPresenter) getPresenter()).initData();

        themeColor = PayScreenUtils.getThemeColor();
        selectedDrawable = PayScreenUtils.getSelectedDrawable();
        selectedCorner = PayScreenUtils.getSelectedCorner();
        // Both check marks use the same image; setPayPeriod decides which one is visible.
        monthChecked.setImageResource(selectedCorner);
        yearChecked.setImageResource(selectedCorner);

        subscribeButton.setBackgroundResource(themeColor);
        // Yearly is the initial selection. If the yearly details are still null, getProductDetails
        // returns before it changes the tip text.
        setPayPeriod(false);

    }

    /**
     * Stores the chosen plan in selectedProductDetails and reads the pricing phases of its first
     * offer. It shows the tip only if some phase is FINITE_RECURRING, and returns the formatted
     * price of the last INFINITE_RECURRING phase; for yearly it also saves that phase's micros. It
     * returns null when the plan's details are missing or no infinite phase exists. It also
     * refreshes the adapter's trial days and replaces the tip text with the period description.
     */
    public String getProductDetails(boolean isMonthly) {


        if (isMonthly) {
            selectedProductDetails = monthlyProductDetails;
        } else {
            selectedProductDetails = yearlyProductDetails;
        }

        if (selectedProductDetails == null) {
            // Handle product not found.
            return null;
        }
        // Formatted price of the item, including its currency sign.
        // such as 1,234.56 with USD.
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProductDetails.getSubscriptionOfferDetails();


        String moneyValue = null;
        if (offerDetails != null) {
            // Reads only the first offer; the offer list is expected to hold at least one entry.
            List<ProductDetails.PricingPhase> phases = offerDetails.get(0).getPricingPhases().getPricingPhaseList();
            if (phases != null && phases.size() > 0) {
                // Hides the tip first, so it stays visible only if this plan has a finite
                // recurring phase, such as an introductory price.
                tipText.setVisibility(View.GONE);
                for (ProductDetails.PricingPhase phase : phases) {
                    if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                        tipText.setVisibility(View.VISIBLE);
                    }
                    if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                        if (!isMonthly) {
                            yearlyPriceMicros = phase.getPriceAmountMicros();
                        }
                        // If several infinite phases exist, the last one decides the returned
                        // price.
                        moneyValue = phase.getFormattedPrice();
                    }
                }
            }
        }

        if (descAdapter != null) {
            descAdapter.updateTrailTime(trialDays);
        }
        // The tip text is reset on every call, even when the phases leave the tip hidden.
        String descString = getResources().getString(isMonthly ? R.string.charge_monthly_desc : R.string.charge_yearly_desc);
        tipText.setText(descString);
        return moneyValue;
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == R.id.pay_month) {
            setPayPeriod(true);
        } else if (clickId == R.id.pay_year) {
            setPayPeriod(false);
        } else if (clickId == R.id.bt_sub) {
            HashMap<String, Object> keyValues = new HashMap<>();
            keyValues.put("Activity", this);
            // A plan whose details have not arrived sends null as ProductDetails to toPay.
            if (selectedPeriod == 0) {
                keyValues.put("ProductDetails", monthlyProductDetails);
                ((PayPresenter) getPresenter()).toPay(keyValues);
            } else if (selectedPeriod == 1) {
                keyValues.put("ProductDetails", yearlyProductDetails);
                ((PayPresenter) getPresenter()).toPay(keyValues);
            }

        } else if (clickId == R.id.terms) {
            WebUtils.openUrl(this,PayScreenUtils.getTeam());
        } else if (clickId == R.id.privacy) {
            WebUtils.openUrl(this,PayScreenUtils.getPolicy());
        } else if (clickId == R.id.close) {
            // Closes with the RESULT_CANCELED that initData set, unless a purchase status has
            // already replaced it.
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProductDetailResult(SubProductDetails subProductDetails) {
        if (subProductDetails == null) {
            return;
        }
        List<ProductDetails> productDetailsList = subProductDetails.productDetailsList;

        setTrailTime(subProductDetails.comboList);

        if (productDetailsList == null || productDetailsList.size() <= 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.get_info_failed));
        } else {
            for (ProductDetails productDetails : productDetailsList) {
                if (!TextUtils.isEmpty(productDetails.getProductId())) {
                    // Products are sorted by substring of their id. "annual" is checked first, so
                    // an id containing both words counts as yearly. Ids with neither word are
                    // ignored, and a later match replaces an earlier one.
                    if (productDetails.getProductId().contains("annual")) {
                        yearlyProductDetails = productDetails;
                    } else if (productDetails.getProductId().contains("monthly")) {
                        monthlyProductDetails = productDetails;
                    }
                }
            }

            // Monthly is resolved before yearly, so afterwards selectedProductDetails and the tip
            // text always reflect the yearly plan, whatever selectedPeriod is.
            String monthPrice = getProductDetails(true);
            monthlyPriceText.setText(monthPrice);

            String yearPrice = getProductDetails(false);
            if (yearlyProductDetails != null) {
                // Converts micros to a per-month amount rounded half-up to 2 places. For example,
                // 35,880,000 micros gives 35.88 / 12 = 2.99.
                double yearlyPrice = new BigDecimal(yearlyPriceMicros / 1000000.00 / 12.00).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                yearlyPriceText.setText(yearPrice);
                // Takes the currency symbol from the formatted yearly price, adds the computed
                // amount, then "/" and the month string.
                monthlyEquivalentText.setText(StringUtils.extractCurrencySymbol(yearPrice) + yearlyPrice + "/" + getResources().getString(R.string.month));
                // The single-price layout gets the same yearly price and monthly amount.
                singlePriceText.setText(yearPrice + " / ");
                singleMonthlyEquivalentText.setText(StringUtils.extractCurrencySymbol(yearPrice) + yearlyPrice + "/" + getResources().getString(R.string.month));
            }
        }
    }

    /**
     * Needs functionList from initWidget. The adapter is created with the default trial length,
     * and getProductDetails updates it later.
     */
    public void setAdapter() {
        ArrayList<FunctionDesc> functionDescs = PayScreenUtils.getDesc();

        descAdapter = new FunctionDescAdapter(this, R.layout.item_function_desc, functionDescs);
        functionList.setAdapter(descAdapter);
    }

    /**
     * Updates selectedPeriod and swaps the selected background and check mark between the two
     * options. It then calls getProductDetails to refresh selectedProductDetails, the tip and the
     * trial days, and discards the returned price.
     */
    public void setPayPeriod(boolean isMonthly) {
        if (isMonthly) {
            selectedPeriod = 0;
            monthOption.setBackgroundResource(selectedDrawable);
            yearOption.setBackgroundResource(R.drawable.lb_cn_ic_unselect);
            monthChecked.setVisibility(View.VISIBLE);
            yearChecked.setVisibility(View.INVISIBLE);

        } else {
            selectedPeriod = 1;
            monthOption.setBackgroundResource(R.drawable.lb_cn_ic_unselect);
            yearOption.setBackgroundResource(selectedDrawable);
            yearChecked.setVisibility(View.VISIBLE);
            monthChecked.setVisibility(View.INVISIBLE);
        }
        getProductDetails(isMonthly);
    }


    /**
     * Takes the trial length from the first combo only. A null or empty list keeps the current
     * value.
     */
    public void setTrailTime(List<Combo> comboList) {
        if (comboList != null && comboList.size() > 0) {
            trialDays = comboList.get(0).getTrailTime();
        }
    }

    @Override
    public void showPurchaseInfo(StatusInfo subStatus) {
        LogUtil.d("payActivity", "保存后的第一条数据状态=", subStatus.getSubState());
        dismissLoading();
        // Returns the launch intent as the result, with SUBS set to IS_SUB.
        Intent resultIntent = getIntent();
        resultIntent.putExtra(SUBS, IS_SUB);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
