/*
 * Shows an untitled confirmation dialog for switching recording mode. Cancel only closes it;
 * confirm hands the mode given at construction to OnSwitchModeListener and then closes it.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bravotor.voicerecorder.R;

public class SwitchRecordModeDialog extends Dialog {
    public TextView cancelView;
    public TextView confirmView;
    public OnSwitchModeListener listener;
    public int mode;

    public SwitchRecordModeDialog(Context context, int mode, OnSwitchModeListener listener) {
        // The chained constructor builds the views first and mode and listener are assigned
        // afterwards. The click handlers read them only at click time.
        this(context, R.style.CommonDialogStyle);
        this.mode = mode;
        this.listener = listener;
    }

    public SwitchRecordModeDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_record_mode, null);
        setContentView(view);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        // Cancel closes without a callback, so the caller's mode stays as it was.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode passed back is the one given at construction, not anything picked in
                // this dialog.
                if (listener != null) {
                    listener.onConfirm(mode);
                }
                dismiss();
            }
        });
    }

    public interface OnSwitchModeListener {
        void onConfirm(int mode);
    }
}
