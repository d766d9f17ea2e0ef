/*
 * Routes framework requests for system data to a module: onCreate binds a SystemManagerModule, and
 * get sends GET_SYS_PARAMS requests to its getSysParams. The listener, set and destroy entry
 * points do nothing, and both synchronous calls return null.
 */
package com.bravotor.plat.communication.system.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;

public class SystemManagerBusinessLogic extends BusinessLogicImp{

    public SystemManagerModule module;

    public static final class RegisterRequestCode{
        public static final int REGISTER_LISTENER = 100;
    }

    public static final class GetRequestCode {
        public static final int GET_SYS_PARAMS = 101;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            // If binding throws, the exception is only printed and module stays null.
            module = bindModule(SystemManagerModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {

    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {

    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {

        // Any other request code falls through with no action and no reply to the request.
        switch (request.getRequestCode()){
            case GetRequestCode.GET_SYS_PARAMS:
                module.getSysParams(request);
                break;
        }
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {

    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        return null;
    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        return null;
    }
}
