/*
 * Loading dialog that wraps show and dismiss as loading and loadingSuccess, with an optional
 * message line.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravotor.plat.ui.R;

public class LoadingDialog extends Dialog {
    public TextView loadingText;

    public LoadingDialog(Context context) {
        this(context, R.style.bs_fullScreenDialog);
    }

    public LoadingDialog(Context context, int style) {
        super(context, style);
        setContentView(LayoutInflater.from(context).inflate(R.layout.bs_dialog_loading, null));
        loadingText = findViewById(R.id.loading_txt);
    }

    public void loading() {
        show();
    }

    public void loadingSuccess() {
        dismiss();
    }

    /**
     * Overloads Dialog.setTitle rather than overriding it, so String arguments land here; an empty
     * or null title hides the text view instead of leaving a blank line.
     */
    public void setTitle(String title) {
        loadingText.setText(title);
        if (TextUtils.isEmpty(title)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
        }
    }
}
