/*
 * Connects the plain transcript adapter to the activity. State queries are answered from activity
 * fields (play position, play status, edit mode), and click types become actions: 1 reports a
 * copy, 2 deletes an AI result, 3 enters edit mode, 5 adds an image, 10 seeks and plays, 11
 * unpins, and any other type is ignored. Edited text and the sentence chosen for images are stored
 * on the activity for later saving.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.dialog.ImagePickDialog;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.ui.extractor.adapter.TranscriptListAdapter;
import com.bravotor.vrd.ui.extractor.main.ExtractorPlayView;
import com.bravotor.vrd.ui.setting.image.ImagePreviewActivity;

import java.util.HashMap;

class TranscriptClickListener implements TranscriptListAdapter.OnTranscriptClickListener {
    public final AiTranscriptActivity activity;

    public TranscriptClickListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public int getAudioPlayPosition() {
        return this.activity.playPosition;
    }

    @Override
    public boolean isAudioPlaying() {
        return this.activity.playView.getPlayStatus() == ExtractorPlayView.PLAY_PLAY;
    }

    @Override
    public boolean isShowOnlineTrans() {
        return false;
    }

    @Override
    public boolean isShowTransTools() {
        return true;
    }

    @Override
    public boolean isTransEditEnable() {
        return this.activity.transEditMode;
    }

    @Override
    public void onClickCallback(int clickType, int position, ExtractorSentence extractorSentence) {
        if (clickType == 1) {
            this.activity.reportOptionClick("copy");
            return;
        } else if (clickType == 2) {
            this.activity.getPresenter().deleteGpt(extractorSentence, this.activity.playView.isSpeakerChecked());
            // Deleting a type 20 entry brings back the top bar that offers the summary.
            if (extractorSentence.type == 20) {
                this.activity.showGeminiSummaryView();
                return;
            }
            return;
        } else if (clickType == 3) {
            this.activity.setTranscriptEditMode(false);
            this.activity.reportOptionClick("txt_edit");
            return;
        } else if (clickType == 5) {
            this.activity.reportOptionClick("img_add");
            this.activity.currentSentence = extractorSentence;
            // Five images per sentence is the cap: at five or more a toast shows and no picker
            // opens. The sentence is stored first so that a later image result lands on it.
            if (this.activity.currentSentence != null && this.activity.currentSentence.insertImages != null && this.activity.currentSentence.insertImages.size() >= 5) {
                ToastUtils.showShort(this.activity, R.string.you_have_reach_max_images);
                return;
            }
            if (this.activity.imagePickDialog == null) {
                // The picker dialog is built once and reused.
                this.activity.imagePickDialog = new ImagePickDialog(this.activity, new ImagePickListener(this.activity));
            }
            this.activity.imagePickDialog.show();
            return;
        } else if (clickType == 10) {
            // While editing, a tap only seeks when audio is already playing
            if (this.activity.playView == null || this.activity.transEditMode && this.activity.playView.getPlayStatus() != ExtractorPlayView.PLAY_PLAY) {
                return;
            }
            // Pause, seek to the sentence's start time cast to int, then play; outside edit mode a
            // tap starts playback even when paused.
            this.activity.playView.pauseAudio();
            this.activity.playView.setAudioPlayProcess((int) extractorSentence.startTime);
            this.activity.playView.playAudio();
            return;
        } else if (clickType != 11) {
            return;
        }
        // Only click type 11 gets here, and it unpins the summary through deleteGemini.
        this.activity.getPresenter().deleteGemini(extractorSentence);
        this.activity.reportOptionClick("unpin");
    }

    @Override
    public void callBackEditInfo(String timeKey, String text) {
        if (this.activity.editedContent == null) {
            this.activity.editedContent = new HashMap<>();
        }
        // Keyed by the sentence's time key, so a second edit of the same sentence overwrites the
        // first. The map is sent by the save button and cleared on the next entry to edit mode.
        this.activity.editedContent.put(timeKey, text);
    }

    @Override
    public void onImageClickCallback(String imagePath, int position, ExtractorSentence extractorSentence) {
        // Stores the sentence so that a request-1003 result can replace its image list with the
        // one the preview returns.
        this.activity.currentSentence = extractorSentence;
        ImagePreviewActivity.start(this.activity, extractorSentence.insertImages, position, 1003);
    }
}
