/*
 * Generic RecyclerView list adapter. ListAdapter diffs submitted lists with the given callback,
 * and subclasses build each item view and the holder that is filled from the item at the bound
 * position.
 */
package com.bravotor.vrd.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bravotor.plat.ui.adapter.BaseViewHolder;

public abstract class BaseAdapter<T> extends ListAdapter<T, BaseViewHolder<T>> {

    public BaseAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }


    public abstract BaseViewHolder createViewHolder(int viewType, View itemView);

    public abstract View createItemView(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.updateHolder(getItem(position));
        // Every bind calls both updateHolder overloads, the item-only one first and then the one
        // that also gets the position.
        holder.updateHolder(getItem(position), position);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(viewType, createItemView(parent, viewType));
    }
}
