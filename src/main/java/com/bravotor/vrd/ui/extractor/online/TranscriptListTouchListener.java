/*
 * Switches the transcript list's auto-scroll on when a touch finds the list at its bottom and off
 * when it does not.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.view.MotionEvent;
import android.view.View;

import com.bravotor.util.log.LogUtil;

class TranscriptListTouchListener implements View.OnTouchListener {
    public final AiTranscriptActivity activity;

    public TranscriptListTouchListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // canScrollVertically(1) asks whether the list can still move down; false means the last
        // row is in view.
        if (!this.activity.transcriptList.canScrollVertically(1)) {
            LogUtil.i("AiTranscriptActivity", "onScrolled: canScroll----true");
            this.activity.autoScroll = true;
        } else {
            LogUtil.i("AiTranscriptActivity", "onScrolled: canScroll----false");
            this.activity.autoScroll = false;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and handles taps.
        return false;
    }
}
