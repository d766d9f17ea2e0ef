/*
 * Shows a subscription or usage-minutes purchase page that lists products in two lists, a main
 * list and a separate year list, and buys whichever single row is selected. initWidget decides the
 * buy type from the local subscription status and writes it to the static
 * PayManagerModule.SKU_BUY_TYPE. getVirtualSkus and updateProductInfo both read that field, so the
 * product ids and titles depend on initWidget having run. initWidget then asks the presenter to
 * load products. updateProductInfo splits them between the two adapters, and onClick maps the
 * selection back to one flat index into selectedProducts.
 */
package com.bravotor.plat.communication.pay.page;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.adapter.SkuProductAdapter;
import com.bravotor.plat.communication.googlebilling.business.PayManagerModule;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.base.BaseSubscriptionActivity;
import com.bravotor.plat.communication.pay.bean.LocalPriceBean;
import com.bravotor.plat.communication.pay.presenter.Route12000Presenter;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.pay.widget.SubSkuView;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.pay.view.Route12000SubscriptionView;

public class Route12000Page extends BaseSubscriptionActivity implements Route12000SubscriptionView, SubSkuView.OnSubSkuClickListener {

    public static final String IS_SHOW_ANIM = "IS_SHOW_ANIM";
    public TextView titleText;
    /**
     * Starts empty rather than null, so a continue tap before products load returns early. It is
     * replaced by the sorted list on each successful update.
     */
    public ArrayList<ProductDetails> selectedProducts = new ArrayList<>();
    public RecyclerView priceRecycler;
    public RecyclerView yearRecycler;
    public SkuProductAdapter priceAdapter;
    public SkuProductAdapter yearAdapter;
    public LinearLayout yearLayout;
    public RelativeLayout continueLayout;
    public ImageView closeIcon;
    /**
     * Indexed by product position in updateProductInfo. The lengths must match the SKU counts in
     * getVirtualSkus: 5 subscription SKUs and 1 in-app SKU.
     */
    public final String[] monthlyPrices = new String[]{"300", "600", "1000", "2000", "300"};
    public final String[] yearlyPrices = new String[]{"600"};

    @Override
    public final IPresenter createPresenter(Context context) {
        return new Route12000Presenter(context, this);
    }

    @Override
    public String[] getVirtualSkus() {
        // The returned ids change with the static buy type, so calling this before initWidget sets
        // the type can yield the other SKU set.
        if (PayManagerModule.SKU_BUY_TYPE.equals("inapp")) {
            return new String[]{"ms_in_app_usage_9_99"};
        }
        return new String[]{
                "ms_sub_monthly_4_99",
                "ms_sub_monthly_9_99",
                "ms_sub_monthly_14_99",
                "ms_sub_monthly_29_99",
                "ms_sub_year_39_99"
        };
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        closeIcon = findViewById(R.id.ic_close);
        continueLayout = findViewById(R.id.layout_continue);
        titleText = findViewById(R.id.tv_title);
        priceRecycler = findViewById(R.id.rv_price);
        yearLayout = findViewById(R.id.ll_year_layout);
        yearRecycler = findViewById(R.id.rv_price_year);

        String s = getResources().getString(R.string.privacy_policy);
        SpannableString spannableString = new SpannableString(s);
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        spannableString.setSpan(underlineSpan1, 0, s.length(), 0);
        privacyView.setText(spannableString);

        s = getResources().getString(R.string.terms_of_Service);
        spannableString = new SpannableString(s);
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableString.setSpan(underlineSpan2, 0, s.length(), 0);
        termsView.setText(spannableString);

        // An ACTIVE or PAUSED local status switches the page to the single in-app product. Any
        // other status, or no status, uses the five subscriptions with a title chosen by
        // subscription history.
        if (PayUtils.getLocalStatus() != null && ("ACTIVE".equals(PayUtils.getLocalStatus().getStatus()) || "PAUSED".equals(PayUtils.getLocalStatus().getStatus()))) {
            titleText.setText(getResources().getString(R.string.usage_minutes));
            PayManagerModule.SKU_BUY_TYPE = "inapp";
        } else {
            if (PayUtils.isSubHistory()) {
                titleText.setText(getResources().getString(R.string.get_premium));
            } else {
                titleText.setText(getResources().getString(R.string.day_7_free_trial));
            }
            PayManagerModule.SKU_BUY_TYPE = "subs";
        }

        priceRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The constructor's second argument differs between the two lists (2 and 3), and the lists
        // start with no data until updateProductInfo fills them.
        priceAdapter = new SkuProductAdapter(null, 2);
        priceRecycler.setAdapter(priceAdapter);

        yearRecycler.setLayoutManager(new LinearLayoutManager(this));
        yearAdapter = new SkuProductAdapter(null, 3);
        yearRecycler.setAdapter(yearAdapter);

        closeIcon.setOnClickListener(this);
        continueLayout.setOnClickListener(this);

        // Selecting a row in one list clears the other list's selection, so at most one row is
        // selected across both lists. The product load requested at the end of initWidget comes
        // after these adapters exist, because updateProductInfo writes into them.
        priceAdapter.setOnItemClickListener(new SkuProductAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                yearAdapter.clearSelect();
            }
        });

        yearAdapter.setOnItemClickListener(new SkuProductAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                priceAdapter.clearSelect();
            }
        });
        ((Route12000Presenter)getPresenter()).onInitProductList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_route_12000;
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        // The base check is still run, but this page accepts any bundle.
        super.isBundleValid(bundle);
        return true;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_close) {
            super.onBackPressed();
        } else if (id == R.id.layout_continue) {
            // With no products loaded there is nothing to index, so the tap is ignored without a
            // toast.
            if (selectedProducts == null || selectedProducts.isEmpty()) {
                return;
            }
            int position;
            // A main-list selection maps directly to its position in selectedProducts.
            if (priceAdapter.getSelectPosition() >= 0) {
                position = priceAdapter.getSelectPosition();
            } else {
                // A year-list selection comes after all main-list rows. For example, with 4 main
                // rows and year row 0 selected, the position is 4 + 0 = 4, the position of the
                // year SKU in getVirtualSkus.
                position = priceAdapter.getItemCount() + yearAdapter.getSelectPosition();
            }
            ((Route12000Presenter) getPresenter()).jumpToSubscription(this, selectedProducts.get(position), getVirtualSkus()[position]);
            // The report records the product id of the same position that was passed to the
            // purchase.
            LogReportUtils.getInstance().reportNew("vip_page", "click", "continue", "product_id", selectedProducts.get(position).getProductId());
        }
    }


    @Override
    public final boolean useLightStatusBar() {
        return false;
    }


    @Override
    public void onCardClick(int position) {
        LogUtil.i("Route12000Page", "onCardClick: " + position);
    }

    @Override
    public void updateProductInfo(List<ProductDetails> list) {
        LogUtil.i("Route12000Page", "updateProductInfo: " + Thread.currentThread());
        if (list == null || list.isEmpty()) {
            return;
        }
        selectedProducts = sortProductDetailsByIds(list, SkuConfigManager.getGoogleSku(getVirtualSkus()));
        // A short list means some SKU has no product, and the flat index used by onClick would not
        // line up, so nothing is shown.
        if (selectedProducts == null || selectedProducts.size() < getVirtualSkus().length) {
            ToastUtils.showShort(this, R.string.get_info_failed);
            return;
        }
        ArrayList<LocalPriceBean> beanList = new ArrayList<>();
        ArrayList<LocalPriceBean> yearList = new ArrayList<>();
        for (int i = 0; i < selectedProducts.size(); i++) {
            LocalPriceBean localPriceBean = new LocalPriceBean();
            localPriceBean.setSkuId(selectedProducts.get(i).getProductId());
            String price = extractPrice(selectedProducts.get(i));
            localPriceBean.setPrice(price);
            String title;
            // The buy type is read again here, so titles follow the mode chosen in initWidget.
            if (Objects.equals(PayManagerModule.SKU_BUY_TYPE, "inapp")) {
                // In in-app mode there is a single product, so only the first entry of
                // yearlyPrices is ever used.
                title = getResources().getString(R.string.get_minutes, yearlyPrices[i]);
            } else {
                title = getResources().getString(R.string.get_minutes_pre_month, monthlyPrices[i]);
            }
            localPriceBean.setTitle(title);
            // The year product is found by comparing with the Google id that SKU_MAP gives for the
            // year virtual SKU. Only that product gets a monthly price and goes to the year list,
            // and every other product goes to the main list.
            if (localPriceBean.getSkuId().equals(SkuConfigManager.SKU_MAP.get("ms_sub_year_39_99"))) {
                // Passes the inherited priceAmountMicros together with the formatted price to get
                // the monthly figure shown for the year row.
                String monthPrice = formatMonthlyPrice(priceAmountMicros, price);
                localPriceBean.setMonthPrice(monthPrice);
                yearList.add(localPriceBean);
            } else {
                beanList.add(localPriceBean);
            }
        }
        // Main-list rows keep selectedProducts order, which onClick relies on when it adds the
        // main-list row count to a year-list selection.
        priceAdapter.subList(beanList);
        // In in-app mode no product matches the year id, so the year section stays hidden.
        if (!yearList.isEmpty()) {
            yearLayout.setVisibility(View.VISIBLE);
            yearAdapter.subList(yearList);
        } else {
            yearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePurchaseInfo(StatusInfo statusInfo) {
        finishWithSubscriptionResult();
    }
}
