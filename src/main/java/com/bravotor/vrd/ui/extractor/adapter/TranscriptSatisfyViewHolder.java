/*
 * Backs a satisfaction row with good, bad and close buttons and reports each tap to the transcript
 * listener as an event code with position 1 and no sentence; binding ignores the item.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;

import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

public class TranscriptSatisfyViewHolder extends BaseViewHolder<ExtractorSentence>
        implements View.OnClickListener {

    public TranscriptListAdapter.OnTranscriptClickListener listener;

    public TranscriptSatisfyViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.btn_good).setOnClickListener(this);
        itemView.findViewById(R.id.btn_bad).setOnClickListener(this);
        itemView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void updateHolder(ExtractorSentence item) {
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Starts at 7, so a click from a view with none of the three ids is reported like the good
        // button; bad maps to 8 and close to 9.
        int eventType = 7;
        if (id == R.id.btn_good) {
            eventType = 7;
        } else if (id == R.id.btn_bad) {
            eventType = 8;
        } else if (id == R.id.btn_close) {
            eventType = 9;
        }
        // Taps are dropped until setOnTranscriptClickListener supplies a listener.
        if (listener != null) {
            listener.onClickCallback(eventType, 1, null);
        }
    }

    public void setOnTranscriptClickListener(final TranscriptListAdapter.OnTranscriptClickListener listener) {
        this.listener = listener;
    }
}
