/*
 * Shows a fixed, title-less tip dialog with cancel and go buttons. Unlike the intercept dialog,
 * all of its content comes from the layout. Pressing either button dismisses the dialog and then
 * reports the choice to a listener, which may be null.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public class TranscriptOnlineTipsDialog extends Dialog implements View.OnClickListener {

    public MaterialButton cancelButton;
    public MaterialButton goButton;
    /**
     * Optional; onClick checks it for null before each callback.
     */
    public final TranscriptCloudClickListener clickListener;

    public TranscriptOnlineTipsDialog(@NonNull Context context,
                                      TranscriptCloudClickListener clickListener) {
        this(context, R.style.CommonDialogStyle, clickListener);
    }

    public TranscriptOnlineTipsDialog(@NonNull Context context, int themeResId,
                                      TranscriptCloudClickListener clickListener) {
        super(context, themeResId);
        this.clickListener = clickListener;
        // The feature request must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transript_online_tip, null);
        setContentView(view);
        this.cancelButton = findViewById(R.id.btn_cancel);
        this.goButton = findViewById(R.id.btn_go);
        cancelButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids act. Dismiss runs first, so the listener sees the dialog already
        // closed.
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            dismiss();
            if (clickListener != null) {
                this.clickListener.onCancel();
            }
        } else if (viewId == R.id.btn_go) {
            dismiss();
            if (clickListener != null) {
                this.clickListener.onGo();
            }
        }
    }

    /**
     * This is a separate type from the identically named interface in the intercept dialog, so one
     * class serves both only by implementing each.
     */
    public interface TranscriptCloudClickListener {
        void onCancel();

        void onGo();
    }
}
