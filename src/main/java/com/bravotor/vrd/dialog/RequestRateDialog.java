/*
 * Dialog that asks the user to rate the app or send feedback, with a label supplied by the caller.
 * Building the dialog records the last rate time and clears the rate count through RateUtils. Rate
 * closes this dialog and shows a StarRatingDialog; feedback closes it and opens FeedbackActivity.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.communication.activity.FeedbackActivity;
import com.bravotor.plat.ui.dialog.StarRatingDialog;
import com.bravotor.util.RateUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

public class RequestRateDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public TextView requestTypeView;
    public MaterialButton goRateButton;
    public MaterialButton feedbackButton;
    public StarRatingDialog starRatingDialog;

    public RequestRateDialog(Context context, String requestType) {
        this(context, R.style.CommonDialogStyle, requestType);
    }

    public RequestRateDialog(Context context, int themeResId, String requestType) {
        super(context, themeResId);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_request_rate, null));
        requestTypeView = findViewById(R.id.tv_request_type);
        goRateButton = findViewById(R.id.btn_go_rate);
        feedbackButton = findViewById(R.id.btn_feedback);
        goRateButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        requestTypeView.setText(requestType);
        // These two calls run at construction, so the rate bookkeeping is updated even if the
        // dialog is never shown.
        RateUtils.rememberLastRateTime(context);
        RateUtils.clearRateCount(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_go_rate) {
            // This dialog is closed before the star rating dialog appears, so the two are never on
            // screen together.
            this.dismiss();
            // The star dialog is created lazily on the first rate click and reused after that; it
            // is built from the stored constructor context.
            if (starRatingDialog == null) {
                starRatingDialog = new StarRatingDialog(this.context);
            }
            // The show time is recorded just before the star dialog is displayed.
            RateUtils.rememberShowTime(this.context);
            starRatingDialog.show();
            StarRatingHelpUtils.showStarRatingDialog();
        } else if (id == R.id.btn_feedback) {
            this.dismiss();
            FeedbackActivity.show(context);
        }
    }
}
