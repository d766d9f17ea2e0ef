/*
 * Click handler that runs the optional confirm callback first and then dismisses the dialog, so
 * the dialog closes whether or not a listener was supplied.
 */
package com.bravotor.vrd.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/* 点击时回调确认并关闭对话框 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final DialogUtil.OnConfirmListener listener;
    public final AlertDialog dialog;

    public DialogConfirmClickListener(DialogUtil.OnConfirmListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // A null listener only skips the callback; the dismiss below still runs.
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }
}
