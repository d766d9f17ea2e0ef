/*
 * Base state for the modules a business logic binds. The logic injects its executor and
 * child-thread handler through the null-checked setters, then calls onCreate with its context. The
 * reply helpers forward results to the request and ignore a null request, so work running on the
 * executor, the child thread or the main thread can answer without extra checks.
 */
package com.bravotor.plat.businessframe.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Work unit of a business logic: holds the context, the logic's executor and child-thread
 * handler, a main-thread handler, and replies to requests.
 */
public abstract class AbstractLogicModuleManagerBean {
    public Context context;
    public ExecutorService executorService;
    public Handler childThreadHandler;
    /**
     * Built on the main looper when the object is constructed, so work posted here runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void onCreate(Context context) {
        this.context = context;
    }

    public void onDestroy() {
    }

    public Context getContext() throws BusinessLogicException {
        return context;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Rejects null, so a module is never left without an executor; BusinessLogicImp.bindModule
     * calls this before onCreate.
     */
    public void setExecutorService(ExecutorService executorService) throws BusinessLogicException {
        if (executorService == null) {
            throw new BusinessLogicException(0, "executorService is null");
        }
        this.executorService = executorService;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getChildThreadHandler() {
        return childThreadHandler;
    }

    public void setChildThreadHandler(Handler childThreadHandler) throws BusinessLogicException {
        if (childThreadHandler == null) {
            throw new BusinessLogicException(0, "childThreadHandler is null");
        }
        this.childThreadHandler = childThreadHandler;
    }

    public void onSuccess(IRequest request, Object data) {
        if (request != null) {
            request.onSuccess(data);
        }
    }

    public void onFailure(IRequest request, int code, String msg) {
        if (request != null) {
            request.onFailure(code, msg);
        }
    }

    public void onProgress(IRequest request, Object data) {
        if (request != null) {
            request.onProgress(data);
        }
    }

    /**
     * The extra value (e.g. the item the progress belongs to) stays with the module; callbacks
     * take one data object.
     */
    public void onProgress(IRequest request, Object data, Object extra) {
        // Only data reaches the request; extra is dropped unless a subclass overrides this
        // overload.
        onProgress(request, data);
    }
}
