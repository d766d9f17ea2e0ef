package com.bravotor.plat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.entity.DialogMiddleEntity;

/**
 * Rows of ListMiddleDialog: every row uses the given layout and holder class.
 */
public class DialogMiddleAdapter extends BaseAdapter<DialogMiddleEntity> {
    public final int layoutId;
    public final Class<BaseViewHolder<DialogMiddleEntity>> holderClass;

    public DialogMiddleAdapter(int layoutId, Class<BaseViewHolder<DialogMiddleEntity>> holderClass) {
        super(new DiffUtil.ItemCallback<DialogMiddleEntity>() {
            @Override
            public boolean areItemsTheSame(DialogMiddleEntity oldItem, DialogMiddleEntity newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(DialogMiddleEntity oldItem, DialogMiddleEntity newItem) {
                return false;
            }
        });
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    /** Creates a holder through its (View) constructor. */
    static <H extends BaseViewHolder<?>> H newHolder(Class<H> holderClass, View itemView) {
        try {
            return holderClass.getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        return newHolder(holderClass, itemView);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
