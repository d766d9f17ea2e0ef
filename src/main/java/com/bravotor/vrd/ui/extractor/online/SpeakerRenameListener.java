/*
 * Writes results of the speaker rename dialog back into the presenter's sentence list and the
 * activity's speaker adapter. A single rename replaces the row at renamePosition, and a multiple
 * rename replaces the whole list. Either way the activity's speakerMap becomes the dialog's map,
 * so the adapter shows the new labels.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.vrd.dialog.ExtractorRenameDialog;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

import java.util.List;

class SpeakerRenameListener implements ExtractorRenameDialog.ExtractorRenameDialogListener {
    public final AiTranscriptActivity activity;

    public SpeakerRenameListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public void renameSingle(ExtractorSentence extractorSentence) {
        ExtractorSentence renameSingle = this.activity.getPresenter().renameSingle(extractorSentence);
        List<ExtractorSentence> extractorSentenceList = this.activity.getPresenter().getExtractorSentenceList();
        // A null result, list or map leaves the adapter and speakerMap unchanged.
        if (renameSingle == null || extractorSentenceList == null || this.activity.speakerMap == null) {
            return;
        }
        // renamePosition was set by SpeakerAdapterCallback.createDialog when this dialog opened,
        // so it indexes the renamed row.
        extractorSentenceList.set(this.activity.renamePosition, renameSingle);
        this.activity.speakerMap = this.activity.renameDialog.getMap();
        this.activity.speakerAdapter.setMap(this.activity.speakerMap);
        this.activity.speakerAdapter.submitList(extractorSentenceList);
        this.activity.speakerAdapter.notifyItemChanged(this.activity.renamePosition);
    }

    @Override
    public void renameMultiple(ExtractorRename extractorRename) {
        List<ExtractorSentence> renameMultiple = this.activity.getPresenter().renameMultiple(extractorRename);
        List<ExtractorSentence> extractorSentenceList = this.activity.getPresenter().getExtractorSentenceList();
        if (renameMultiple == null || extractorSentenceList == null || this.activity.speakerMap == null) {
            return;
        }
        // The presenter's list is refilled in place rather than replaced, so every reference to it
        // sees the new contents.
        extractorSentenceList.clear();
        extractorSentenceList.addAll(renameMultiple);
        this.activity.speakerMap = this.activity.renameDialog.getMap();
        this.activity.speakerAdapter.setMap(this.activity.speakerMap);
        this.activity.speakerAdapter.submitList(extractorSentenceList);
        // A full refresh, because any row may carry a renamed speaker.
        this.activity.speakerAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeDialog() {
        if (this.activity.renameDialog != null) {
            this.activity.renameDialog.dismiss();
        }
    }
}
