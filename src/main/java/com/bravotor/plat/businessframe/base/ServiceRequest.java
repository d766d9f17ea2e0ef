/*
 * Adapts a remote IRequestAidl to the local IRequest that the engine passes to logics. The code
 * and param are fetched across the binder once, in the constructor, and cached. Each reply is
 * forwarded back, and delivery failures are logged instead of thrown, so a dead sender cannot fail
 * the logic that answers.
 */
package com.bravotor.plat.businessframe.base;

import android.os.RemoteException;

import com.bravotor.util.log.LogUtil;

/**
 * The remote engine's side of an IRequestAidl: code and param are read once, results go back
 * across the binder.
 */
public class ServiceRequest implements IRequest {
    public final IRequestAidl requestAidl;
    public final int requestCode;
    public final Object param;

    public ServiceRequest(IRequestAidl requestAidl) {
        this.requestAidl = requestAidl;
        // These defaults stay when the request is null or the remote read fails: code -1 and a
        // null param. If only getParam fails, the code read before it is kept.
        int code = -1;
        Object value = null;
        if (requestAidl != null) {
            try {
                code = requestAidl.getRequestCode();
                value = requestAidl.getParam();
            } catch (RemoteException e) {
                LogUtil.e("ServiceRequest", "read request failed: ", e);
            }
        }
        this.requestCode = code;
        this.param = value;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public Object getParam() {
        return param;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            if (requestAidl != null) {
                requestAidl.onSuccess(data);
            }
        } catch (RemoteException | RuntimeException e) {
            LogUtil.e("ServiceRequest", "onSuccess not delivered: ", e);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        try {
            if (requestAidl != null) {
                requestAidl.onFailure(code, msg);
            }
        } catch (RemoteException | RuntimeException e) {
            LogUtil.e("ServiceRequest", "onFailure not delivered: ", e);
        }
    }

    @Override
    public void onProgress(Object data) {
        try {
            if (requestAidl != null) {
                requestAidl.onProgress(data);
            }
        } catch (RemoteException | RuntimeException e) {
            LogUtil.e("ServiceRequest", "onProgress not delivered: ", e);
        }
    }
}
