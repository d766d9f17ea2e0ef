package com.bravotor.plat.businessframe.base;

/**
 * A request sent to a business logic. The module answers through onSuccess/onFailure/onProgress,
 * which hand the result back to the sender.
 */
public interface IRequest {
    int getRequestCode();

    Object getParam();

    void onSuccess(Object data);

    void onFailure(int code, String msg);

    void onProgress(Object data);
}
