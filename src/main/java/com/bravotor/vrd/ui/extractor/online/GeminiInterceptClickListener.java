/*
 * Handles the two buttons of the dialog shown before the agent chat opens: buy opens the
 * subscription page from the activity, and both buttons report a click event.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.vrd.dialog.TranscriptInterceptDialog;

class GeminiInterceptClickListener implements TranscriptInterceptDialog.TranscriptCloudClickListener {
    public final AiTranscriptActivity activity;
    /**
     * The constructor always sets 1, so events go out under gemini_dialog; only 0 would pick
     * trans_dialog.
     */
    public final int dialogType;

    public GeminiInterceptClickListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
        this.dialogType = 1;
    }

    @Override
    public void onCancel() {
        LogReportUtils.getInstance().reportNew(this.dialogType == 0 ? "trans_dialog" : "gemini_dialog", "click", "cancel");
    }

    @Override
    public void onGo() {
        PayConfigManager.getInstance().openSubPageNew(this.activity);
        LogReportUtils.getInstance().reportNew(this.dialogType == 0 ? "trans_dialog" : "gemini_dialog", "click", "buy");
    }
}
