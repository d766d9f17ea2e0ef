package com.bravotor.vrd.ui.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.bravotor.vrd.dialog.VoiceRecordDialog;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    @NonNull
    public final HomeBaseActivity activity;

    public HomeDismissListener(@NonNull HomeBaseActivity presenter) {
        this.activity = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        HomeBaseActivity activity = this.activity;
        // This listener took the dialog's own dismiss listener slot, so the dialog's cleanup runs
        // from here.
        if (dialog instanceof VoiceRecordDialog) {
            ((VoiceRecordDialog) dialog).onDismiss(dialog);
        }
        // Nothing more unless the dismiss happened while switching mode. In that case recording
        // starts again (in the new mode) 500 ms later.
        if (activity.switchingMode) {
            activity.mainHandler.postDelayed(() -> activity.startRecording(false), 500);
        }
    }
}
