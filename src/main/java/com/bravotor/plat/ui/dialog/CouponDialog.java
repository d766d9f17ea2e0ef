/*
 * Rating prompt with two buttons: rate opens the Google Play rating page and cancel does not. Both
 * buttons record the choice through RateUtils, dismiss the dialog and send a report event.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bravotor.plat.ui.R;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.RateUtils;
import com.bravotor.util.log.LogReportUtils;

/**
 * 评分提示dialog
 */
public class CouponDialog extends Dialog implements View.OnClickListener {

    public CouponDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CouponDialog(Context context, int theme) {
        super(context, theme);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_coupon,null));
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rate) {
            CommonUtils.openGooglePlayForRating(getContext());
            // The boolean passed to clickRate is false for rate and true for cancel; this is the
            // only difference in what RateUtils receives.
            RateUtils.clickRate(getContext(), false);
            this.dismiss();
            LogReportUtils.getInstance().report("rating_btn","rating","playRating");
        } else if (view.getId() == R.id.btn_cancel) {
            RateUtils.clickRate(getContext(), true);
            this.dismiss();
            LogReportUtils.getInstance().report("rating_btn","rating_cancel","");
        }
    }
}
