/*
 * A LinearLayout that inflates the image source layout into itself and sends taps on its camera
 * and photo buttons to the listener. It does no work itself, and the host decides what each choice
 * does. The listener is fixed at construction.
 */
package com.bravotor.plat.businessframe.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravotor.plat.businessframe.R;

/**
 * Lets the user pick the image source: camera or photo.
 */
public class SettingMethodDialog extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the user's choice, one call per tap.
     */
    public interface settingMethodListener {
        void clickCamera();

        void clickPhoto();
    }

    public LinearLayout cameraButton;
    public LinearLayout photoButton;


    public final settingMethodListener listener;

    public SettingMethodDialog(Context context, settingMethodListener listener) {
        super(context);
        // Passing true attaches the inflated layout under this view, so findViewById below can
        // find both buttons.
        LayoutInflater.from(context).inflate(R.layout.bl_bf_dialog_setting_method, this, true);
        cameraButton = findViewById(R.id.btn_camera);
        photoButton = findViewById(R.id.btn_photo);
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        this.listener = listener;
    }

    /**
     * Tells the buttons apart by view id; taps on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_camera) {
            listener.clickCamera();
        } else if (v.getId() == R.id.btn_photo) {
            listener.clickPhoto();
        }
    }
}
