/*
 * Serves the main edit screen by sending export and exit commands to the business logic layer as
 * numeric request codes. Export uses code 7, and its reply arrives in onSuccess, which turns it
 * into a returnMainPage call on the view. Exiting sends code 1020 synchronously and then releases
 * the wave data.
 */
package com.bravotor.vrd.ui.edit.main;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.utils.RecordUtils;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioExportRequestInfo;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditPresenter;
import com.bravotor.vrd.ui.edit.base.IBaseAudioEditContract;

import java.util.List;

public class AudioEditMainPresenter extends BaseAudioEditPresenter {
    public AudioEditMainPresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
    }

    @Override
    public final String getEditorType() {
        return "AudioEditMainActivity";
    }

    @Override
    public final AudioClipRequestInfo.SubPageType getSubPageType() {
        // Null marks this presenter as the main page, not a sub-page.
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void exitsEdit() {
        // The base exit runs first, then code 1020. If 1020 fails the error is only printed and
        // the wave data is still released.
        super.exitsEdit();
        BusinessRequest request = new BusinessRequest(1020, null, null, getMainHandler(), this);
        try {
            businessLogicApi.syncSet(audioEditLogicName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

        releaseWaveData();
    }

    public void releaseWaveData() {
        // Code 3003 goes to the audio manager logic, which made the wave data (3002), on the async
        // handler to release it. Failures are only printed.
        BusinessRequest businessRequest = new BusinessRequest(3003, null, null, getAsyncHandler(), this);
        try {
            businessLogicApi.get(audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {

    }

    /**
     * 导出编辑音频结果
     * @param isNeedConcat 是否需要拼接处理
     */
    @Override
    public void exportEditAudio(boolean isNeedConcat) {
        AudioExportRequestInfo requestInfo = new AudioExportRequestInfo();
        // Each export gets a new .wav path. exportSingleFile set to true asks for all clips as one
        // file; false keeps them separate.
        String exportPath = RecordUtils.getExportFilePath(".wav");
        requestInfo.exportFilePath = exportPath;
        requestInfo.exportSingleFile = isNeedConcat;

        BusinessRequest editRequest = new BusinessRequest(7, requestInfo, null, getMainHandler(), this);
        try {
            // Unlike exitsEdit's syncSet call, the reply comes back through onSuccess with code 7.
            // If sending throws, the view gets null, which closes its loader and shows the failure
            // toast.
            businessLogicApi.set(audioEditLogicName, editRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
            getPresenterView().returnMainPage(null);
        }
    }

    @Override
    public void onSuccess(Object result, IRequest request) {
        super.onSuccess(result, request);
        // Only code 7 is handled here, and any result that is not a List is treated as a failed
        // export.
        if (request.getRequestCode() == 7) {
            if (result != null && result instanceof List) {
                List<String> filePaths = (List<String>) result;
                getPresenterView().returnMainPage(filePaths);
            } else {
                getPresenterView().returnMainPage(null);
            }
        }
    }

    @Override
    public void onProgress(Object result, IRequest request) {
        super.onProgress(result, request);
    }

    @Override
    public void onFailure(int code, String errorMsg, IRequest request) {
        super.onFailure(code, errorMsg, request);
    }
}
