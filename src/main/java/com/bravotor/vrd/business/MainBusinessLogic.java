/*
 * Routes framework requests to MainModule, which is bound once in onCreate. Only an asynchronous
 * get with code GET_VOICE_INFO_DATA does any work. set and listener registration do nothing, and
 * both synchronous calls return null.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class MainBusinessLogic extends BusinessLogicImp{
    private static final String TAG = "MainBusinessLogic";

    public static final class GetRequestCode {
        /**
         * Request code passed to get to fetch the voice record list.
         */
        public static final int GET_VOICE_INFO_DATA = 1000;
    }

    public MainModule mainModule;


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            // A bind failure is only printed, and mainModule stays null.
            mainModule = bindModule(MainModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        LogUtil.i(TAG, "get===", request.getRequestCode());
        // Codes other than GET_VOICE_INFO_DATA fall through with no result and no error.
        switch (request.getRequestCode()) {
            case GetRequestCode.GET_VOICE_INFO_DATA:
                mainModule.getVoiceInfoList(request);
                break;
        }
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {

    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        return null;
    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        return null;
    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {

    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {

    }
}
