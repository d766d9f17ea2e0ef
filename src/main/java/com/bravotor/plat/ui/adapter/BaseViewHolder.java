package com.bravotor.plat.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one BaseAdapter row; the adapter calls updateHolder(item) then
 * updateHolder(item, position) on each bind, and updateHolder(item, position, payload) for a
 * partial bind. Subclasses override what they need.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void updateHolder(T item) {
    }

    public void updateHolder(T item, int position) {
    }

    public void updateHolder(T item, int position, String payload) {
    }

    public void onViewRecycled() {
    }
}
