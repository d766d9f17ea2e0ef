/*
 * Demo business-logic unit that dispatches framework requests by request code to its
 * DemoManagerModule. onCreate binds the module, and each dispatching method then calls demoModule
 * directly. The get, set and syncSet methods route their single known code to initData, syncGet
 * routes to getData, and registerListener and unregisterListener route to the module's listener
 * map. A request with an unrecognized code is logged and otherwise ignored, and the synchronous
 * calls return null for it.
 */
package com.bravotor.vrd.businessdemo;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class DemoManagerBusinessLogic extends BusinessLogicImp {

    public static final class GetRequestCode {
        /** 获取一个数据 */
        public static final int GET_DATA = 200;
    }

    public static final class SetRequestCode {
        /** 设置一个数据 */
        public static final int SET_DATA = 0;
    }

    public static final class SyncSetRequestCode {
        /** 同步设置一个数据 */
        public static final int SYNC_SET_DATA = 1000;
    }

    public static final class SyncGetRequestCode {
        /** 同步获取一个数据 */
        public static final int GET_GET_DATA = 2000;
    }

    public DemoManagerModule demoModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            // bindModule returns the module instance this logic keeps; if it throws, the stack
            // trace is printed and demoModule stays null.
            demoModule = this.bindModule(DemoManagerModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDestroy() {

    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "registerListener===", request.getRequestCode());
        // Only REGISTER_LISTENER (100) is handled. The module throws BusinessLogicException when
        // the request parameter is not a String, and that exception propagates to the caller.
        if (request.getRequestCode() == RegisterRequestCode.REGISTER_LISTENER) {
            demoModule.registerRightsUpdateLister(request);
        }
    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "unregisterListener===", request.getRequestCode());
        // Unregistering a key that was never registered does not throw; the module reports it
        // through onFailure with UNREGISTER_FAIL.
        if (request.getRequestCode() == RegisterRequestCode.REGISTER_LISTENER) {
            demoModule.unregisterRightsUpdateLister(request);
        }
    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "get===", request.getRequestCode());
        if (request.getRequestCode() == GetRequestCode.GET_DATA) {
            demoModule.initData(request);
        }
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "set===", request.getRequestCode());
        if (request.getRequestCode() == SetRequestCode.SET_DATA) {
            demoModule.initData(request);
        }
    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "syncGet===", request.getRequestCode());
        // Code 2000 returns the value from getData, which is an empty string; any other code
        // breaks out of the switch and yields null.
        switch (request.getRequestCode()) {
            case SyncGetRequestCode.GET_GET_DATA:

                return demoModule.getData(request);

            default:
                break;
        }

        return null;

    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        LogUtil.i("AudioManagerBusinessLogic", "syncSet===", request.getRequestCode());
        if (request.getRequestCode() == SyncSetRequestCode.SYNC_SET_DATA) {
            demoModule.initData(request);
        }
        // Always returns null, whether or not the code matched, because initData delivers its
        // result through the request callback instead.
        return null;
    }


    /**
     * 注册/注销监听所用的请求码
     */
    public static final class RegisterRequestCode {
        /** 权益更新回调 */
        public static final int REGISTER_LISTENER = 100;
    }
}
