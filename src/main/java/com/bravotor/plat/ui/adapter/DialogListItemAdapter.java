/*
 * Builds every dialog row from one layout resource and one holder class, creating the holder by
 * reflection; rows are matched by object identity and always rebound.
 */
package com.bravotor.plat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Rows of ListItemDialog (and, typed, of ListMiddleDialog): every row uses the given layout and
 * holder class.
 */
public class DialogListItemAdapter<T> extends BaseAdapter<T> {
    public final int layoutId;
    public final Class<BaseViewHolder<T>> holderClass;

    public DialogListItemAdapter(int layoutId, Class<BaseViewHolder<T>> holderClass) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Identity, not equals: an equal but distinct object counts as a different item,
                // so DiffUtil removes the old row and inserts a new one.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                // Always false, so every item kept across a newly submitted list still rebinds.
                return false;
            }
        });
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    /** Creates a holder through its (View) constructor. */
    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        try {
            // getConstructor finds only a public constructor taking exactly a View; without one,
            // or if it throws, creation fails with IllegalStateException.
            return holderClass.getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
