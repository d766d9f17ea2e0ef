package com.bravotor.plat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.entity.DialogListItemEntity;

/**
 * Rows of ListItemDialog: every row uses the given layout and holder class.
 */
public class DialogListItemAdapter extends BaseAdapter<DialogListItemEntity> {
    public final int layoutId;
    public final Class<BaseViewHolder<DialogListItemEntity>> holderClass;

    public DialogListItemAdapter(int layoutId, Class<BaseViewHolder<DialogListItemEntity>> holderClass) {
        super(new DiffUtil.ItemCallback<DialogListItemEntity>() {
            @Override
            public boolean areItemsTheSame(DialogListItemEntity oldItem, DialogListItemEntity newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(DialogListItemEntity oldItem, DialogListItemEntity newItem) {
                return false;
            }
        });
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        return DialogMiddleAdapter.newHolder(holderClass, itemView);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
