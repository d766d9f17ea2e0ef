/*
 * Listener for request results; each call also receives the request it answers.
 */
package com.bravotor.plat.businessframe.base;

/**
 * Receives a request's results.
 */
public interface ICallback {
    void onSuccess(Object data, IRequest request);

    void onFailure(int code, String msg, IRequest request);

    void onProgress(Object data, IRequest request);
}
