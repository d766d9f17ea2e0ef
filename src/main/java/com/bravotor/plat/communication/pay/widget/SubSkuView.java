/*
 * Offers the same three-card subscription picker as OldSubSkuView, built from
 * layout_sub_sku_month_year with a RelativeLayout as the continue target and _2 drawables for the
 * year card. A card tap repaints all three backgrounds and then reports a code from this class's
 * own listener interface. The continue target reports only a code. Prices are pushed in through
 * updatePriceInfo. The listener type is separate from OldSubSkuView's, so each view needs a
 * listener written against its own constants.
 */
package com.bravotor.plat.communication.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravotor.plat.communication.R;

public class SubSkuView extends LinearLayout implements View.OnClickListener {

    public LinearLayout weekLayout;
    public LinearLayout yearLayout;
    public LinearLayout monthLayout;
    public RelativeLayout continueLayout;
    public TextView yearPrice;
    public TextView monthPrice;
    public TextView weekPrice;
    public TextView yearPerMonthText;
    public TextView yearTitle;
    public OnSubSkuClickListener clickListener;

    public SubSkuView(Context context) {
        this(context, null);
    }

    public SubSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_sub_sku_month_year, this);
        weekLayout = (LinearLayout) findViewById(R.id.week_ll);
        // The year card is looked up as year1_ll, and onClick compares against that same id, so
        // both places must change together.
        yearLayout = (LinearLayout) findViewById(R.id.year1_ll);
        monthLayout = (LinearLayout) findViewById(R.id.month_ll);
        continueLayout = (RelativeLayout) findViewById(R.id.layout_continue);
        // The year price lives in year_price here, not year_tv.
        yearPrice = (TextView) findViewById(R.id.year_price);
        monthPrice = (TextView) findViewById(R.id.month_tv);
        weekPrice = (TextView) findViewById(R.id.week_tv);
        // Filled by updatePriceInfo with the formatted per-month figure.
        yearPerMonthText = (TextView) findViewById(R.id.year_per_month);
        yearTitle = (TextView) findViewById(R.id.tv_year_title);

        weekLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        // All four targets route to onClick below, which tells them apart by id.
        continueLayout.setOnClickListener(this);
    }

    /**
     * Week and month cards share the _1 month drawables, and the year card uses the _2 year
     * drawables. The year title color follows only the year flag. Several true flags highlight
     * several cards at once.
     */
    public final void updateSelection(boolean isWeekSelect, boolean isYearSelect, boolean isMonthSelect) {

        weekLayout.setBackground(getResources().getDrawable(isWeekSelect ? R.drawable.bg_sub_month_focus_1 : R.drawable.bg_sub_month_normal_1));
        yearLayout.setBackground(getResources().getDrawable(isYearSelect ? R.drawable.bg_sub_year_focus_2 : R.drawable.bg_sub_year_normal_2));
        monthLayout.setBackground(getResources().getDrawable(isMonthSelect ? R.drawable.bg_sub_month_focus_1 : R.drawable.bg_sub_month_normal_1));

        yearTitle.setTextColor(getResources().getColor(isYearSelect ? R.color.color_FFFFFF : R.color.color_de000000));

    }

    @Override
    public void onClick(View v) {
        // The numeric results follow the order week 1, year 2, month 3, button 4. Through this
        // interface's names, though, the week card arrives as TYPE_MONTH and the month card as
        // TYPE_YEAR_2.
        if (v.getId() == R.id.week_ll) {
            updateSelection(true, false, false);
            if (clickListener != null) {
                clickListener.onCardClick(SubSkuView.OnSubSkuClickListener.TYPE_MONTH);
            }
        } else if (v.getId() == R.id.year1_ll) {
            // A year tap sends 2 (TYPE_YEAR_1) after the year background and white-named title
            // color are applied.
            updateSelection(false, true, false);
            if (clickListener != null) {
                clickListener.onCardClick(SubSkuView.OnSubSkuClickListener.TYPE_YEAR_1);
            }
        } else if (v.getId() == R.id.month_ll) {
            updateSelection(false, false, true);
            if (clickListener!=null){
                clickListener.onCardClick(SubSkuView.OnSubSkuClickListener.TYPE_YEAR_2);
            }
        } else if (v.getId()== R.id.layout_continue){
            if (clickListener != null) {
                clickListener.onCardClick(SubSkuView.OnSubSkuClickListener.TYPE_BUTTON_SUB);
            }
        }
    }

    /**
     * Replaces any earlier listener. A null listener silences callbacks, but selection still
     * repaints.
     */
    public void setOnSubSkuClickListener(SubSkuView.OnSubSkuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void updatePriceInfo(
            String weekPriceText,
            String yearPriceText,
            String monthPriceText,
            String perMonthPriceText) {
        weekPrice.setText(weekPriceText);
        yearPrice.setText(yearPriceText);
        monthPrice.setText(monthPriceText);
        // perMonthPriceText is substituted into the price_one_month format string before display.
        // The other three prices are set as given.
        yearPerMonthText.setText(getResources().getString(R.string.price_one_month, perMonthPriceText));
    }

    /**
     * Codes passed to onCardClick: 1 TYPE_MONTH, 2 TYPE_YEAR_1, 3 TYPE_YEAR_2, 4 TYPE_BUTTON_SUB.
     * The parameter named pos carries these codes.
     */
    public interface OnSubSkuClickListener {

        int TYPE_MONTH = 1;
        int TYPE_YEAR_1 = 2;
        int TYPE_YEAR_2 = 3;
        int TYPE_BUTTON_SUB = 4;

        void onCardClick(int pos);
    }
}
