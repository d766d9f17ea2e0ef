/*
 * Answers a voice record list query from the database store. It picks the main history list or the
 * recycle list from the request and returns the rows together with the request's trigger source.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.config.RecordDataConfig;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.MainRequestInfo;
import com.bravotor.vrd.entity.MainResponseInfo;

import java.util.List;

public class MainModule extends AbstractLogicModule{
    private static final String TAG = "MainModule";

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }
    /**
     * sortType is passed straight to the store query for either list. Only the main page list
     * updates the record list size in RecordDataConfig, so loading the recycle list leaves that
     * size unchanged. dataTriggerFrom is returned unchanged in the response. Any parameter other
     * than a MainRequestInfo, null included, throws before any query runs.
     */
    public void getVoiceInfoList(IRequest request) throws BusinessLogicException {
        List<VoiceInfo> voiceInfoList;
        LogUtil.i(TAG, "getVoiceInfoList===", request.getRequestCode());
        if (request.getParam() instanceof MainRequestInfo) {
            MainRequestInfo mainRequestInfo = (MainRequestInfo) request.getParam();
            if (mainRequestInfo.isMainPage) {
                voiceInfoList = VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(mainRequestInfo.sortType);
                RecordDataConfig.getInstance().setRecordListSize(voiceInfoList);
            } else {
                voiceInfoList = VoiceInfoDaoUtilsStore.getInstance().queryRecycleList(mainRequestInfo.sortType);
            }
            LogUtil.i(TAG, "getVoiceInfoList===2");
            MainResponseInfo mainResponseInfo = new MainResponseInfo(voiceInfoList, mainRequestInfo.dataTriggerFrom);
            onSuccess(request, mainResponseInfo);
        } else {
            throw new BusinessLogicException(0, "MainModule, getVoiceInfoList param is invalid");
        }

    }
}
