/*
 * Click handler that runs the confirm callback when one was given and otherwise finishes the
 * activity, so an activity used as a dialog closes on click when no listener is supplied.
 */
package com.bravotor.vrd.utils;

import android.app.Activity;
import android.view.View;

/* 点击时回调确认，没有回调时关闭Activity */
public final class DialogActivityClickListener implements View.OnClickListener {
    public final DialogUtil.OnConfirmListener listener;
    public final Activity activity;

    public DialogActivityClickListener(Activity activity, DialogUtil.OnConfirmListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        } else {
            activity.finish();
        }
    }
}
