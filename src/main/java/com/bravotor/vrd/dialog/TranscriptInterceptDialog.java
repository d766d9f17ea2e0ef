/*
 * Shows a title-less confirmation dialog for a cloud-processing step, with its icon, title and
 * description picked by an integer type in the constructor. Both buttons go to one click handler,
 * which closes the dialog and then tells an optional listener which choice was made; the choice is
 * not stored anywhere else.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public class TranscriptInterceptDialog extends Dialog implements View.OnClickListener {

    public MaterialButton cancelButton;
    public MaterialButton goButton;
    public ImageView typeIcon;
    public TextView titleView;
    public TextView descView;
    /**
     * May be null; each callback site checks it first, so the dialog also works as a plain notice
     * with no listener.
     */
    public final TranscriptCloudClickListener clickListener;

    /**
     * Uses the shared dialog style. Type 0 selects the transcription texts and any other value
     * selects the summary texts.
     */
    public TranscriptInterceptDialog(@NonNull Context context, int type,
                                     TranscriptCloudClickListener clickListener) {
        this(context, R.style.CommonDialogStyle, type, clickListener);
    }

    public TranscriptInterceptDialog(@NonNull Context context, int themeResId, int type,
                                     TranscriptCloudClickListener clickListener) {
        super(context, themeResId);
        this.clickListener = clickListener;
        // Must run before setContentView, because the window rejects feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transcript_intercept, null);
        setContentView(view);
        this.typeIcon = findViewById(R.id.iv_type_icon);
        this.titleView = findViewById(R.id.tv_title);
        this.descView = findViewById(R.id.tv_desc_tip);
        this.cancelButton = findViewById(R.id.btn_cancel);
        this.goButton = findViewById(R.id.btn_go);
        cancelButton.setOnClickListener(this);
        goButton.setOnClickListener(this);

        // type 0 is transcription, anything else is the Gemini summary
        typeIcon.setImageResource(type == 0 ? R.drawable.ic_trans_cloud : R.drawable.ic_gemini_cloud);
        // The title and description use the same type test as the icon, so all three always belong
        // to one mode.
        String title = getContext().getResources().getString(type == 0 ? R.string.transcript : R.string.summary_by_gemini);
        titleView.setText(title);
        String desc = getContext().getResources().getString(type == 0 ? R.string.transcirbe_inter_desc : R.string.ai_summary_by_gemini_desc);
        descView.setText(desc);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids do anything; clicks from other views are ignored. The dialog is
        // dismissed before the listener runs, so a listener that opens another screen or dialog
        // does not have this one left on top.
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            dismiss();
            if (clickListener != null) {
                this.clickListener.onCancel();
            }
        } else if (viewId == R.id.btn_go) {
            dismiss();
            if (clickListener != null) {
                this.clickListener.onGo();
            }
        }
    }

    public interface TranscriptCloudClickListener {
        void onCancel();

        void onGo();
    }
}
