/*
 * Defines what the agent chat screen and its presenter exchange. The view gets chat lists, the
 * send-enabled flag, a request to close, and the export result. The presenter offers chat task
 * operations for the voice record bound through initChats, along with language lookup and file
 * export.
 */
package com.bravotor.vrd.ui.extractor.agent;

import android.net.Uri;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.recorder.bean.LanguageInfo;

import java.io.File;
import java.util.List;

public interface IAgentChatContract {
    interface IAgentChatView extends TypeMarker<Object> {
        void refreshChats(List<AgentChatInfo> chatInfos);

        void isCanSendMessage(Boolean canSend);

        void finishPage();

        /**
         * In AgentChatPresenter, type echoes contentToMDFile's argument and file is summary.md,
         * reported even if writing failed.
         */
        void toMDFileResult(int type, File file);
    }

    interface IAgentChatPresenter extends IPresenter<IAgentChatView> {
        /**
         * The implementation needs this first; most other task calls do nothing until a record is
         * bound.
         */
        void initChats(LanguageInfo languageInfo);

        void sendMessage(String msg);

        void stopGenerate();

        void ding(AgentChatInfo chat);

        void editChatContent(AgentChatInfo chat, String content);

        void reRefresh(AgentChatInfo chatInfo);

        long getUnReportTime();

        boolean isReportComplete();

        void feedLike(boolean isLike);

        boolean isInitSummarying();

        void reUploadVoice();

        LanguageInfo getVoiceTranscriptLanguage(VoiceInfo voiceInfo);

        void stopTask();

        /**
         * In AgentChatPresenter, fileType 1 turns markdown into plain text before writing.
         */
        void saveContentToUri(Uri fileUri, String content, int fileType);

        void contentToMDFile(int type, String content);
    }

}
