/*
 * Split-page presenter. It adds a synchronous split call to the shared edit presenter and tags its
 * requests with the split editor type and the SPLIT sub-page.
 */
package com.bravotor.vrd.ui.edit.split;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditPresenter;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

import java.util.List;

/**
 * 文件分割编辑presenter，负责界面的更新、界面与逻辑的交互
 */
public class AudioEditSplitPresenter extends BaseAudioEditPresenter {
    public AudioEditSplitPresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
    }

    @Override
    public void initialize() {

    }

    @Override
    public final String getEditorType() {
        return "AudioEditSplitActivity";
    }

    @Override
    public final AudioClipRequestInfo.SubPageType getSubPageType() {
        return AudioClipRequestInfo.SubPageType.SPLIT;
    }

    @Override
    public List<AudioClipInfo> splitAudio(String clipId, long splitTimeBaseFile) {
        // Writes into the request object held by the base presenter, overwriting the values from
        // any earlier split.
        clipRequestInfo.audioClipId = clipId;
        clipRequestInfo.splitTimeBaseFile = splitTimeBaseFile;
        BusinessRequest businessRequest = new BusinessRequest(2009,
                clipRequestInfo, null, getMainHandler(), this);

        List<AudioClipInfo> clipInfos = null;
        try {
            // syncGet blocks until the logic layer answers, and the result is cast to a clip list
            // without a check. A BusinessLogicException is only printed and leaves null, which the
            // activity treats as a signal to keep its current list.
            clipInfos = (List<AudioClipInfo>) businessLogicApi.syncGet(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return clipInfos;
    }
}
