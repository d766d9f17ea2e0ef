/*
 * Bottom sheet offering save destinations (device, drive, gmail) and a back button. Every tap
 * dismisses the sheet first and then reports a numeric code to the SaveClickCallback, so the
 * callback runs with the sheet already closing.
 */
package com.bravotor.plat.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.plat.ui.R;

public class SaveDialog extends BottomSheetDialog implements View.OnClickListener {
    public final SaveClickCallback callback;
    /**
     * Held so the container it is placed into can be reached after setContentView.
     */
    public View contentView;

    public interface SaveClickCallback {
        // 1: device, 2: drive, 3: gmail, 4: back
        void onClick(int position);
    }

    public ImageView backButton;
    public LinearLayout deviceLayout;
    public LinearLayout driveLayout;//云盘
    public LinearLayout gmailLayout;

    public SaveDialog(Context context, SaveClickCallback callback) {
        super(context, R.style.BottomSheetDialogTheme);
        this.callback = callback;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_botton_save, null);
        // The parent only exists once setContentView has placed the view into the sheet's
        // container; clearing that container's background leaves only the inflated layout's own
        // background visible.
        this.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        backButton = findViewById(R.id.butt_back);
        deviceLayout = findViewById(R.id.layout_device);
        driveLayout = findViewById(R.id.layout_drive);
        gmailLayout = findViewById(R.id.layout_gmail);
        deviceLayout.setOnClickListener(this);
        driveLayout.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored, so no code is sent and the sheet stays up.
        if (v.getId() == R.id.butt_back) {
            dismiss();
            callback.onClick(4);
        } else if (v.getId() == R.id.layout_device) {
            dismiss();
            callback.onClick(1);
        } else if (v.getId() == R.id.layout_drive) {
            dismiss();
            callback.onClick(2);
        } else if (v.getId() == R.id.layout_gmail) {
            dismiss();
            callback.onClick(3);
        }
    }
}
