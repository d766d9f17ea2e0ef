/*
 * Shows a title-less notice, using the shared dialog style by default. Its only action is an OK
 * text that closes it, and it reports nothing back to the caller.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravotor.voicerecorder.R;

public class UnableGetMicDialog extends Dialog {

    public UnableGetMicDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public UnableGetMicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unable_get_mic, null);
        setContentView(view);
        // The OK control is a TextView, not a button. The layout must define tv_ok, because the
        // result is used without a null check.
        TextView okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
