/*
 * Offers a bottom sheet with three rows for setting a recording as the ringtone, notification or
 * alarm sound. Each row dismisses the sheet and passes the matching RingtoneManager type constant
 * to a callback given at construction.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.media.RingtoneManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

/**
 * 设置铃声选项
 */
public class VoiceInfoSettingRingtoneDialog extends BottomSheetDialog implements View.OnClickListener {

    public LinearLayout ringtoneLayout, notificationLayout,alarmLayout;
    /**
     * Must be non-null, since onClick calls it directly without a check.
     */
    public final IRingtoneClickCallback ringtoneCallback;

    public VoiceInfoSettingRingtoneDialog(@NonNull Context context,
                                          IRingtoneClickCallback ringtoneCallback) {
        super(context, R.style.BottomSheetDialogStyle);
        this.ringtoneCallback = ringtoneCallback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_more_setas, null);
        setContentView(view);
        this.ringtoneLayout = findViewById(R.id.layout_ringtone);
        this.notificationLayout = findViewById(R.id.layout_notification);
        this.alarmLayout = findViewById(R.id.layout_alarm);
        ringtoneLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        alarmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.layout_ringtone) {
            dismiss();
            // The value passed is a RingtoneManager TYPE_ constant, not a row position, despite
            // the parameter name itemIndex.
            ringtoneCallback.onClick(RingtoneManager.TYPE_RINGTONE);
        } else if (viewId == R.id.layout_notification) {
            dismiss();
            ringtoneCallback.onClick(RingtoneManager.TYPE_NOTIFICATION);
        } else if (viewId == R.id.layout_alarm) {
            dismiss();
            ringtoneCallback.onClick(RingtoneManager.TYPE_ALARM);
        }
    }

    public interface IRingtoneClickCallback {
        /**
         * Receives RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM, after the sheet
         * has already been dismissed.
         */
        void onClick(int itemIndex);
    }

}
