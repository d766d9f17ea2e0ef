/*
 * Local IRequest that carries a code, a param and a tag. It turns each reply into a call on its
 * ICallback and passes itself as the request.
 */
package com.bravotor.plat.businessframe.base;

import android.os.Handler;

/**
 * A request whose results reach its callback on its handler, or on the module's thread when no
 * handler is given.
 */
public class BusinessRequest implements IRequest {
    public int requestCode;
    public Object param;
    public final Object tag;
    public final Handler handler;
    public final ICallback callback;

    /**
     * Pass a Handler to move callbacks onto that handler's thread, such as a main-thread handler
     * for UI updates. With null, callbacks run on whatever thread the module answers from.
     */
    public BusinessRequest(int requestCode, Object param, Object tag, Handler handler, ICallback callback) {
        this.requestCode = requestCode;
        this.param = param;
        this.tag = tag;
        this.handler = handler;
        this.callback = callback;
    }

    public BusinessRequest(int requestCode, Object param, Object tag, ICallback callback) {
        this(requestCode, param, tag, null, callback);
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public Object getParam() {
        return param;
    }

    public void setParameter(Object param) {
        this.param = param;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onSuccess(Object data) {
        deliver(() -> callback.onSuccess(data, this));
    }

    @Override
    public void onFailure(int code, String msg) {
        deliver(() -> callback.onFailure(code, msg, this));
    }

    @Override
    public void onProgress(Object data) {
        deliver(() -> callback.onProgress(data, this));
    }

    /**
     * A null callback drops the reply silently. With a handler the call is posted and runs later,
     * so the module does not wait for the callback to finish.
     */
    private void deliver(Runnable runnable) {
        if (callback == null) {
            return;
        }
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
