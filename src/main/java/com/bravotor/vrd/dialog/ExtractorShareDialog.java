/*
 * Shows a bottom sheet of share actions for one recording and sends each tapped row either to a
 * direct action or to the host. The Drive upload, Gmail and open-with rows act at once on the
 * VoiceInfo stored by setVoiceInfo, and the Drive and Gmail rows skip their action while it is
 * null. The share-to row and the four provider rows instead hand a ShareType code to shareListener
 * and leave the work to the host. Every tap ends by dismissing the sheet.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.utils.SystemSettingUtils;

public class ExtractorShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * First group of rows, each found and wired to onClick in the constructor.
     */
    public LinearLayout linkLayout;
    public LinearLayout shareToLayout;
    public LinearLayout saveDeviceLayout;
    public LinearLayout uploadGoogleLayout;
    public LinearLayout gmailLayout;
    public LinearLayout setAsLayout;
    public LinearLayout openWithLayout;

    /**
     * Provider rows that only report a ShareType code to shareListener and do no sharing
     * themselves.
     */
    public LinearLayout gmailOptionLayout;
    public LinearLayout googleDriveLayout;
    public LinearLayout oneBoxLayout;
    public LinearLayout dropboxLayout;

    /**
     * Recording whose path, title and format the direct actions read; null until setVoiceInfo is
     * called.
     */
    public VoiceInfo voiceInfo;
    public ExtractorShareDialogListener shareListener;

    /**
     * Codes passed to shareType, for example GMAIL is 3 and SYSTEM, sent by the share-to row, is
     * 4; the listener decides what each destination does.
     */
    public interface ShareType {
        int GOOGLE_DRIVE = 0;
        int ONE_BOX = 1;
        int DROPBOX = 2;
        int GMAIL = 3;
        int SYSTEM = 4;
    }

    public interface ExtractorShareDialogListener {
        void shareType(int type);
    }

    /**
     * All eleven rows are inflated and bound here, so the view fields and setHideOpenWithAndSetAs
     * can be used before show.
     */
    public ExtractorShareDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_bottom_extractor_share, null);
        setContentView(view);

        linkLayout = (LinearLayout) findViewById(R.id.layout_share_by_link);
        shareToLayout = (LinearLayout) findViewById(R.id.ll_share_to);
        saveDeviceLayout = (LinearLayout) findViewById(R.id.layout_save_device);
        uploadGoogleLayout = (LinearLayout) findViewById(R.id.layout_upload_google);
        gmailLayout = (LinearLayout) findViewById(R.id.layout_send_gmail);
        setAsLayout = (LinearLayout) findViewById(R.id.layout_set_as);
        openWithLayout = (LinearLayout) findViewById(R.id.layout_open_with);

        gmailOptionLayout = (LinearLayout) findViewById(R.id.ll_gmail);
        googleDriveLayout = (LinearLayout) findViewById(R.id.ll_google_drive);
        oneBoxLayout = (LinearLayout) findViewById(R.id.ll_one_box);
        dropboxLayout = (LinearLayout) findViewById(R.id.ll_dropbox);

        linkLayout.setOnClickListener(this);
        shareToLayout.setOnClickListener(this);
        saveDeviceLayout.setOnClickListener(this);
        uploadGoogleLayout.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        setAsLayout.setOnClickListener(this);
        openWithLayout.setOnClickListener(this);

        gmailOptionLayout.setOnClickListener(this);
        googleDriveLayout.setOnClickListener(this);
        oneBoxLayout.setOnClickListener(this);
        dropboxLayout.setOnClickListener(this);
    }

    public void setExtractorShareDialogListener(ExtractorShareDialogListener listener) {
        this.shareListener = listener;
    }

    /**
     * Stores the recording that the Drive, Gmail and open-with rows use; it must be set before
     * those rows are tapped.
     */
    public void setVoiceInfo(VoiceInfo info, ExtractorCache cache) {
        this.voiceInfo = info;

    }

    public VoiceInfo getVoiceInfo() {
        return voiceInfo;
    }

    /**
     * Hides or shows the set-as and open-with rows together; GONE also removes the space they take
     * up in the layout.
     */
    public void setHideOpenWithAndSetAs(boolean hide) {
        if (hide) {
            openWithLayout.setVisibility(View.GONE);
            setAsLayout.setVisibility(View.GONE);
        } else {
            openWithLayout.setVisibility(View.VISIBLE);
            setAsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.layout_share_by_link) {
        } else if (vid == R.id.ll_share_to) {
            if (shareListener != null) {
                shareListener.shareType(ShareType.SYSTEM);
            }
        } else if (vid == R.id.layout_save_device) {
            dismiss();
        } else if (vid == R.id.layout_upload_google) {
            LogReportUtils.getInstance().report("click_share_upload_google_drive", null, null);
            if (voiceInfo != null) {
                // The file is offered under a display name built from title, a dot and format, so
                // if a title is Meeting and the format string is m4a the name is Meeting.m4a; the
                // package name aims the save at the Google Drive app.
                String voicePath = voiceInfo.getFilePath();
                SystemInteroperabilityUtils.saveToSystemApp(getContext(),
                        "com.google.android.apps.docs",
                        voicePath,
                        null,
                        "audio/*",
                        voiceInfo.getTitle() + "." + voiceInfo.getFormatString());
            }
            dismiss();
        } else if (vid == R.id.layout_send_gmail) {
            LogReportUtils.getInstance().report("click_share_send_gmail", null, null);
            if (voiceInfo != null) {
                String voicePath = voiceInfo.getFilePath();
                // Opens a Gmail compose with localized subject and body strings and attaches the
                // file under the same title.format name.
                CommonUtils.openGmailAudio(
                        getContext(),
                        getContext().getString(R.string.send_by_gmail_title),
                        getContext().getString(R.string.share_gmail_content),
                        voicePath,
                        voiceInfo.getTitle() + "." + voiceInfo.getFormatString());
            }
            dismiss();

        } else if (vid == R.id.layout_set_as) {
            LogReportUtils.getInstance().report("click_share_setting_to", null, null);
            dismiss();
        } else if (vid == R.id.layout_open_with) {
            LogReportUtils.getInstance().report("click_share_open method", null, null);
            SystemSettingUtils.openWithSystem(getContext(), voiceInfo);
            dismiss();
        } else if (vid == R.id.ll_gmail) {
            // Provider rows only forward a code; the host does the actual transfer in its
            // shareType callback.
            if (shareListener != null) {
                shareListener.shareType(ShareType.GMAIL);
            }
            dismiss();
        } else if (vid == R.id.ll_google_drive) {
            if (shareListener != null) {
                shareListener.shareType(ShareType.GOOGLE_DRIVE);
            }
            dismiss();
        } else if (vid == R.id.ll_one_box) {
            if (shareListener != null) {
                shareListener.shareType(ShareType.ONE_BOX);
            }
            dismiss();
        } else if (vid == R.id.ll_dropbox) {
            if (shareListener != null) {
                shareListener.shareType(ShareType.DROPBOX);
            }
        }
        // Runs after every branch, so the sheet closes on any tap, including rows whose branch
        // does not dismiss; a second dismiss after one in the branch has no further effect.
        dismiss();
    }
}
