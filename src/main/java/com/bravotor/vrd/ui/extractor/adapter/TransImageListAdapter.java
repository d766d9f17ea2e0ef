/*
 * Lists image paths as strings. Each row is inflated from item_trans_image and bound by a
 * TransImageViewHolder, which receives the adapter's image click listener when it is created.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;

public class TransImageListAdapter extends BaseAdapter<String> {

    public OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public TransImageListAdapter() {
        // No two paths count as the same item, so every list update treats all rows as new ones.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return false;
            }
        });
    }
    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trans_image,parent,false);
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        TransImageViewHolder transImageViewHolder = new TransImageViewHolder(itemView);
        // The listener is copied at creation, so it must be set before rows are built.
        transImageViewHolder.setOnImageClickListener(listener);
        return transImageViewHolder;
    }


    public interface OnImageClickListener {
        /**
         * Receives the clicked image's path and its adapter position.
         */
        void onImageClick(String imagePath, int position);
    }
}
