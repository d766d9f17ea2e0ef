/*
 * Forwards a click to the transcript listener held by the holder's adapter as event code 6, with
 * position -1 and no sentence, and does nothing while that listener is null.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;

public final class SubViewMoreClickListener implements View.OnClickListener {
    public final TranscriptListAdapter.SubViewMoreViewHolder holder;

    public SubViewMoreClickListener(TranscriptListAdapter.SubViewMoreViewHolder subViewMoreViewHolder) {
        this.holder = subViewMoreViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, so one set after this object was
        // built still receives the event.
        TranscriptListAdapter.OnTranscriptClickListener onTranscriptClickListener = holder.adapter.listener;
        if (onTranscriptClickListener != null) {
            onTranscriptClickListener.onClickCallback(6, -1, null);
        }
    }
}
