/*
 * A bottom-sheet dialog that asks whether to resume or cancel and reports the choice through
 * ContinueDialogListener. The constructor inflates the layout, and the two buttons get their click
 * handlers only in onCreate, which runs the first time the dialog is shown. Each button dismisses
 * the sheet before it calls the listener.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

public class ContinueDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Log tag used for the lifecycle messages below.
     */
    public final String tag = "ContinueDialog";

    public TextView resumeView, cancelView;
    public final View contentView;

    public ContinueDialogListener listener;

    /**
     * Receives the user's choice; the listener may be null, and then clicks only dismiss the
     * dialog.
     */
    public interface ContinueDialogListener {
        void onClickContinue();

        void onClickCancel();
    }

    public ContinueDialog(@NonNull Context context, ContinueDialogListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_record_continue, null);
        setContentView(contentView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(tag, "onAttachedToWindow");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(tag, "onCreate");

        // The views are looked up here rather than in the constructor, so resumeView and
        // cancelView stay null until the dialog has been created by a show call.
        resumeView = contentView.findViewById(R.id.btn_resume);
        cancelView = contentView.findViewById(R.id.tv_cancel);

        resumeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LogUtil.d(tag, "onStart");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_resume) {
            // Dismissing first means the listener runs with the sheet already closing, so it can
            // open another dialog without stacking on this one.
            dismiss();
            if (listener != null) {
                listener.onClickContinue();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onClickCancel();
            }
        }
    }

    /**
     * Replaces the listener passed to the constructor; later clicks go to the new one.
     */
    public void setContinueDialogListener(ContinueDialogListener continueDialogListener) {
        this.listener = continueDialogListener;
    }
}
