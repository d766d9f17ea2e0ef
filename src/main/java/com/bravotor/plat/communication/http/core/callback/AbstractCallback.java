/*
 * Turns a raw HiResponse into a typed result for subclasses and reports it to onResponse, or
 * reports a failure code to onFailure. response() checks the status, calls the subclass's
 * parseResponse and hands a non-null result to onResponse; a failed status, a null result or a
 * parse exception goes through notifyFailure. Both hooks run on the calling thread unless
 * getHandler is overridden to return a Handler, in which case they are posted to it.
 */
package com.bravotor.plat.communication.http.core.callback;

import android.os.Handler;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;

public abstract class AbstractCallback<T> implements ICallback {

    public abstract void onFailure(HiRequest request, HiResponse.Trace trace, int code, Exception exception);

    public abstract void onResponse(HiResponse response, T result);

    /**
     * The parameters are final so the anonymous Runnable can capture them.
     */
    public final void notifyFailure(final HiRequest request, final HiResponse.Trace trace, final int code, final Exception exception) {
        Handler handler = getHandler();
        if (handler == null) {
            onFailure(request, trace, code, exception);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(request, trace, code, exception);
                }
            });
        }

    }

    @Override
    public final void failure(HiRequest request, HiResponse.Trace trace, Exception exception) {
        // Transport failures are always reported with HiHttpClient.ERROR_IO.
        notifyFailure(request, trace, HiHttpClient.ERROR_IO, exception);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void response(final HiResponse response) throws HttpException {
        if (response.isSuccessful()) {
            // stays true until parsing has finished; later exceptions are not reported
            boolean success = true;
            try {
                final T result = parseResponse(response);
                success = false;
                if (result != null) {
                    Handler handler = getHandler();
                    if (handler == null) {
                        onResponse(response, result);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onResponse(response, result);
                            }
                        });
                    }
                } else {
                    // A null parse result is treated as a parse failure, not an empty success.
                    notifyFailure(response.getRequest(), response.getTrace(), HiHttpClient.ERROR_PARSE, new HttpException(HiHttpClient.ERROR_PARSE));
                }
            } catch (HttpException e) {
                // An HttpException from parsing keeps its own code, such as ERROR_PARSE.
                notifyFailure(response.getRequest(), response.getTrace(), e.getCode(), e);
            } catch (Exception e) {
                if (success) {
                    // Other exceptions thrown while parsing are reported with code -1.
                    notifyFailure(response.getRequest(), response.getTrace(), -1, e);
                }
            }
        } else {
            // For a non-successful status the response's own code and message become the failure.
            notifyFailure(response.getRequest(), response.getTrace(), response.getCode(), new HttpException(response.getCode(), response.getMessage()));
        }
    }

    public abstract T parseResponse(HiResponse response) throws HttpException;

    public Handler getHandler() {
        return null;
    }
}
