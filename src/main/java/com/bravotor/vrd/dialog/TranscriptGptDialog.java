/*
 * Shows a bottom sheet of transcript actions. Each tap is reported as a numeric type code through
 * TranscriptDialogClickListener, and the sheet then closes. initIsSpeaker hides the actions that
 * do not apply to speaker-split transcripts.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

public class TranscriptGptDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * onClick calls it without a null check, so it must be non-null.
     */
    public final TranscriptDialogClickListener listener;

    public LinearLayout layoutTranslate;
    public LinearLayout layoutFormat;
    public LinearLayout layoutRewrite;

    public LinearLayout layoutSummary;
    public LinearLayout layoutCorrect;
    public LinearLayout layoutTakeAway;
    public LinearLayout layoutToDoLists;

    public TranscriptGptDialog(Context context, TranscriptDialogClickListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_transcript_gpt, null);
        setContentView(view);

        layoutTranslate = findViewById(R.id.layout_translate);
        layoutFormat = findViewById(R.id.layout_format);
        layoutRewrite = findViewById(R.id.layout_rewrite);

        layoutSummary = findViewById(R.id.layout_summary);
        layoutCorrect = findViewById(R.id.layout_correct);
        layoutTakeAway = findViewById(R.id.layout_take_away);
        layoutToDoLists = findViewById(R.id.layout_to_do_lists);

        layoutTranslate.setOnClickListener(this);
        layoutFormat.setOnClickListener(this);
        layoutRewrite.setOnClickListener(this);

        layoutSummary.setOnClickListener(this);
        layoutCorrect.setOnClickListener(this);
        layoutTakeAway.setOnClickListener(this);
        layoutToDoLists.setOnClickListener(this);
    }

    /**
     * With isSpeaker true, only summary, take-away and to-do lists remain; those three are never
     * hidden here.
     */
    public void initIsSpeaker(boolean isSpeaker) {
        layoutTranslate.setVisibility(isSpeaker ? View.GONE : View.VISIBLE);
        layoutFormat.setVisibility(isSpeaker ? View.GONE : View.VISIBLE);
        layoutRewrite.setVisibility(isSpeaker ? View.GONE : View.VISIBLE);

        layoutCorrect.setVisibility(isSpeaker ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The codes are 1 summary, 2 take-away, 3 to-do lists, 5 correct, 6 translate, 7 format, 8
        // rewrite; 4 is not sent from this dialog.
        if (id == R.id.layout_summary) {
            listener.click(1);
        } else if (id == R.id.layout_correct) {
            listener.click(5);
        } else if (id == R.id.layout_take_away) {
            listener.click(2);
        } else if (id == R.id.layout_to_do_lists) {
            listener.click(3);
        } else if (id == R.id.layout_translate) {
            listener.click(6);
        } else if (id == R.id.layout_format) {
            listener.click(7);
        } else if (id == R.id.layout_rewrite) {
            listener.click(8);
        }
        // Runs for every click, after any listener call.
        dismiss();
    }

    public interface TranscriptDialogClickListener {
        void click(int type);
    }
}
