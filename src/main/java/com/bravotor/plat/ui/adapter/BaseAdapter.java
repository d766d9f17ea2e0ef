package com.bravotor.plat.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * com.bravotor.vrd.base.BaseAdapter with what its users here add: an overridable getItemData that
 * binding reads (an adapter that keeps its own data overrides it and getItemCount), getItemAt,
 * String-payload partial binds and the holders' onViewRecycled.
 */
public abstract class BaseAdapter<T> extends com.bravotor.vrd.base.BaseAdapter<T> {

    public BaseAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** The item bound at position; by default the submitted list's item. */
    public T getItemData(int position) {
        return getItem(position);
    }

    public T getItemAt(int position) {
        return getItemData(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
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
