/*
 * Presents a feedback bottom sheet with two buttons, perfect and dissatisfied, whose clicks the
 * caller handles through one shared listener.
 */
package com.bravotor.vrd.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

public class FeedBackBottomSheet extends BottomSheetDialog {
    public Button perfectButton;
    public Button dissatisfiedButton;

    public FeedBackBottomSheet(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    /**
     * Buttons are looked up right after setContentView, so setOnButtonClickListener can be called
     * before show.
     */
    public FeedBackBottomSheet(@NonNull Context context, int theme) {
        super(context, theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_bottom_sheet_feed_back, null);
        setContentView(view);
        perfectButton = (Button) findViewById(R.id.btn_perfect);
        dissatisfiedButton = (Button) findViewById(R.id.btn_dissatisfied);
    }

    /**
     * Both buttons share this listener, which must tell them apart by view id, btn_perfect or
     * btn_dissatisfied; the sheet does not dismiss itself.
     */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        perfectButton.setOnClickListener(listener);
        dissatisfiedButton.setOnClickListener(listener);
    }
}
