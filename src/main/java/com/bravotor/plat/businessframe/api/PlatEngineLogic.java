package com.bravotor.plat.businessframe.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the business logics of one process and dispatches requests to them. Each logic is
 * created from its class name on first use, given the shared executor and child-thread handler,
 * created once and cached. Serves BusinessLogicManager in process and PlatRemoteEngineService
 * for remote callers.
 */
public class PlatEngineLogic implements IBusinessLogicApi {
    public final Context context;
    public final ExecutorService executorService;
    public final HandlerThread childThread;
    public final Handler childThreadHandler;
    public final Map<String, BusinessLogicImp> logics = new ConcurrentHashMap<>();

    public PlatEngineLogic(Context context) throws BusinessLogicException {
        if (context == null) {
            throw new BusinessLogicException(0, "PlatEngineLogic, context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        executorService = Executors.newFixedThreadPool(Math.max(1, BusinessLogicManager.getInstance().getThreadCount()));
        childThread = new HandlerThread("PlatEngineLogic");
        childThread.start();
        childThreadHandler = new Handler(childThread.getLooper());
    }

    public BusinessLogicImp getLogic(String logicName) throws BusinessLogicException {
        if (logicName == null) {
            throw new BusinessLogicException(0, "business logic name is null");
        }
        BusinessLogicImp logic = logics.get(logicName);
        if (logic != null) {
            return logic;
        }
        synchronized (logics) {
            logic = logics.get(logicName);
            if (logic == null) {
                logic = createLogic(logicName);
                logics.put(logicName, logic);
            }
            return logic;
        }
    }

    private BusinessLogicImp createLogic(String logicName) throws BusinessLogicException {
        Object instance;
        try {
            instance = Class.forName(logicName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            throw new BusinessLogicException(0, "business logic not found: " + logicName);
        }
        if (!(instance instanceof BusinessLogicImp)) {
            throw new BusinessLogicException(0, logicName + " is not a BusinessLogicImp");
        }
        BusinessLogicImp logic = (BusinessLogicImp) instance;
        logic.setExecutorService(executorService);
        logic.setChildThreadHandler(childThreadHandler);
        logic.onCreate(context);
        LogUtil.d("PlatEngineLogic", "created ", logicName);
        return logic;
    }

    @Override
    public void get(String logicName, IRequest request) throws BusinessLogicException {
        getLogic(logicName).get(request);
    }

    @Override
    public void set(String logicName, IRequest request) throws BusinessLogicException {
        getLogic(logicName).set(request);
    }

    @Override
    public Object syncGet(String logicName, IRequest request) throws BusinessLogicException {
        return getLogic(logicName).syncGet(request);
    }

    @Override
    public Object syncSet(String logicName, IRequest request) throws BusinessLogicException {
        return getLogic(logicName).syncSet(request);
    }

    @Override
    public void registerListener(String logicName, IRequest request) throws BusinessLogicException {
        getLogic(logicName).registerListener(request);
    }

    @Override
    public void unregisterListener(String logicName, IRequest request) throws BusinessLogicException {
        getLogic(logicName).unregisterListener(request);
    }

    /** Destroys and forgets one logic; the next request creates it again. */
    public void unBindBusinessLogic(String logicName) throws BusinessLogicException {
        BusinessLogicImp logic = logicName == null ? null : logics.remove(logicName);
        if (logic == null) {
            throw new BusinessLogicException(0, "business logic not bound: " + logicName);
        }
        logic.onDestroy();
    }

    public void onDestroy() {
        for (BusinessLogicImp logic : logics.values()) {
            logic.onDestroy();
        }
        logics.clear();
        executorService.shutdown();
        childThread.quitSafely();
    }
}
