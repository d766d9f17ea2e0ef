/*
 * Title-less confirmation dialog with cancel and apply buttons that reports the choice to a
 * listener. Building it also clears the stored rate count through RateUtils, whether or not the
 * dialog is ever shown.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.bravotor.util.RateUtils;
import com.bravotor.voicerecorder.R;

public class AutomaticGrammarCorrectionDialog extends Dialog implements View.OnClickListener {

    public final AutomaticCorrectionClickListener listener;

    public MaterialButton cancelButton;
    public MaterialButton applyButton;
    public String mDownloadLanguageCode;


    /**
     * Uses the common dialog style. The listener may be null, in which case the buttons only close
     * the dialog.
     */
    public AutomaticGrammarCorrectionDialog(@NonNull Context context, AutomaticCorrectionClickListener listener) {
        this(context, R.style.CommonDialogStyle, listener);
    }

    public AutomaticGrammarCorrectionDialog(@NonNull Context context, int theme, AutomaticCorrectionClickListener listener) {
        super(context, theme);
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_automatic_correction, null));

        cancelButton = findViewById(R.id.btn_cancel);
        applyButton = findViewById(R.id.btn_apply);


        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        // Runs on every construction, not when the dialog is shown or a button is pressed.
        RateUtils.clearRateCount(context);
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // Each button dismisses the dialog before notifying, so the listener runs while the
            // dialog is already closing.
            this.dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (id == R.id.btn_apply) {
            this.dismiss();
            if (listener != null) {
                listener.onApplyClick();
            }
        }
    }

    /**
     * Callbacks for the two buttons; exactly one fires per tap, after the dialog is dismissed.
     */
    public interface AutomaticCorrectionClickListener {

         void onCancelClick();

         void onApplyClick();
    }

}
