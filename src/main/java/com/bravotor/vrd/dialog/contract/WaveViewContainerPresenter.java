/*
 * Fetches waveform data for an audio file through the business-logic API, passes it to the view,
 * and posts duration lookups to the async handler. initialize must run before any request, because
 * it gets the API that receiveWaveData and releaseWaveData call. receiveWaveData stores the file
 * path so that releaseWaveData, which destroy runs, can free that file's data. Results come back
 * through the ICallback methods: an AudioWaveResponse through onProgress and a List through
 * onSuccess. Both are passed to the view only for the wave-data request code.
 */
package com.bravotor.vrd.dialog.contract;

import android.content.Context;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.GetRequestCode;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;
import com.bravotor.vrd.widget.waveview.mvp.IWaveViewContainerContract;

import java.util.ArrayList;
import java.util.List;

import tasks.ReceiveFileDurationTask;

public class WaveViewContainerPresenter extends BasePresenter<IWaveViewContainerContract.IWaveViewContainerView> implements IWaveViewContainerContract.IWaveViewContainerPresenter, ICallback {
    /**
     * Class name under which the business-logic API routes both the wave request and the release
     * request.
     */
    public final String audioManagerLogicName;
    public IBusinessLogicApi businessLogicApi;
    /**
     * Last path passed to receiveWaveData; it stays null until the first wave request.
     */
    public String currentFilePath;

    public WaveViewContainerPresenter(Context context, IWaveViewContainerContract.IWaveViewContainerView view) {
        super(context, view);
        this.audioManagerLogicName = AudioManagerBusinessLogic.class.getName();
    }

    @Override
    public void destroy() {
        releaseWaveData();
        super.destroy();
    }

    @Override
    public void initialize() {
        this.businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    }

    @Override
    public void receiveWaveData(String filePath, int startPosition) {
        this.currentFilePath = filePath;
        AudioWaveRequestInfo info = new AudioWaveRequestInfo();
        info.segmentsTime = 50000;
        info.filePath = filePath;
        info.isSegments = true;
        info.startPosition = startPosition;
        info.internal = 2;
        // The wave request carries a one-item list as its payload, while the release request
        // passes the info object alone.
        List<AudioWaveRequestInfo> dataList = new ArrayList();
        dataList.add(info);
        // Passing the async handler and this presenter means replies reach onProgress, onSuccess
        // or onFailure.
        BusinessRequest businessRequest = new BusinessRequest(GetRequestCode.GET_WAVE_DATA_HIGH_PERFORM, dataList, null, getAsyncHandler(), this);
        try {
            this.businessLogicApi.get(this.audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void receiveFileDuration(String filePath, int recordType) {
        // The file's duration is read on the async handler. Without a handler, the request is
        // dropped.
        if (getAsyncHandler() != null) {
            getAsyncHandler().post(new ReceiveFileDurationTask( this , filePath, recordType));
        }
    }

    public void releaseWaveData() {
        AudioWaveRequestInfo info = new AudioWaveRequestInfo();
        info.filePath = this.currentFilePath;
        BusinessRequest businessRequest = new BusinessRequest(GetRequestCode.GET_RELEASE_WAVE_DATA_HIGH_PERFORM, info, null, getAsyncHandler(), this);
        try {
            this.businessLogicApi.get(this.audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int code, final String msg, IRequest request) {
    }

    @Override
    public void onSuccess(final Object data, IRequest request) {
        // Any other request code, including the release request, is only logged.
        if (request.getRequestCode() != GetRequestCode.GET_WAVE_DATA_HIGH_PERFORM) {
            LogUtil.d("WaveViewContainerPresenter", "onSuccess===", "default");
        } else {
            LogUtil.i("WaveViewContainerPresenter", "wave data success-----");
            // Payloads that are not a List are ignored; a List goes whole to the view's List
            // overload.
            if (data instanceof List) {
                getPresenterView().updateWaveData((List) data);
            }
        }
    }

    @Override
    public void onProgress(final Object data, IRequest request) {
        // Progress for any other request code is only logged, under the same onSuccess tag.
        if (request.getRequestCode() != GetRequestCode.GET_WAVE_DATA_HIGH_PERFORM) {
            LogUtil.d("WaveViewContainerPresenter", "onSuccess===", "default");
        } else {
            LogUtil.i("WaveViewContainerPresenter", "wave data success-----");
            if (data instanceof AudioWaveResponse) {
                getPresenterView().updateWaveData((AudioWaveResponse) data);
            }
        }
    }
}
