/*
 * Sends the merge screen's edits to the audio edit business logic and returns the resulting clip
 * list. mergeAudioClip and removeAudioClip share one request object and set its request code and
 * parameter before each synchronous syncGet call. Each returns null when the logic layer throws
 * BusinessLogicException. The presenter is tied to the MERGE sub page and uses the activity's tag
 * as its editor type.
 */
package com.bravotor.vrd.ui.edit.merge;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipMergeRequestInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditPresenter;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

import java.util.List;

public class AudioEditMergePresenter extends BaseAudioEditPresenter {
    /**
     * Created with request code 0 and the main handler; the code is replaced before every call.
     */
    public final BusinessRequest request;

    public AudioEditMergePresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
        this.request = new BusinessRequest(0, null, null, getMainHandler(), null);
    }

    @Override
    public void initialize() {
    }

    @Override
    public final AudioClipRequestInfo.SubPageType getSubPageType() {
        return AudioClipRequestInfo.SubPageType.MERGE;
    }

    @Override
    public final String getEditorType() {
        return AudioEditMergeActivity.TAG;
    }

    @Override
    public List<AudioClipInfo> mergeAudioClip(List<String> pathList, String mergeInsertId) {
        if (pathList != null && pathList.size() > 0) {
            int requestCode = 2010;
            request.setRequestCode(requestCode);

            // The inherited list is emptied first, so it holds one entry per path from this call
            // only.
            clipRequestList.clear();

            for (String path : pathList) {
                AudioClipRequestInfo clipRequestInfo = new AudioClipRequestInfo();
                clipRequestInfo.filePath = path;
                clipRequestList.add(clipRequestInfo);
            }

            AudioClipMergeRequestInfo requestInfo = new AudioClipMergeRequestInfo();
            // "0" from the activity means insert at the front, and it is sent as a null clip id.
            if (mergeInsertId.equals("0")) {
                mergeInsertId = null;
            }

            requestInfo.audioClipId = mergeInsertId;
            requestInfo.audioClipRequestInfo = clipRequestList;
            request.setParameter(requestInfo);
            try {
                // Blocks until the logic layer answers, then casts its result to the clip list.
                return (List<AudioClipInfo>)businessLogicApi
                        .syncGet(audioEditLogicName, request);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
                return null;
            }
        }

        // An empty or null path list sends no request.
        return null;
    }

    @Override
    public List<AudioClipInfo> removeAudioClip(String clipId) {
        int requestCode = 2011;
        request.setRequestCode(requestCode);

        // Reuses the inherited request info and overwrites only its clip id.
        clipRequestInfo.audioClipId = clipId;
        request.setParameter(clipRequestInfo);

        try {
            return (List<AudioClipInfo>)businessLogicApi
                    .syncGet(audioEditLogicName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
            return null;
        }
    }
}
