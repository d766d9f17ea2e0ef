/*
 * Binds one image path: Glide loads it into the image view with rounded corners, and each bind
 * attaches a click handler that carries the path and position.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TransImageViewHolder extends BaseViewHolder<String> {

    public final ImageView imageView;
    public TransImageListAdapter.OnImageClickListener listener;

    public TransImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img);
    }

    @Override
    public void updateHolder(String data) {

    }

    public void setOnImageClickListener(TransImageListAdapter.OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateHolder(String data, int position) {
        Glide.with(imageView.getContext())
                .load(data)
                .transform(new RoundedCornersTransformation(imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_4), 0))
                .into(imageView);
        // A new handler is made on every bind, so it holds this bind's path and position rather
        // than those of an earlier item.
        imageView.setOnClickListener(new TransImageClickListener(this,data,position));
    }

}
