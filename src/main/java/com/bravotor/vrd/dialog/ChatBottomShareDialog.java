/*
 * Bottom sheet offering download, email and share for a summary. A tap closes the sheet, calls the
 * matching listener method and reports a click event under one shared event name, with the option
 * as its label.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;

/**
 * Bottom Sheet Dialog
 **/
public class ChatBottomShareDialog extends BottomSheetDialog implements View.OnClickListener{

    public OnItemClickListener listener;

    public ChatBottomShareDialog(@NonNull Context context, String summaryContent) {
        super(context, R.style.BottomSheetDialogStyle);

        // The three option rows are looked up in this layout; if one were missing from it, the
        // click wiring below would throw.
        setContentView(R.layout.dialog_bottom_summary_share);

        findViewById(R.id.ll_download).setOnClickListener(this);
        findViewById(R.id.ll_email).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // Dismisses on any click first, even when no listener is set. The analytics event is sent
        // only when a listener exists.
        this.dismiss();
        int id = v.getId();
        if (id == R.id.ll_download) {
            if (listener != null) {
                listener.onDownload();
                LogReportUtils.getInstance().reportNew("gemini_page_summary_share", "click", "download");
            }
        } else if (id == R.id.ll_email) {
            if (listener != null) {
                listener.onEmail();
                LogReportUtils.getInstance().reportNew("gemini_page_summary_share", "click", "email");
            }
        } else if (id == R.id.ll_share) {
            if (listener != null) {
                listener.onShare();
                LogReportUtils.getInstance().reportNew("gemini_page_summary_share", "click", "share");
            }
        }
    }

    /**
     * Despite its name, this sets the listener for all three options.
     */
    public void setOnDownloadListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onDownload();

        void onEmail();
        void onShare();
    }

}
