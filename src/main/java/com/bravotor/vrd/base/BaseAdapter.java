package com.bravotor.vrd.base;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Older name of com.bravotor.plat.ui.adapter.BaseAdapter, which holds the whole adapter
 * (item and holder creation, both updateHolder calls on bind, partial binds, getItemData).
 */
public abstract class BaseAdapter<T> extends com.bravotor.plat.ui.adapter.BaseAdapter<T> {

    public BaseAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
