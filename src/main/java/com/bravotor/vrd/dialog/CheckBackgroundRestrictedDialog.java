/*
 * Title-less dialog with cancel and settings buttons that passes each tap on to a listener.
 * onClick never dismisses the dialog, so closing it is left to the listener.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bravotor.voicerecorder.R;

/**
 * 检查后台是否被杀死
 */
public class CheckBackgroundRestrictedDialog extends Dialog implements View.OnClickListener {

    public OnBtnClickListener listener;

    /**
     * Delegates to the themed constructor for the view setup, then stores the listener. A dialog
     * built through the other constructor ignores taps until the public field is set.
     */
    public CheckBackgroundRestrictedDialog(@NonNull Context context, OnBtnClickListener listener) {
        this(context, R.style.CommonDialogStyle);
        this.listener = listener;
    }

    public CheckBackgroundRestrictedDialog(@NonNull Context context, int theme) {
        super(context, theme);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_check_back_restrict, null));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
    }


    @Override  public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.cancel();
            }
        } else if (id == R.id.btn_setting) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface OnBtnClickListener {
        void cancel();

        void onConfirm();
    }
}
