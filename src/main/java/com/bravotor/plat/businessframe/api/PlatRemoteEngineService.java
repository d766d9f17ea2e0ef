/*
 * Android service that exposes one shared binder to remote clients and routes each call to a
 * single engine logic object held by the service. The engine logic is created in onCreate and is
 * destroyed and cleared in onDestroy. Every binder method reaches the engine logic through
 * getEngineLogic. Each incoming AIDL request is wrapped in a new ServiceRequest before it is
 * forwarded under the same name. Blocking calls turn the engine's result into a Map with
 * BusinessDataContainerManager.assembleResult. When the engine logic is missing, the
 * BusinessLogicException is printed and swallowed: asynchronous calls return silently and blocking
 * calls return null.
 */
package com.bravotor.plat.businessframe.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bravotor.plat.businessframe.base.BusinessDataContainerManager;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequestAidl;
import com.bravotor.plat.businessframe.base.ServiceRequest;
import com.bravotor.util.log.LogUtil;

import java.util.Map;

public class PlatRemoteEngineService extends Service {
    /**
     * Created once per service instance, so every client that binds receives the same stub and so
     * reaches the same engine logic.
     */
    public final PlatEngineBinder binder = new PlatEngineBinder();
    /**
     * Stays null before onCreate, after onDestroy, or when the PlatEngineLogic constructor threw,
     * and getEngineLogic turns any of these into an exception.
     */
    public PlatEngineLogic engineLogic = null;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("PlatRemoteEngineService", "onBind() intent : ", intent.toString());
        return binder;
    }

    public PlatRemoteEngineService() {
    }

    /**
     * Returns the service's engine logic, failing when it was not created or is already destroyed.
     */
    public static PlatEngineLogic getEngineLogic(PlatRemoteEngineService service) throws BusinessLogicException {
        // The field is read once into a local, so the null check and the returned value refer to
        // the same object even if onDestroy clears the field between them.
        PlatEngineLogic engineLogic = service.engineLogic;
        if (null == engineLogic) {
            throw new BusinessLogicException(0, "mPlatEngineLogic is null");
        }
        return engineLogic;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("PlatRemoteEngineService", "onCreate");
        try {
            // If construction throws, the trace is printed and the field stays null; the service
            // keeps running, but every later binder call fails inside getEngineLogic and is
            // swallowed.
            engineLogic = new PlatEngineLogic(this);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != engineLogic) {
            // The logic is destroyed before the field is cleared; binder calls that arrive after
            // clearing throw in getEngineLogic instead of using a destroyed object.
            engineLogic.onDestroy();
            engineLogic = null;
        }
        LogUtil.d("PlatRemoteEngineService", "onDestroy");
    }

    public class PlatEngineBinder extends IBusinessLogicApiAidl.Stub {
        PlatEngineBinder() {
        }

        @Override
        public void get(String endpoint, IRequestAidl request) throws RemoteException {
            LogUtil.i("PlatRemoteEngineService", "PlatEngineBinder.get");
            try {
                // A failure here is only printed, so the remote caller receives no signal that the
                // request was dropped.
                PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).get(endpoint, new ServiceRequest(request));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Map syncGet(String endpoint, IRequestAidl request) throws RemoteException {
            try {
                // The engine's result is converted to a Map for the AIDL reply; a null return
                // tells the caller that the engine logic was unavailable.
                return BusinessDataContainerManager.assembleResult(PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).syncGet(endpoint, new ServiceRequest(request)));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void set(String endpoint, IRequestAidl request) throws RemoteException {
            LogUtil.i("PlatRemoteEngineService", "PlatEngineBinder.set-", endpoint);
            try {
                PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).set(endpoint, new ServiceRequest(request));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Map syncSet(String endpoint, IRequestAidl request) throws RemoteException {
            try {
                return BusinessDataContainerManager.assembleResult(PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).syncSet(endpoint, new ServiceRequest(request)));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void registerListener(String className, IRequestAidl listener) throws RemoteException {
            try {
                // The listener arrives as an IRequestAidl and is wrapped in a ServiceRequest
                // exactly like a normal request, keyed by the class name.
                PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).registerListener(className, new ServiceRequest(listener));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void unregisterListener(String className, IRequestAidl listener) throws RemoteException {
            try {
                PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).unregisterListener(className, new ServiceRequest(listener));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void unBindBusinessLogic(String className) throws RemoteException {
            try {
                // Only the name is forwarded here, because unbinding carries no request object.
                PlatRemoteEngineService.getEngineLogic(PlatRemoteEngineService.this).unBindBusinessLogic(className);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }
}
