/*
 * Applies a language picked in the language dialog. It looks the index up in the online language
 * list, clears the transcript cache, saves the code for the voice, updates the activity's
 * languageInfo and then has the activity handler restart transcription.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.SelectListDialog;
import com.bravotor.vrd.entity.DialogItemEntity;
import com.bravotor.vrd.entity.OnlineLanguageInfo;
import com.bravotor.vrd.utils.LanguageSelectHelpUtil;

import java.util.List;

class LanguageSelectListener implements SelectListDialog.ItemListener {
    public final AiTranscriptActivity activity;

    public LanguageSelectListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public void onItemChanged(String flag, int index, DialogItemEntity dialogItemEntity) {
        List<OnlineLanguageInfo> onlineLanguageList = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        // An index past the end of the list, or a null entry, is ignored, and cache and language
        // stay as they were.
        if (onlineLanguageList == null || onlineLanguageList.size() <= index) {
            return;
        }
        OnlineLanguageInfo onlineLanguageInfo = onlineLanguageList.get(index);
        if (onlineLanguageInfo == null) {
            return;
        }
        this.activity.getPresenter().clearTranscriptCache(false, 0);
        TranscriptManagerHelpUtils.saveVoiceLanguageCode(this.activity.languageInfo.voiceInfo, onlineLanguageInfo.getLanguage_code());
        this.activity.languageInfo.languageCode = onlineLanguageInfo.getLanguage_code();
        this.activity.languageInfo.languageValue = onlineLanguageInfo.getLanguage_name();
        // Message 1 reaches the activity handler after 200 ms and calls startTranscription with
        // the updated languageInfo; onDestroy drops it if the screen closes first.
        this.activity.handler.sendEmptyMessageDelayed(1, 200L);
    }
}
