/*
 * Keeps one process-wide manager that holds the frame config and caches one API object of each
 * kind. getBusinessLogicApi picks a context. It then returns either the shared PlatEngineLogic or
 * a RemoteApi. RemoteApi binds PlatRemoteEngineService and forwards each call over AIDL, wrapping
 * the caller's IRequest in a RequestStub so the other process can read its parameters and answer
 * into it. Without a context from initConstants or from the application context holder, no API is
 * returned.
 */
package com.bravotor.plat.businessframe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.api.IBusinessLogicApiAidl;
import com.bravotor.plat.businessframe.api.PlatEngineLogic;
import com.bravotor.plat.businessframe.api.PlatRemoteEngineService;
import com.bravotor.plat.businessframe.base.BusinessDataContainerManager;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.base.IRequestAidl;
import com.bravotor.plat.businessframe.config.BusinessFrameConfig;
import com.bravotor.util.log.LogUtil;

/**
 * Entry point of the business frame. In process the requests go to a PlatEngineLogic; remote
 * requests go through PlatRemoteEngineService's binder.
 */
public class BusinessLogicManager {
    /**
     * Null until initConstants runs; getAppName and getThreadCount fall back to null and 3 while
     * it is null.
     */
    public BusinessFrameConfig config;
    public PlatEngineLogic localApi;
    public RemoteApi remoteApi;

    public static BusinessLogicManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE once, on the first call to getInstance, even when calls race.
     */
    public static final class Holder {
        public static final BusinessLogicManager INSTANCE = new BusinessLogicManager();
    }

    public synchronized void initConstants(BusinessFrameConfig config) {
        this.config = config;
    }

    public String getAppName() {
        return config == null ? null : config.getAppName();
    }

    public int getThreadCount() {
        // Returns 3 when there is no config or the count is 0 or negative: 0 gives 3, and 5 gives
        // 5.
        return config == null || config.getThreadCount() <= 0 ? 3 : config.getThreadCount();
    }

    /**
     * Uses the context of initConstants, else the application context holder; null without either.
     */
    public synchronized IBusinessLogicApi getBusinessLogicApi(boolean remote) {
        // Being synchronized means concurrent first calls share one RemoteApi and one
        // PlatEngineLogic instead of building two.
        Context context = config == null ? null : config.getContext();
        if (context == null) {
            context = com.bravotor.util.entity.Constants.getInstance().getContext();
        }
        if (context == null) {
            LogUtil.e("BusinessLogicManager", "getBusinessLogicApi before initConstants");
            return null;
        }
        // The remote flag picks the cached object. The context matters only on the call that
        // creates it.
        if (remote) {
            if (remoteApi == null) {
                remoteApi = new RemoteApi(context);
            }
            return remoteApi;
        }
        if (localApi == null) {
            // If construction throws, localApi stays null, this call returns null, and the next
            // call tries again.
            try {
                localApi = new PlatEngineLogic(context);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
        return localApi;
    }

    /**
     * Binds PlatRemoteEngineService and forwards each call over its IBusinessLogicApiAidl binder.
     * Calls made before the service is connected fail with BusinessLogicException.
     */
    public static class RemoteApi implements IBusinessLogicApi, ServiceConnection {
        public volatile IBusinessLogicApiAidl service;

        public RemoteApi(Context context) {
            // Uses the application context when there is one, so the binding belongs to the
            // application rather than to the calling component.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // Binding is asynchronous. service stays null until onServiceConnected runs, so calls
            // made right after construction throw.
            appContext.bindService(new Intent(appContext, PlatRemoteEngineService.class), this, Context.BIND_AUTO_CREATE);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IBusinessLogicApiAidl.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later calls throw BusinessLogicException until onServiceConnected runs again.
            service = null;
        }

        private IBusinessLogicApiAidl service() throws BusinessLogicException {
            // Reads the volatile field once, so a disconnect between the check and the use cannot
            // turn the returned value null.
            IBusinessLogicApiAidl current = service;
            if (current == null) {
                throw new BusinessLogicException(0, "PlatRemoteEngineService is not connected");
            }
            return current;
        }

        @Override
        public void get(String logicName, IRequest request) throws BusinessLogicException {
            try {
                // Every forwarding method wraps the request in a new RequestStub and turns a
                // RemoteException into BusinessLogicException with code 0.
                service().get(logicName, new RequestStub(request));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote get failed: " + e);
            }
        }

        @Override
        public void set(String logicName, IRequest request) throws BusinessLogicException {
            try {
                service().set(logicName, new RequestStub(request));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote set failed: " + e);
            }
        }

        @Override
        public Object syncGet(String logicName, IRequest request) throws BusinessLogicException {
            try {
                // The service returns a packed result, and disassembleResult unpacks it before it
                // is returned.
                return BusinessDataContainerManager.disassembleResult(service().syncGet(logicName, new RequestStub(request)));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote syncGet failed: " + e);
            }
        }

        @Override
        public Object syncSet(String logicName, IRequest request) throws BusinessLogicException {
            try {
                return BusinessDataContainerManager.disassembleResult(service().syncSet(logicName, new RequestStub(request)));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote syncSet failed: " + e);
            }
        }

        @Override
        public void registerListener(String logicName, IRequest request) throws BusinessLogicException {
            try {
                service().registerListener(logicName, new RequestStub(request));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote registerListener failed: " + e);
            }
        }

        @Override
        public void unregisterListener(String logicName, IRequest request) throws BusinessLogicException {
            try {
                service().unregisterListener(logicName, new RequestStub(request));
            } catch (RemoteException e) {
                throw new BusinessLogicException(0, "remote unregisterListener failed: " + e);
            }
        }
    }

    /** The caller's side of a remote request: the engine reads it and answers into it. */
    public static class RequestStub extends IRequestAidl.Stub {
        /**
         * Every binder call is forwarded to this IRequest. Calls from another process arrive on
         * binder threads, so the request's callbacks cannot count on running on the main thread.
         */
        public final IRequest request;

        public RequestStub(IRequest request) {
            this.request = request;
        }

        @Override
        public int getRequestCode() {
            return request.getRequestCode();
        }

        @Override
        public Object getParam() {
            return request.getParam();
        }

        @Override
        public void onSuccess(Object data) {
            request.onSuccess(data);
        }

        @Override
        public void onFailure(int code, String msg) {
            request.onFailure(code, msg);
        }

        @Override
        public void onProgress(Object data) {
            request.onProgress(data);
        }
    }
}
