/*
 * Shows a bottom sheet of share actions for one recording and sends each tapped row to its action.
 * Before the user taps, the caller sets the recording with setVoiceInfo and, for the link row,
 * sets shareByLinkListener. The constructor inflates the layout and makes the dialog the click
 * listener for all seven rows. Apart from the link row, every row first reports a click event and
 * stops if the subscription check intercepts; otherwise it runs its action and closes the sheet.
 * Saving to the device and setting a ringtone are handed to the VoiceShareDialogListener.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.utils.SystemSettingUtils;
import com.bravotor.vrd.utils.pay.PayInterceptorUtils;

/**
 * 录音文件分享弹框
 */
public class VoiceShareDialog extends BottomSheetDialog implements View.OnClickListener {
    public final VoiceShareDialogListener listener;
    public final Context context;
    /**
     * Rows of the share layout, looked up once in the constructor; setHideOpenWithAndSetAs shows
     * or hides the last two.
     */
    public LinearLayout shareByLinkLayout, shareToLayout, saveDeviceLayout, uploadGoogleLayout,
            sendGmailLayout, setAsLayout, openWithLayout;
    /**
     * Recording that every row acts on; it stays null until setVoiceInfo is called.
     */
    public VoiceInfo voiceInfo;
    /** Receives the result of the share-by-link sheet that the link row opens. */
    public ShareByLinkBottomSheet.OnShareByLinkListener shareByLinkListener;

    public VoiceShareDialog(Context context, VoiceShareDialogListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.listener = listener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_share, null);
        setContentView(view);
        // These lookups must come after setContentView, because findViewById searches the dialog's
        // content view.
        shareByLinkLayout = findViewById(R.id.layout_share_by_link);
        shareToLayout = findViewById(R.id.layout_share_to);
        saveDeviceLayout = findViewById(R.id.layout_save_device);
        uploadGoogleLayout = findViewById(R.id.layout_upload_google);
        sendGmailLayout = findViewById(R.id.layout_send_gmail);
        setAsLayout = findViewById(R.id.layout_set_as);
        openWithLayout = findViewById(R.id.layout_open_with);
        shareByLinkLayout.setOnClickListener(this);
        shareToLayout.setOnClickListener(this);
        saveDeviceLayout.setOnClickListener(this);
        uploadGoogleLayout.setOnClickListener(this);
        sendGmailLayout.setOnClickListener(this);
        setAsLayout.setOnClickListener(this);
        openWithLayout.setOnClickListener(this);
    }

    public VoiceInfo getVoiceInfo() {
        return voiceInfo;
    }

    public void setVoiceInfo(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_share_by_link) {
            // The new sheet gets the listener that is set at tap time, so assigning
            // shareByLinkListener later does not reach a sheet that is already open. This dialog
            // closes before the link sheet shows.
            ShareByLinkBottomSheet sheet = new ShareByLinkBottomSheet(context, voiceInfo);
            sheet.setOnShareByLinkListener(shareByLinkListener);
            dismiss();
            sheet.show();
        } else if (id == R.id.layout_share_to) {
            LogReportUtils.getInstance().report("click_share_to", null, null);
            // When the subscription check intercepts the tap, the method returns early, so no
            // share action runs and the dialog stays open.
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            dismiss();
            SystemSettingUtils.shareToSystem(getContext(), voiceInfo);
        } else if (id == R.id.layout_save_device) {
            LogReportUtils.getInstance().report("click_share_save_location", null, null);
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            // The listener may be null; with no listener, tapping this row only closes the dialog.
            if (listener != null) {
                listener.saveToDevice(voiceInfo);
            }
            dismiss();
        } else if (id == R.id.layout_upload_google) {
            LogReportUtils.getInstance().report("click_share_upload_google_drive", null, null);
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            if (voiceInfo != null) {
                String path = voiceInfo.getFilePath();
                SystemInteroperabilityUtils.saveToSystemApp(getContext(), "com.google.android.apps.docs",
                        path, null, "audio/*", voiceInfo.getTitle() + "." + voiceInfo.getFormatString());
            }
            dismiss();
        } else if (id == R.id.layout_send_gmail) {
            LogReportUtils.getInstance().report("click_share_send_gmail", null, null);
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            // Builds the attachment name the same way as the Drive row, and takes the mail's
            // subject and body from string resources.
            String path = voiceInfo.getFilePath();
            CommonUtils.openGmailAudio(getContext(), getContext().getString(R.string.send_by_gmail_title),
                    getContext().getString(R.string.share_gmail_content),
                    path, voiceInfo.getTitle() + "." + voiceInfo.getFormatString());
            dismiss();
        } else if (id == R.id.layout_set_as) {
            LogReportUtils.getInstance().report("click_share_setting_to", null, null);
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            if (listener != null) {
                listener.openSettingRingtoneDialog(voiceInfo);
            }
            dismiss();
        } else if (id == R.id.layout_open_with) {
            LogReportUtils.getInstance().report("click_share_open method", null, null);
            if (PayInterceptorUtils.interceptSubscription(context)) {
                return;
            }
            SystemSettingUtils.openWithSystem(getContext(), voiceInfo);
            dismiss();
        }
    }

    /**
     * Hides or shows the open-with and set-as rows together; GONE also removes the space they take
     * in the layout.
     */
    public void setHideOpenWithAndSetAs(boolean isHide) {
        if (isHide) {
            openWithLayout.setVisibility(View.GONE);
            setAsLayout.setVisibility(View.GONE);
        } else {
            openWithLayout.setVisibility(View.VISIBLE);
            setAsLayout.setVisibility(View.VISIBLE);
        }
    }


}
