/*
 * Shows a two-button prompt built from an inflated layout, and sends each button press first to a
 * log report and then to the caller's listener. The constructor makes the dialog itself the click
 * handler for both buttons, so onClick tells them apart by view id. Cancel dismisses the dialog
 * before notifying the listener. Confirm only reports and notifies, so the dialog stays open until
 * the listener closes it.
 */
package com.bravotor.plat.communication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.communication.R;
import com.bravotor.util.log.LogReportUtils;

public class AdsTipsDialog extends Dialog implements View.OnClickListener {

    public MaterialButton cancelButton, confirmButton;
    public final OnButtonListener listener;

    public AdsTipsDialog(Context context, OnButtonListener listener) {
        this(context, R.style.CommonDialogStyle, listener);
    }

    public AdsTipsDialog(Context context, int themeResId, OnButtonListener listener) {
        super(context, themeResId);
        this.listener = listener;
        // Android requires requestWindowFeature before setContentView, so the title bar is removed
        // before the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_ads_tips, null);
        setContentView(view);

        // findViewById only finds these buttons after setContentView has attached the layout;
        // called earlier, the lookups return null.
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            LogReportUtils.getInstance().report("show_ads_cancel","","");

            dismiss();
            // The listener may be null, so each callback is guarded.
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.btn_confirm) {
            LogReportUtils.getInstance().report("show_ads_confirm","","");

            if (listener != null) {
                listener.onConfirm();
            }
        }
    }


    public interface OnButtonListener {
        void onConfirm();

        void onCancel();
    }

}
