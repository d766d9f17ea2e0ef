/*
 * Receives the outcome of an audio editor format conversion, which VoiceProcessingModule starts
 * for sources it detects as MP3. On success it marks the output's entry as a normal recording,
 * counts one format conversion use and reports success. On failure it marks the entry as failed
 * and reports a 400 failure. Progress is only logged, and cancellation does nothing here.
 */
package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.utils.InterceptUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioProcessingInfo;

class FormatTransformCallback implements OnTransformCallBack {
    public final VoiceProcessingModule module;
    public final AudioProcessingInfo info;
    public final IRequest request;

    public FormatTransformCallback(VoiceProcessingModule voiceProcessingModule, AudioProcessingInfo audioProcessingInfo, IRequest request) {
        this.module = voiceProcessingModule;
        this.info = audioProcessingInfo;
        this.request = request;
    }

    @Override
    public void onSuccess(String path) {
        LogUtil.d("VoiceProcessingModule", "onSuccess: " + path);
        // The entry is looked up by the output path, so a database entry for that path must
        // already exist.
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(this.info.outputFilePath, "Record", this.info.starStatus);
        try {
            // The use is counted before success is reported; if counting throws, the wrapped
            // exception escapes and no success is reported.
            InterceptUtils.getInstance().addInterceptTimes("formatConvertInterceptTimesKey", this.module.getContext());
        } catch (BusinessLogicException e) {
            throw new RuntimeException(e);
        }
        this.module.onSuccess(this.request, "success");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        LogUtil.d("VoiceProcessingModule", "onFail: " + errorCode + " " + errorMsg);
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(this.info.outputFilePath, "FormatConvertFail", this.info.starStatus);
        // Here the entry is marked failed first, and then the request fails with code 400.
        this.module.onFailure(this.request, 400, "format converter fail");
    }

    @Override
    public void onProgress(int progress) {
        LogUtil.d("VoiceProcessingModule", "onProgress: " + progress);
    }
}
