/*
 * Reloads the records in the background. It queries records with the given sort and marks each one
 * with its summary state from the chat task manager's status map, using the same mapping as
 * ChatStatusConsumer type 0. It then replaces the presenter's cached voiceInfoList with the
 * result. Finally it posts a CallbackRunnable with the position and list to the main thread.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.engine.CallbackRunnable;
import com.bravotor.vrd.business.transcript.ChatTaskManager;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class QueryListRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter presenter;
    public final /* synthetic */ int sort;
    public final /* synthetic */ int position;

    public /* synthetic */ QueryListRunnable(BaseAudioListPresenter baseAudioListPresenter, int sort, int position) {
        this.presenter = baseAudioListPresenter;
        this.sort = sort;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseAudioListPresenter baseAudioListPresenter = this.presenter;
        List<VoiceInfo> queryData = baseAudioListPresenter.queryData(this.sort);
        // Statuses are applied only when the query returned records and at least one task status
        // is known; otherwise records keep their stored alternate7.
        if (queryData != null && !queryData.isEmpty() && !ChatTaskManager.getInstance().mTaskStatusMap.isEmpty()) {
            ChatTaskManager.getInstance().mTaskStatusMap.forEach((id, status) -> {
                for (VoiceInfo voiceInfo : queryData) {
                    // Records match by id string, so id 42 matches key "42"; a status outside the
                    // four handled groups leaves alternate7 as stored.
                    if (!voiceInfo.getId().toString().equals(id)) {
                        continue;
                    }
                    // progress and start both map to SummaryIng; stop puts the row back to Record.
                    if ("success".equals(status)) {
                        voiceInfo.setAlternate7("SummarySuccess");
                    } else if ("progress".equals(status) || "start".equals(status)) {
                        voiceInfo.setAlternate7("SummaryIng");
                    } else if ("fail".equals(status)) {
                        voiceInfo.setAlternate7("SummaryFail");
                    } else if ("stop".equals(status)) {
                        voiceInfo.setAlternate7("Record");
                    }
                }
            });
        }
        ArrayList arrayList = baseAudioListPresenter.voiceInfoList;
        arrayList.clear();
        // queryData must be non-null here, because the null check above guards only the status
        // step and the cache has already been cleared.
        arrayList.addAll(queryData);
        if (baseAudioListPresenter.getMainHandler() != null) {
            baseAudioListPresenter.getMainHandler().post(new CallbackRunnable(this.position, 1, baseAudioListPresenter, queryData));
        }
    }
}
