/*
 * A bottom sheet that asks in which format to download a chat, text or Markdown, and passes the
 * chosen type code to OnDownloadTypeListener. Each click, including on the back button, closes the
 * sheet.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

public class DownloadChatDialog extends BottomSheetDialog implements View.OnClickListener {

    public final OnDownloadTypeListener listener;

    /**
     * Type codes sent to the listener: 1 for plain text, 2 for Markdown.
     */
    public interface DownloadType {
        int TXT = 1;
        int MARKDOWN = 2;
    }

    public LinearLayout txtLayout, markdownLayout;

    public DownloadChatDialog(@NonNull Context context, OnDownloadTypeListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.listener = listener;
        setContentView(R.layout.dialog_download_chat);

        findViewById(R.id.btn_back).setOnClickListener(this);
        txtLayout = findViewById(R.id.ll_txt);
        markdownLayout = findViewById(R.id.ll_markdown);
        txtLayout.setOnClickListener(this);
        markdownLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_txt) {
            if (listener != null) {
                listener.onDownloadType(DownloadType.TXT);
            }
        } else if (id == R.id.ll_markdown) {
            if (listener != null) {
                listener.onDownloadType(DownloadType.MARKDOWN);
            }
        }
        // Runs for every click id, so the back button, which has no branch above, just closes the
        // sheet.
        dismiss();
    }

    public interface OnDownloadTypeListener {
        void onDownloadType(int type);
    }
}
