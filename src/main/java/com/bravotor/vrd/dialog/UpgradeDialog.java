/*
 * Shows an upgrade prompt. The cancel button closes the dialog on its own, while the upgrade
 * button does nothing until a caller supplies a listener.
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

public class UpgradeDialog extends Dialog implements View.OnClickListener{

    /**
     * Public so callers can reach it. Its click action comes only from setCallListener.
     */
    public MaterialButton btn_upgrade;

    public UpgradeDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public UpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
        setContentView(view);
        btn_upgrade = (MaterialButton) findViewById(R.id.btn_upgrade);
        MaterialButton btn_cancel = (MaterialButton) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only cancel is wired to this handler; the upgrade button never reaches it.
        if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener on the upgrade button. The dialog is not dismissed for the
     * caller, so the listener must close it if needed.
     */
    public void setCallListener(View.OnClickListener listener) {
        btn_upgrade.setOnClickListener(listener);
    }
}
