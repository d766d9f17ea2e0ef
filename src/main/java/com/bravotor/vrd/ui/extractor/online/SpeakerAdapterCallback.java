/*
 * Applies speaker-list adapter actions to the activity: deleting AI results, opening the
 * subscription page for more transcript, and opening the speaker rename dialog for a row.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.vrd.dialog.ExtractorRenameDialog;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.ui.extractor.main.SpeakerAdapter;

class SpeakerAdapterCallback implements SpeakerAdapter.SpeakerAdapterListener {
    public final AiTranscriptActivity activity;

    public SpeakerAdapterCallback(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void deleteGpt(ExtractorSentence extractorSentence) {
        this.activity.getPresenter().deleteGpt(extractorSentence, this.activity.playView.isSpeakerChecked());
        // Type 20 is the value onActivityResult uses to start the summary; after deleting such an
        // entry the top bar offers the summary again.
        if (extractorSentence.type == 20) {
            this.activity.showGeminiSummaryView();
        }
    }

    @Override
    public void deleteGeminiSummary(ExtractorSentence extractorSentence) {
        this.activity.getPresenter().deleteGemini(extractorSentence);
        this.activity.reportOptionClick("unpin");
    }

    @Override
    public void subViewMore() {
        // onActivityResult maps contentType 9 to a transcription restart on request 1000.
        this.activity.contentType = 9;
        LogReportUtils.getInstance().reportValueEndEvent("value_trans_view_more", PayUtils.isSubscribed());
        PayConfigManager.getInstance().openSubPageNew(this.activity);
        this.activity.reportOptionClick("buy");
    }

    @Override
    public void createDialog(int position) {
        // The rename dialog and its listener are created once and reused for every row.
        if (this.activity.renameDialog == null) {
            this.activity.renameDialog = new ExtractorRenameDialog(this.activity);
            this.activity.renameDialog.setExtractorRenameDialogListener(new SpeakerRenameListener(this.activity));
        }
        // An empty list or an out-of-range position opens nothing, yet the click is still
        // reported. renamePosition is set only when the dialog opens, so the rename listener
        // writes back to that row.
        if (this.activity.speakerAdapter.getCurrentList().size() > 0 && position >= 0 && position < this.activity.speakerAdapter.getCurrentList().size()) {
            ExtractorSentence extractorSentence = this.activity.speakerAdapter.getCurrentList().get(position);
            if (this.activity.speakerMap != null && extractorSentence != null) {
                this.activity.renamePosition = position;
                this.activity.renameDialog.init(this.activity.speakerMap, extractorSentence);
                this.activity.renameDialog.show();
            }
        }
        this.activity.reportOptionClick("speaker_name_edit");
    }
}
