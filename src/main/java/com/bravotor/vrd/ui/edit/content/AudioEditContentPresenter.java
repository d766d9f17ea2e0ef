/*
 * Presenter for the attribute editor. It writes the edit into clipRequestInfo, inherited from the
 * base presenter, and sends it synchronously to the audio edit business logic under the request
 * code chosen by the activity. The apply-all flag is stored on the same object, so it travels with
 * the next edit that is sent.
 */
package com.bravotor.vrd.ui.edit.content;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditPresenter;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

public class AudioEditContentPresenter extends BaseAudioEditPresenter {
    public static final String TAG = "AudioEditContentPresenter";

    /**
     * One request object is reused for every edit; each call overwrites its code and parameter.
     */
    public final BusinessRequest request = new BusinessRequest(0,null,null,getMainHandler(),null);

    public AudioEditContentPresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
    }

    @Override
    public void initialize() {

    }

    @Override
    public final AudioClipRequestInfo.SubPageType getSubPageType() {
        // The attribute editor has no sub-page type.
        return null;
    }

    @Override
    public final String getEditorType() {
        return "AudioEditContentActivity";
    }

    @Override
    public void setApplyAll(AudioClipRequestInfo.ChangeAttrType type, boolean isApplyAll) {
        // Only records the flag; nothing reaches the business logic until the next
        // setEditContentMsg.
        clipRequestInfo.changeAttrType = type;
        clipRequestInfo.applyAll = isApplyAll;
    }

    @Override
    public void setEditContentMsg(AudioClipRequestInfo.ChangeAttrType type,float progress, int requestCode) {
        try {
            request.setRequestCode(requestCode);
            clipRequestInfo.changeAttrType = type;
            clipRequestInfo.attrValue = progress;
            request.setParameter(clipRequestInfo);
            // A BusinessLogicException is only printed, so the activity gets no sign that the edit
            // failed.
            businessLogicApi.syncSet(audioEditLogicName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
}
