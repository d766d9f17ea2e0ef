/*
 * Creates a shareable link for one recording. Tapping share starts a worker thread that requests a
 * client-credentials access token, uploads the recording's file and asks for a share link,
 * optionally password protected. The result or a failure goes to OnShareByLinkListener.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.ndk.NativeUtil;
import com.bravotor.plat.communication.entity.sharebylink.CreateTokenBean;
import com.bravotor.plat.communication.entity.sharebylink.GetItemIdBean;
import com.bravotor.plat.communication.util.CreateShareByLinkUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

public class ShareByLinkBottomSheet extends BottomSheetDialog {
    public static final int defaultValue = 0;

    public CheckBox passwordCheck;
    public EditText passwordEdit;
    public Button shareButton;
    public final VoiceInfo voiceInfo;
    public OnShareByLinkListener listener;

    public ShareByLinkBottomSheet(Context context, VoiceInfo voiceInfo) {
        super(context, R.style.CreateShareBottomSheetDialogStyle);
        this.voiceInfo = voiceInfo;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_by_link, null);
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        // Opens fully expanded, and skipping the collapsed state makes a swipe down hide the sheet
        // directly.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        setContentView(view);
        passwordCheck = findViewById(R.id.cb_set_password);
        passwordEdit = findViewById(R.id.et_password);
        shareButton = findViewById(R.id.btn_share);
        passwordCheck.setOnCheckedChangeListener(new ShareByLinkCheckListener(this));
        // The CreateShareByLinkUtils calls block on the network, so they run off the click thread.
        shareButton.setOnClickListener(v -> {
            new Thread(this::getShareLink).start();
        });
    }

    /**
     * Runs on the worker thread started by the share button, so both listener callbacks arrive on
     * that thread, not the UI thread.
     */
    public void getShareLink() {
        // Stays null when the checkbox is off, so getShareLink receives null for an unprotected
        // link.
        String password = null;
        if (passwordCheck.isChecked()) {
            password = passwordEdit.getText().toString();
        }
        CreateTokenBean bean = new CreateTokenBean();
        // If the native lookups throw, the credential fields stay unset and the token request
        // still runs.
        try {
            bean.client_id = NativeUtil.getClientId();
            bean.client_secret = NativeUtil.getClientSecret();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        bean.grant_type = "client_credentials";
        bean.scope = "https://graph.microsoft.com/.default";
        // Stays null when the request throws, and the empty check below then sends the flow to the
        // error callback.
        String token = null;
        try {
            token = CreateShareByLinkUtils.getInstance().getAccessToken(bean, NativeUtil.getTenantId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(token)) {
            // The upload name joins title and format with a dot, e.g. title "Lecture" and format
            // "m4a" give "Lecture.m4a".
            GetItemIdBean uploadBean = CreateShareByLinkUtils.getInstance().createUploadLink(token, voiceInfo.getTitle() + "." + voiceInfo.getFormatString(), voiceInfo.getFilePath());
            if (uploadBean != null) {
                String itemId = uploadBean.id;
                String siteId = uploadBean.parentReference.siteId;
                String shareLink = CreateShareByLinkUtils.getInstance().getShareLink(token, siteId, itemId, password);
                // Example: with the password box checked the text is "Link: " plus the link, a
                // newline, then "Password: " plus the typed value.
                String shareInfo = "Link: " + shareLink;
                if (passwordCheck.isChecked()) {
                    shareInfo = shareInfo + "\nPassword: " + password;
                }
                LogUtil.d("ShareByLinkBottomSheet", "shareLink:" + shareLink);
                if (listener != null) {
                    listener.onShareByLink(shareInfo);
                }
                // Returning here keeps the error callback below from also firing after a success.
                return;
            }
        }
        // Reached when no token was obtained or the upload step returned null.
        if (listener != null) {
            listener.onShareByLinkError();
        }
    }

    public void setOnShareByLinkListener(OnShareByLinkListener listener) {
        this.listener = listener;
    }

    /**
     * Only onShareByLink and onShareByLinkError are invoked in this class.
     */
    public interface OnShareByLinkListener {
        void startShareByLink();

        void onShareByLink(String shareLink);

        void onShareByLinkError();

        void endShareByLink();
    }


}
