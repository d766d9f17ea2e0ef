/*
 * Hands requests to an HttpStack for asynchronous, blocking or server-sent-events execution. It
 * also cancels running requests chosen by id, tag code, URL or tag object. Each cancel variant
 * scans the stack's running-request list and passes every match to the stack's cancel.
 */
package com.bravotor.plat.communication.http.core;

import android.text.TextUtils;

import okhttp3.sse.EventSourceListener;

/**
 * 1、用于创建 Request 连接
 * 2、可通过 tag 或者 tag code 取消网络请求
 */
public class HiHttpClient {
    public static final int ERROR_UNKNOW = -1;
    public static final int ERROR_IO = 1001;
    public static final int ERROR_PARSE = 1002;
    public static final int ERROR_SIGNATURE = 1003;
    public static final String HTTP_COMMON_TAG = "HTTP.";
    public final HttpStack stack;

    public HiHttpClient(HttpStack stack) {
        this.stack = stack;
    }

    public void enqueue(HiRequest request, ICallback callback) {
        stack.enqueue(request, callback);
    }

    public HiResponse execute(HiRequest request) throws HttpException {
        return stack.execute(request);
    }

    public void cancel(HiRequest request) {
        stack.cancel(request);
    }

    public void cancelAll() {
        stack.cancelAll();
    }

    public void cancelById(int requestId) {
        // Ids are unique per request, so the scan stops at the first match.
        for (HiRequest request : stack.getRunningRequests()) {
            if (request.getId() == requestId) {
                stack.cancel(request);
                break;
            }
        }
    }

    /**
     * Cancels every match. Requests built without a tag code carry 0, so cancel(0) hits all of
     * them.
     */
    public void cancel(int tagCode) {
        for (HiRequest request : stack.getRunningRequests()) {
            if (request.getTagCode() == tagCode) {
                stack.cancel(request);
            }
        }
    }

    /**
     * Matches the final URL string exactly, including any query the request builder appended. An
     * empty or null url cancels nothing.
     */
    public void cancel(String url) {
        if (TextUtils.isEmpty(url)) return;
        for (HiRequest request : stack.getRunningRequests()) {
            if (url.equals(request.getUrl())) {
                stack.cancel(request);
            }
        }
    }

    /**
     * Compares by reference, so only the very object used as the tag matches. A null tag throws
     * rather than matching untagged requests.
     */
    public void cancelByTag(Object tag) {
        if (tag == null) {
            throw new NullPointerException("Tag is null! ");
        }
        for (HiRequest request : stack.getRunningRequests()) {
            if (tag == request.getTag()) {
                stack.cancel(request);
            }
        }
    }

    public HttpStack getStack() {
        return stack;
    }

    public void sseRequest(HiRequest request, EventSourceListener sseListener) {
        stack.sseRequest(request, sseListener);
    }
}
