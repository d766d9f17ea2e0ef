/*
 * Presenter for the cut screen. It reports the CUT sub-page type and its editor type string,
 * leaves initialize empty, and takes every other behaviour from BaseAudioEditPresenter.
 */
package com.bravotor.vrd.ui.edit.cut;

import android.content.Context;

import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditPresenter;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

public class AudioEditCutPresenter extends BaseAudioEditPresenter {
    public AudioEditCutPresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
    }

    @Override
    public void initialize() {

    }

    @Override
    public final AudioClipRequestInfo.SubPageType getSubPageType() {
        return AudioClipRequestInfo.SubPageType.CUT;
    }

    @Override
    public final String getEditorType() {
        return "AudioEditCutActivity";
    }
}
