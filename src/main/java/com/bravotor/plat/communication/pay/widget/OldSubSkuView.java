/*
 * Shows three subscription cards (week, year, month) and a continue button, all inflated from one
 * layout into this LinearLayout. A tap on a card repaints all three card backgrounds so the tapped
 * one shows as focused, then reports a type code to the registered listener. The button reports
 * its own code and leaves the highlight alone. Prices come in from outside through
 * updatePriceInfo, which works on the text views looked up once in the constructor.
 */
package com.bravotor.plat.communication.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.communication.R;

public class OldSubSkuView extends LinearLayout implements View.OnClickListener {

    public LinearLayout weekLayout;
    public LinearLayout yearLayout;
    public LinearLayout monthLayout;
    public MaterialButton continueButton;
    public TextView yearPrice;
    public TextView monthPrice;
    public TextView weekPrice;
    public TextView perMonthText;
    public TextView yearTitle;
    public OnSubSkuClickListener clickListener;

    public OldSubSkuView(Context context) {
        this(context, null);
    }

    public OldSubSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldSubSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.layout_old_sub_sku_month_year, this);
        weekLayout = (LinearLayout) findViewById(R.id.week_ll);
        yearLayout = (LinearLayout) findViewById(R.id.year_ll);
        monthLayout = (LinearLayout) findViewById(R.id.month_ll);
        continueButton = (MaterialButton) findViewById(R.id.btn_continue);
        yearPrice = (TextView) findViewById(R.id.year_tv);
        monthPrice = (TextView) findViewById(R.id.month_tv);
        weekPrice = (TextView) findViewById(R.id.week_tv);
        yearTitle = (TextView) findViewById(R.id.tv_year_title);
        perMonthText = (TextView) findViewById(R.id.tv_per_month);

        // All four click targets share this view's onClick, which tells them apart by view id.
        weekLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);

    }

    /**
     * Each flag picks a focused or normal background for one card. Week and month share the month
     * drawables, and the year card uses its own. The year title switches between color_FFFFFF and
     * color_de000000 with the year flag. Nothing here limits selection to one card: passing
     * several true flags highlights several cards.
     */
    public final void updateSelection(boolean isWeekSelect, boolean isYearSelect, boolean isMonthSelect) {

        weekLayout.setBackground(getResources().getDrawable(isWeekSelect ? R.drawable.bg_sub_month_focus_1 : R.drawable.bg_sub_month_normal_1));
        yearLayout.setBackground(getResources().getDrawable(isYearSelect ? R.drawable.bg_sub_year_focus_1 : R.drawable.bg_sub_year_normal_1));
        monthLayout.setBackground(getResources().getDrawable(isMonthSelect ? R.drawable.bg_sub_month_focus_1 : R.drawable.bg_sub_month_normal_1));

        yearTitle.setTextColor(getResources().getColor(isYearSelect ? R.color.color_FFFFFF : R.color.color_de000000));

    }

    @Override
    public void onClick(View v) {
        // Each card branch highlights first and then notifies, so the listener runs with the new
        // highlight in place. With no listener set, the highlight still changes.
        if (v.getId() == R.id.week_ll) {
            updateSelection(true, false, false);
            if (clickListener != null) {
                clickListener.onCardClick(OnSubSkuClickListener.TYPE_WEEK);
            }
        } else if (v.getId() == R.id.year_ll) {
            updateSelection(false, true, false);
            if (clickListener != null) {
                clickListener.onCardClick(OnSubSkuClickListener.TYPE_YEAR);
            }
        } else if (v.getId() == R.id.month_ll) {
            updateSelection(false, false, true);
            if (clickListener!=null){
                clickListener.onCardClick(OnSubSkuClickListener.TYPE_MONTH);
            }
        } else if (v.getId()== R.id.btn_continue){
            if (clickListener != null) {
                clickListener.onCardClick(OnSubSkuClickListener.TYPE_BUTTON_SUB);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, but cards still highlight
     * on tap.
     */
    public void setOnSubSkuClickListener(OnSubSkuClickListener clickListener) {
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
        // The per-month figure is not shown raw: it is passed as the format argument to the
        // price_one_month string resource. For example, "2.50" becomes that resource's text with
        // "2.50" substituted.
        perMonthText.setText(getResources().getString(R.string.price_one_month, perMonthPriceText));
    }

    /**
     * Codes passed to onCardClick are 1 for week, 2 for year, 3 for month and 4 for the continue
     * button. The parameter is named pos, but it carries these codes.
     */
    public interface OnSubSkuClickListener {

        int TYPE_WEEK = 1;
        int TYPE_YEAR = 2;
        int TYPE_MONTH = 3;
        int TYPE_BUTTON_SUB = 4;

        void onCardClick(int pos);
    }
}
