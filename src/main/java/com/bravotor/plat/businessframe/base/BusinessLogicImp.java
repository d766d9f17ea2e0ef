/*
 * Base class for business logics. The engine creates a subclass through its no-arg constructor,
 * injects the shared executor and child-thread handler, then calls onCreate. bindModule creates
 * modules the same way and passes those three values on. Because the module setters reject null,
 * modules can be bound only after the engine has injected its values. Every request method throws
 * unless the subclass overrides it, so a logic answers only the calls it implements.
 */
package com.bravotor.plat.businessframe.base;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * Base of the business logics. The engine creates a logic by its class name, hands it the shared
 * executor and child-thread handler, then calls onCreate. A request method a logic does not
 * override fails with BusinessLogicException.
 */
public abstract class BusinessLogicImp implements IBusinessLogic {
    public Context context;
    public ExecutorService executorService;
    public Handler childThreadHandler;

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void setChildThreadHandler(Handler childThreadHandler) {
        this.childThreadHandler = childThreadHandler;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Needs an accessible no-arg constructor, and reflection failures become
     * BusinessLogicException. Calling this before the executor and handler are injected throws,
     * because the module's setters reject null.
     */
    public <M extends AbstractLogicModule> M bindModule(Class<M> moduleClass) throws BusinessLogicException {
        M module;
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new BusinessLogicException(0, "bindModule " + moduleClass.getName() + " failed: " + e);
        }
        module.setExecutorService(executorService);
        module.setChildThreadHandler(childThreadHandler);
        module.onCreate(context);
        return module;
    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        throw unsupported("get", request);
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {
        throw unsupported("set", request);
    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        throw unsupported("syncGet", request);
    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        throw unsupported("syncSet", request);
    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {
        throw unsupported("registerListener", request);
    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {
        throw unsupported("unregisterListener", request);
    }

    /**
     * Builds the exception instead of throwing it, so callers write throw unsupported(...). The
     * message names the concrete class, the method and the request code, or null when the request
     * is null.
     */
    private BusinessLogicException unsupported(String method, IRequest request) {
        return new BusinessLogicException(0, getClass().getName() + " does not handle " + method
                + " request " + (request == null ? null : request.getRequestCode()));
    }
}
