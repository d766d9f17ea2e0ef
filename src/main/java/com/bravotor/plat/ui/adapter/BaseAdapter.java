package com.bravotor.plat.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * ListAdapter whose rows are BaseViewHolders. Subclasses supply the item view and holder per
 * view type; an adapter that keeps its own data (and its own getItemCount) overrides getItemData.
 * com.bravotor.vrd.base.BaseAdapter is this class under its older name.
 */
public abstract class BaseAdapter<T> extends ListAdapter<T, BaseViewHolder<T>> {

    public BaseAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract BaseViewHolder createViewHolder(int viewType, View itemView);

    public abstract View createItemView(ViewGroup parent, int viewType);

    /** The item bound at position; by default the submitted list's item. */
    public T getItemData(int position) {
        return getItem(position);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(viewType, createItemView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        T item = getItemData(position);
        holder.updateHolder(item);
        holder.updateHolder(item, position);
    }

    /** String payloads (e.g. from notifyItemRangeChanged(start, count, "progress_update")) bind partly. */
    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position, List<Object> payloads) {
        if (payloads.isEmpty() || !(payloads.get(0) instanceof String)) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            holder.updateHolder(getItemData(position), position, (String) payload);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder<T> holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }
}
