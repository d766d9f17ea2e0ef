/*
 * Routes framework requests for Play Integrity work to a PlayIntegrityManagerModule. onCreate
 * binds the module, registerListener forwards request code 100 to the module's listener
 * registration, and get forwards code 201 to the integrity check. The remaining operations do
 * nothing or return null, so only those two codes have any effect. onCreate must run before either
 * dispatch, since both calls go through the bound module field.
 */
package com.bravotor.plat.communication.playintegrity.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

/**
 * PlayIntegrity刷新的BusinessLogic
 */
public class PlayIntegrityManagerBusinessLogic extends BusinessLogicImp {
    /**
     * Stays null if binding fails in onCreate, because that exception is only printed.
     */
    public PlayIntegrityManagerModule module;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            module = bindModule(PlayIntegrityManagerModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {
        LogUtil.i("PlayIntegrityManagerBusinessLogic", "registerListener===", request.getRequestCode());
        // Codes other than REGISTER_LISTENER fall through the switch with no effect and no error.
        switch (request.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                module.registerRightsUpdateLister(request);
            break;
        }
    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {

    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        LogUtil.i("PlayIntegrityManagerBusinessLogic", "get===", request.getRequestCode());
        // Only GET_PLAY_INTEGRITY is handled; any other code, including GET_DATA, is logged and
        // then ignored.
        if (request.getRequestCode() == GetRequestCode.GET_PLAY_INTEGRITY) {
            module.checkAppIntegrity(request);
        }
    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        switch (request.getRequestCode()) {
            default:
                break;
        }
        return null;
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {

    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        return null;
    }

    public static final class RegisterRequestCode {
        public static final int REGISTER_LISTENER = 100;
    }

    public static final class SyncGetRequestCode {
    }

    public static final class GetRequestCode {
        public static final int GET_DATA = 200;
        public static final int GET_PLAY_INTEGRITY = 201;
    }
}
