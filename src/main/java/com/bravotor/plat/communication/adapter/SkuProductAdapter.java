/*
 * RecyclerView adapter that lists LocalPriceBean products in one of three row layouts, chosen once
 * per adapter by viewType, and tracks a single selected row in selectedPosition. onBindViewHolder
 * shows each price with a smaller currency symbol, fills the fields its layout uses, highlights
 * the selected row and attaches a ProductClickListener that carries the row position. subList
 * swaps in new data and, for subscriptions, preselects a row; clearSelect removes the selection.
 * Both redraw the whole list with notifyDataSetChanged.
 */
package com.bravotor.plat.communication.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.googlebilling.business.PayManagerModule;
import com.bravotor.plat.communication.pay.bean.LocalPriceBean;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.sku.ProductClickListener;

public class SkuProductAdapter extends RecyclerView.Adapter<SkuProductAdapter.ViewHolder> {

    /**
     * 1 and 2 each pick their own layout; any other value uses the year layout, but only 3 also
     * binds the month price and starts with nothing selected.
     */
    public final int viewType;
    // 选中项的位置
    public int selectedPosition = 0;

    public List<LocalPriceBean> items;

    public OnItemListener itemListener;

    public SkuProductAdapter(List<LocalPriceBean> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
        // -1 matches no position, so type 3 starts with no row highlighted; other types start on
        // row 0.
        if (viewType == 3) {
            selectedPosition = -1;
        }
    }

    public void clearSelect() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * -1 means no row is selected.
     */
    public Integer getSelectPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * The size check only runs when SKU_BUY_TYPE is "subs", so only then does a null list throw.
     * In other cases the old selectedPosition is kept; if the new list is shorter than that index,
     * no row is highlighted.
     */
    public void subList(List<LocalPriceBean> items) {
        this.items = items;

        // 默认选中
        if (Objects.equals(PayManagerModule.SKU_BUY_TYPE, "subs") && items.size() > 1) {
            // For example, with three subscription plans the second row, index 1, is preselected.
            int selectIndex = 1;
            selectedPosition = selectIndex;
        }
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate;
        // Reads the field rather than the parameter; the two are equal because getItemViewType
        // always returns the field.
        if (this.viewType == 1) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_pay_item_view, viewGroup, false);
        } else if (this.viewType == 2) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_pay_item_12000_view, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_pay_item_12000_year_view, viewGroup, false);
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        LocalPriceBean localPriceBean = items.get(position);
        String price = localPriceBean.getPrice();
        TextView targetView = viewHolder.mTvPrice;
        // 货币符号与数值分开显示，货币符号缩小
        try {
            // Group 1 is a run of non-digits and group 2 the digits, dots and commas after it. For
            // "$9.99" this gives symbol "$" and number "9.99", so the text becomes "$ 9.99". The
            // first span covers indexes 0 to 2 ("$ ") at 0.7 size and the rest stays at full size.
            // Any text after the number is dropped, and a price with no non-digit run before its
            // digits, such as "999", falls back to the raw string.
            Pattern mPattern = Pattern.compile("([\\D]+)([\\d.,]+)");
            Matcher mMatcher = mPattern.matcher(price);
            if (mMatcher.find()) {
                String symbol = mMatcher.group(1);
                String Number = mMatcher.group(2);
                String start = symbol + " ";
                String newText = start + Number;
                SpannableString spannable = new SpannableString(newText);

                // 创建相对大小Span并应用到货币符号部分
                spannable.setSpan(
                        new RelativeSizeSpan(0.7f),  // 缩放参数
                        0,
                        symbol.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                        new RelativeSizeSpan(1.0f),  // 缩放参数
                        symbol.length() + 1,
                        newText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                targetView.setText(spannable);
            } else {
                targetView.setText(price);
            }
        } catch (Exception e) {
            targetView.setText(price);
        }
        viewHolder.mTvTime.setText(localPriceBean.getTitle());
        // The type 1 layout also shows the description and a divider, and selection recolors the
        // price pill itself.
        if (viewType == 1) {
            viewHolder.mTvMintuesPrice.setText(localPriceBean.getDescription());
            // For example, with 3 items the divider is hidden only on position 2, the last row.
            viewHolder.mLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            if (selectedPosition == position) {
                viewHolder.mRbSelect.setChecked(true);
                viewHolder.mTvPrice.setBackgroundResource(R.drawable.shape_ff2222_round_bg);
                viewHolder.mTvPrice.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_FFFFFF));
            } else {
                viewHolder.mRbSelect.setChecked(false);
                viewHolder.mTvPrice.setBackgroundResource(R.drawable.shape_f1f1f1_round_bg);
                viewHolder.mTvPrice.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_000000));
            }
        } else {
            // The block above the price is hidden for one-time ("inapp") purchases and shown for
            // every other buy type.
            viewHolder.mLlItemPricePre.setVisibility(Objects.equals(PayManagerModule.SKU_BUY_TYPE, "inapp") ? View.GONE : View.VISIBLE);
            if (selectedPosition == position) {
                viewHolder.mRbSelect.setChecked(true);
                viewHolder.mLlItemPrice.setBackgroundResource(R.drawable.shape_ff2222_round_bg);
            } else {
                viewHolder.mRbSelect.setChecked(false);
                viewHolder.mLlItemPrice.setBackgroundResource(R.drawable.shape_c2ffffff_round_bg);
            }
            if (viewType == 3) {
                String monthPrice = localPriceBean.getMonthPrice();
                viewHolder.mTvMonthPrice.setText(monthPrice);
            }
        }
        // The position is captured at bind time; every data change here calls
        // notifyDataSetChanged, so rows are rebound with fresh positions.
        viewHolder.itemView.setOnClickListener(new ProductClickListener(SkuProductAdapter.this, position));
    }

    /**
     * Looks up the views for all three layouts. An id that is missing from the inflated layout
     * leaves its field null, so a field may only be used for viewTypes whose layout defines it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public TextView mTvPrice, mTvTime, mTvMintuesPrice;

        public RadioButton mRbSelect;

        public final TextView mTvMonthPrice;
        public View mLine;

        public LinearLayout mLlItemPrice, mLlItemPricePre;

        public ViewHolder(View inflate) {
            super(inflate);
            this.itemView = inflate;
            mTvPrice = inflate.findViewById(R.id.tv_item_price);
            mTvTime = inflate.findViewById(R.id.tv_item_tran_time);
            mTvMintuesPrice = inflate.findViewById(R.id.tv_item_minutes_price);
            mRbSelect = inflate.findViewById(R.id.rb_selector);
            mLine = inflate.findViewById(R.id.line);
            mLlItemPrice = inflate.findViewById(R.id.ll_item_price);
            mLlItemPricePre = inflate.findViewById(R.id.ll_item_price_pre);
            mTvMonthPrice = inflate.findViewById(R.id.tv_month_price);
        }
    }
}
