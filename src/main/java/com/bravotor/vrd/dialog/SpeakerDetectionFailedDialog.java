/*
 * Shows an untitled dialog reporting a failed speaker detection, with cancel and retry buttons.
 * Both close the dialog and then call the matching method on the listener passed at construction.
 * Building the dialog also clears a rate counter through RateUtils.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.bravotor.util.RateUtils;
import com.bravotor.voicerecorder.R;

public class SpeakerDetectionFailedDialog extends Dialog implements View.OnClickListener {
    public final SpeakerDetectionFailedClickListener listener;

    public MaterialButton cancelButton;
    public MaterialButton retryButton;

    public SpeakerDetectionFailedDialog(Context context, SpeakerDetectionFailedClickListener listener) {
        this(context, R.style.CommonDialogStyle, listener);
    }

    public SpeakerDetectionFailedDialog(Context context, int themeResId, SpeakerDetectionFailedClickListener listener) {
        super(context, themeResId);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_speaker_detection_failed, null);
        setContentView(dialogView);
        cancelButton = findViewById(R.id.btn_cancel);
        retryButton = findViewById(R.id.btn_retry);
        cancelButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // Runs whenever the dialog is constructed, even if it is never shown.
        RateUtils.clearRateCount(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons dismiss first and notify second, so a retry started from the callback
        // begins after this dialog is closed.
        if (id == R.id.btn_cancel) {
            dismiss();
            if (listener != null) {
                listener.onSpeakerDetectionFailedCancelClick();
            }
        } else if (id == R.id.btn_retry) {
            dismiss();
            if (listener != null) {
                listener.onSpeakerDetectionFailedRetryClick();
            }
        }
    }

    public interface SpeakerDetectionFailedClickListener {
        void onSpeakerDetectionFailedCancelClick();
        void onSpeakerDetectionFailedRetryClick();
    }
}
