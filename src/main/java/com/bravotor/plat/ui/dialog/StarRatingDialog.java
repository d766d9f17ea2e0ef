/*
 * Rate-us dialog with five star toggles and rate/cancel buttons. Star taps keep the toggles filled
 * from the first up to the tapped one. Rate then sends a five-star choice to
 * CommonUtils.openGooglePlayForRating and any other choice to an activity started by action
 * string, and both Rate and Cancel record the outcome through RateUtils before dismissing.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.R;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.RateUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;

public class StarRatingDialog extends Dialog implements View.OnClickListener {
    public TextView contentText;
    public MaterialButton rateButton;
    public MaterialButton cancelButton;
    public ToggleButton star1Button;
    public ToggleButton star2Button;
    public ToggleButton star3Button;
    public ToggleButton star4Button;
    public ToggleButton star5Button;

    public StarRatingDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public StarRatingDialog(Context context, int theme) {
        super(context, theme);
        // Must run before setContentView, since a window feature cannot be requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_rate_us, null));
        contentText = findViewById(R.id.content);
        rateButton = findViewById(R.id.btn_rate);
        cancelButton = findViewById(R.id.btn_cancel);
        // Appends an emoji to the text the layout supplied; it runs only in the constructor, so
        // once per dialog instance.
        contentText.setText(contentText.getText() + "😊");
        cancelButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        star1Button = findViewById(R.id.btn_star_1);
        star2Button = findViewById(R.id.btn_star_2);
        star3Button = findViewById(R.id.btn_star_3);
        star4Button = findViewById(R.id.btn_star_4);
        star5Button = findViewById(R.id.btn_star_5);

        star1Button.setOnClickListener(this);
        star2Button.setOnClickListener(this);
        star3Button.setOnClickListener(this);
        star4Button.setOnClickListener(this);
        star5Button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_rate) {
            // A star tap only checks the fifth toggle together with the other four, so this means
            // a five-star choice, and it stores isRate = true before opening the rating page. No
            // star chosen, or one to four, starts the activity named by the action string instead.
            if (star5Button.isChecked()) {
                SharedPreferencesUtils.putBoolean(getContext(), "isRate", true);
                CommonUtils.openGooglePlayForRating(getContext());
            } else {
                Intent intent = new Intent("com.bravotor.plat.communication.FeedbackActivity");
                getContext().startActivity(intent);
            }
            // Rate passes false and Cancel passes true, the only difference in how the two buttons
            // reach RateUtils.
            RateUtils.clickRate(getContext(), false);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            RateUtils.clickRate(getContext(), true);
            dismiss();
            LogReportUtils.getInstance().report("rating_btn", "rating_cancel", "");
        } else if (id == R.id.btn_star_1) {
            // A ToggleButton flips its own state before this listener runs, so each branch sets
            // all five states explicitly; tapping an already-lit star therefore keeps it lit, and
            // tapping star 3 always yields stars 1-3 on and 4-5 off.
            star1Button.setChecked(true);
            star2Button.setChecked(false);
            star3Button.setChecked(false);
            star4Button.setChecked(false);
            star5Button.setChecked(false);
        } else if (id == R.id.btn_star_2) {
            star1Button.setChecked(true);
            star2Button.setChecked(true);
            star3Button.setChecked(false);
            star4Button.setChecked(false);
            star5Button.setChecked(false);
        } else if (id == R.id.btn_star_3) {
            star1Button.setChecked(true);
            star2Button.setChecked(true);
            star3Button.setChecked(true);
            star4Button.setChecked(false);
            star5Button.setChecked(false);
        } else if (id == R.id.btn_star_4) {
            star1Button.setChecked(true);
            star2Button.setChecked(true);
            star3Button.setChecked(true);
            star4Button.setChecked(true);
            star5Button.setChecked(false);
        } else if (id == R.id.btn_star_5) {
            star1Button.setChecked(true);
            star2Button.setChecked(true);
            star3Button.setChecked(true);
            star4Button.setChecked(true);
            star5Button.setChecked(true);
        }
    }

}
