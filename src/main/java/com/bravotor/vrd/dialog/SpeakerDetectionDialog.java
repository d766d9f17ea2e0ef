/*
 * Shows a modal, untitled dialog with a SpeakerDetectionView whose step progress the caller
 * updates through setProgress. Its cancel button is the only way out: it notifies the optional
 * SpeakerDetectionClickListener and then dismisses.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.extractor.main.SpeakerDetectionView;

public class SpeakerDetectionDialog extends Dialog implements View.OnClickListener {
    public SpeakerDetectionView detectionView;
    public SpeakerDetectionClickListener listener;

    public SpeakerDetectionDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public SpeakerDetectionDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speaker_detection, null);
        setContentView(view);
        // Back and outside touches do not close it, so closing always goes through the cancel
        // button and its callback.
        setCancelable(false);
        detectionView = findViewById(R.id.speaker_detection_view);
        MaterialButton cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
    }

    public interface SpeakerDetectionClickListener {
        void onSpeakerDetectionCancelClick();
    }

    /**
     * Forwards step and progress to the view unchanged; any range rules belong to
     * SpeakerDetectionView.
     */
    public void setProgress(int step, int progress) {
        detectionView.setStepProgress(step, progress);
    }

    public void setSpeakerDetectionClickListener(SpeakerDetectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is told before the dismiss, so it runs while the dialog is still showing.
        if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.onSpeakerDetectionCancelClick();
            }
            dismiss();
        }
    }
}
