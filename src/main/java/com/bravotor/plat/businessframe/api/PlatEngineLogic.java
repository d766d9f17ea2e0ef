package com.bravotor.plat.businessframe.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the business logics of one process and dispatches requests to them. Each logic is
 * created from its class name on first use, given the shared executor and child-thread handler,
 * created once and cached. Each logic's requests run one at a time in the order they came: get
 * and set on the executor's threads (BusinessFrameConfig.threadCount), the others on the caller's
 * thread once the requests before them are done. Serves BusinessLogicManager in process and
 * PlatRemoteEngineService for remote callers.
 */
public class PlatEngineLogic implements IBusinessLogicApi {
    public final Context context;
    public final ExecutorService executorService;
    public final HandlerThread childThread;
    public final Handler childThreadHandler;
    public final Map<String, BusinessLogicImp> logics = new ConcurrentHashMap<>();
    public final Map<String, RequestQueue> queues = new ConcurrentHashMap<>();
    /** Set on the executor's threads: one that waits for a logic may run that logic's queued get/set itself. */
    private static final ThreadLocal<Boolean> POOL_THREAD = new ThreadLocal<>();

    public PlatEngineLogic(Context context) throws BusinessLogicException {
        if (context == null) {
            throw new BusinessLogicException(0, "PlatEngineLogic, context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        executorService = Executors.newFixedThreadPool(Math.max(1, BusinessLogicManager.getInstance().getThreadCount()),
                task -> new Thread(() -> {
                    POOL_THREAD.set(Boolean.TRUE);
                    task.run();
                }, "PlatEngineLogic-pool"));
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

    private RequestQueue queue(String logicName) {
        return queues.computeIfAbsent(logicName, RequestQueue::new);
    }

    @Override
    public void get(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        queue(logicName).post(() -> {
            logic.get(request);
            return null;
        });
    }

    @Override
    public void set(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        queue(logicName).post(() -> {
            logic.set(request);
            return null;
        });
    }

    @Override
    public Object syncGet(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        return queue(logicName).call(() -> logic.syncGet(request));
    }

    @Override
    public Object syncSet(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        return queue(logicName).call(() -> logic.syncSet(request));
    }

    @Override
    public void registerListener(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        queue(logicName).call(() -> {
            logic.registerListener(request);
            return null;
        });
    }

    @Override
    public void unregisterListener(String logicName, IRequest request) throws BusinessLogicException {
        BusinessLogicImp logic = getLogic(logicName);
        queue(logicName).call(() -> {
            logic.unregisterListener(request);
            return null;
        });
    }

    /** One request to a logic. */
    private interface LogicCall {
        Object run() throws BusinessLogicException;
    }

    /**
     * One logic's requests in arrival order, one at a time. A queued get/set runs on the
     * executor; any other request waits for its turn (its caller's thread stands in the queue)
     * and runs on the caller's thread. A logic's request that calls the same logic runs at once.
     */
    public final class RequestQueue implements Runnable {
        private final String logicName;
        private final ArrayDeque<Object> pending = new ArrayDeque<>();
        private Thread runner;
        private boolean busy;
        /** A run() of this queue waits in the executor; a waiting pool thread may take its turn. */
        private boolean scheduled;

        RequestQueue(String logicName) {
            this.logicName = logicName;
        }

        synchronized void post(LogicCall request) {
            pending.add(request);
            if (!busy) {
                busy = true;
                schedule();
            }
        }

        private void schedule() {
            scheduled = true;
            executorService.execute(this);
        }

        Object call(LogicCall request) throws BusinessLogicException {
            Thread caller = Thread.currentThread();
            synchronized (this) {
                if (runner == caller) {
                    // called from this logic's own request: it already holds the turn
                    caller = null;
                } else if (busy) {
                    pending.add(caller);
                } else {
                    busy = true;
                    runner = caller;
                }
            }
            if (caller == null) {
                return request.run();
            }
            awaitTurn(caller);
            try {
                return request.run();
            } finally {
                next();
            }
        }

        /**
         * Waits until caller holds the turn. A pool thread runs the queued get/set ahead of it
         * itself, since every other pool thread may be waiting too.
         */
        private void awaitTurn(Thread caller) {
            boolean interrupted = false;
            while (true) {
                LogicCall ahead;
                synchronized (this) {
                    while (runner != caller && !(runner == null && POOL_THREAD.get() != null
                            && pending.peek() instanceof LogicCall)) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (runner == caller) {
                        break;
                    }
                    scheduled = false; // the run() waiting in the executor then does nothing
                    ahead = (LogicCall) pending.poll();
                    runner = caller;
                }
                try {
                    ahead.run();
                } catch (BusinessLogicException e) {
                    LogUtil.e("PlatEngineLogic", logicName, " request failed: ", e.getMessage());
                } finally {
                    next();
                }
            }
            if (interrupted) {
                caller.interrupt();
            }
        }

        @Override
        public void run() {
            Object request;
            synchronized (this) {
                if (!scheduled) {
                    return; // a waiting pool thread took this turn
                }
                scheduled = false;
                request = pending.poll();
                if (request instanceof Thread) {
                    runner = (Thread) request;
                    notifyAll();
                    return;
                }
                runner = Thread.currentThread();
            }
            try {
                ((LogicCall) request).run();
            } catch (BusinessLogicException e) {
                LogUtil.e("PlatEngineLogic", logicName, " request failed: ", e.getMessage());
            } finally {
                next();
            }
        }

        private synchronized void next() {
            runner = null;
            if (pending.isEmpty()) {
                busy = false;
            } else if (pending.peek() instanceof Thread) {
                runner = (Thread) pending.poll();
                notifyAll();
            } else {
                schedule();
                notifyAll();
            }
        }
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
