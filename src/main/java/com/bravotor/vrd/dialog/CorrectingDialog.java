/*
 * A title-less plain dialog that shows the fixed correcting layout and has no behaviour of its
 * own; the one-argument constructor applies the common dialog theme.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bravotor.voicerecorder.R;

public class CorrectingDialog extends Dialog {

    public CorrectingDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CorrectingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = R.layout.dialog_correcting;
        final View view = inflater.inflate(layout, null);
        setContentView(view);
    }
}
