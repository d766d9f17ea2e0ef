/*
 * Binds one image's path and list position at construction and, on click, passes both to the image
 * listener stored on the holder; clicks are dropped while that listener is null.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;

public final class TransImageClickListener implements View.OnClickListener {
    public final TransImageViewHolder holder;

    public final String path;

    public final int position;

    public TransImageClickListener(TransImageViewHolder transImageViewHolder, String path, int position) {
        this.holder = transImageViewHolder;
        this.path = path;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time rather than captured in the constructor, so a listener attached to
        // the holder later still gets the click.
        TransImageListAdapter.OnImageClickListener listener = holder.listener;
        if (listener != null) {
            listener.onImageClick(path, position);
        }
    }
}
