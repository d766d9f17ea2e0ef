/*
 * Runs HiRequests on OkHttp. toOkRequest converts each request: it can point placeholder hosts at
 * another server through resolveUrl, tags the OkHttp request with the HiRequest so the retry
 * interceptor can read its retry count, and maps the method and body. execute and enqueue register
 * the request in runningRequests through newCall, and finished removes it once the response is
 * read or the call fails; sseRequest does the same for event streams on a second client without
 * the body logger. Each OkHttp response is read fully into a BytesBody and wrapped as a
 * HiResponse, together with a Trace of timing, address and status.
 */
package com.bravotor.plat.communication.http.impl;

import android.text.TextUtils;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiHttpHeaders;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.HttpStack;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.http.interceptor.HttpLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;
import okio.BufferedSink;

/**
 * HttpStack on OkHttp.
 */
public class HttpStackImpl implements HttpStack {

    /**
     * When set (e.g. "http://127.0.0.1:8080"), requests for the code's placeholder hosts
     * (*.example) and for the Microsoft login and Graph hosts go to this server instead; unset,
     * every url stays as written.
     */
    public static final String SERVER_PROPERTY = "bravotor.server";

    /**
     * Used by execute and enqueue; it carries the body logger when logging is on.
     */
    public final OkHttpClient okHttpClient;
    // SSE streams must not pass the body logger, which reads the whole response first.
    public final OkHttpClient sseClient;
    /**
     * Guarded by synchronizing on the list itself; it holds each request from newCall or
     * sseRequest until finished or cancel removes it.
     */
    public final List<HiRequest> runningRequests = new ArrayList<>();

    public HttpStackImpl(HttpStackConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeOut(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.isEnableRetry());
        // A cache is installed only when a directory and a positive size are both given; a size of
        // 0 means no cache.
        if (config.getCacheDirectory() != null && config.getCacheSize() > 0) {
            builder.cache(new Cache(config.getCacheDirectory(), config.getCacheSize()));
        }
        if (config.isEnableRetry()) {
            // Added before the logger, so each retry attempt passes through the logger again.
            builder.addInterceptor(retryInterceptor(config.isBackoffRetry()));
        }
        // build() captures only the interceptors added so far, so the SSE client gets the
        // timeouts, cache and retry but not the logger added next.
        sseClient = builder.build();
        if (config.isEnableLog()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            // BODY level logs the headers and full bodies of both request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Retries a failed exchange up to HiRequest.getRetry() times, waiting 0.5 s, 1 s, 2 s ...
     * between tries when backoff is on.
     */
    public static Interceptor retryInterceptor(final boolean backoff) {
        return chain -> {
            HiRequest hiRequest = chain.request().tag(HiRequest.class);
            // A request without a HiRequest tag gets no retries; with getRetry() of 2, a failing
            // exchange is tried up to 3 times.
            int retries = hiRequest == null ? 0 : hiRequest.getRetry();
            for (int i = 0; ; i++) {
                try {
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    // Stops on the last allowed try or once the call is cancelled, and rethrows
                    // the original IOException.
                    if (i >= retries || chain.call().isCanceled()) {
                        throw e;
                    }
                    if (backoff) {
                        try {
                            // The shift is capped at 6, so waits grow 500, 1000, 2000 ms and so
                            // on, up to 32000 ms for every later try.
                            Thread.sleep(500L << Math.min(i, 6));
                        } catch (InterruptedException ie) {
                            // Turns the interrupt into an IOException subclass, which OkHttp
                            // reports like any other I/O failure.
                            throw new InterruptedIOException();
                        }
                    }
                }
            }
        };
    }

    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unparsable server value gives null and leaves every url unchanged.
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        HttpUrl origin = HttpUrl.parse(url);
        if (target == null || origin == null
                || !(origin.host().equals("example") || origin.host().endsWith(".example")
                || origin.host().equals("login.microsoftonline.com") || origin.host().equals("graph.microsoft.com"))) {
            return url;
        }
        return origin.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    public static Request toOkRequest(HiRequest request) {
        Request.Builder builder = new Request.Builder()
                .url(resolveUrl(request.getUrl()))
                .tag(HiRequest.class, request);
        HiHttpHeaders headers = request.getHeaders();
        for (int i = 0; i < headers.size(); i++) {
            builder.addHeader(headers.getName(i), headers.getValue(i));
        }
        // OkHttp requires a body for POST, PUT and PATCH and throws if it is null; SSE is sent as
        // POST too.
        RequestBody body = request.getBody() == null ? null : new BodyAdapter(request.getBody());
        switch (request.getMethod()) {
            case HEAD:
                builder.head();
                break;
            case POST:
            case SSE:
                builder.post(body);
                break;
            case PUT:
                builder.put(body);
                break;
            case PATCH:
                builder.patch(body);
                break;
            case DELETE:
                builder.delete(body);
                break;
            // GET, and any method without a case here, is sent as GET with no body.
            default:
                builder.get();
                break;
        }
        return builder.build();
    }

    public HiResponse.Trace newTrace(HiRequest request) {
        HiResponse.Trace trace = new HiResponse.Trace();
        trace.setRequestTimestamp(System.currentTimeMillis());
        // The trace keeps the url as written, while its address comes from the rewritten url.
        trace.setUrl(request.getUrl());
        trace.setRequestHeaders(request.getHeaders());
        HttpUrl url = HttpUrl.parse(resolveUrl(request.getUrl()));
        if (url != null) {
            // Left unresolved, so building the trace does no DNS lookup.
            trace.setAddress(InetSocketAddress.createUnresolved(url.host(), url.port()));
        }
        return trace;
    }

    /**
     * Reads the whole body and closes the OkHttp response.
     */
    public static HiResponse toHiResponse(HiRequest request, Response response, HiResponse.Trace trace)
            throws IOException {
        HiResponse.Builder builder = new HiResponse.Builder()
                .request(request)
                .code(response.code())
                .message(response.message())
                .trace(trace);
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            try {
                builder.addHeader(headers.name(i), headers.value(i));
            } catch (IllegalArgumentException ignored) {
                // a header with characters HiHttpHeaders refuses is left out
            }
        }
        byte[] bytes;
        MediaType mediaType;
        // Try-with-resources closes the response body even when reading fails; a missing body
        // becomes zero bytes.
        try (ResponseBody body = response.body()) {
            bytes = body == null ? new byte[0] : body.bytes();
            mediaType = body == null ? null : body.contentType();
        }
        builder.body(new BytesBody(bytes, mediaType));
        HiResponse hiResponse = builder.build();
        // Set after the body is read, so the response time includes the download.
        trace.setResponseTimestamp(System.currentTimeMillis());
        trace.setResponseHeaders(hiResponse.getHeaders());
        trace.setCode(response.code());
        // isSuccessful is true only for 2xx codes.
        trace.setSuccess(response.isSuccessful());
        return hiResponse;
    }

    public Call newCall(HiRequest request) {
        final Call call = okHttpClient.newCall(toOkRequest(request));
        // The cancelable is stored and the request listed before the call runs, so cancel and
        // cancelAll can reach it at once.
        request.cancelable = call::cancel;
        synchronized (runningRequests) {
            runningRequests.add(request);
        }
        return call;
    }

    public void finished(HiRequest request) {
        synchronized (runningRequests) {
            runningRequests.remove(request);
        }
    }

    @Override
    public HiResponse execute(HiRequest request) throws HttpException {
        HiResponse.Trace trace = newTrace(request);
        try {
            // toHiResponse reads and closes the body before returning, so the caller gets a fully
            // buffered response.
            return toHiResponse(request, newCall(request).execute(), trace);
        } catch (IOException e) {
            trace.setException(e);
            throw new HttpException(HiHttpClient.ERROR_IO, e);
        } finally {
            // Removes the request whether it succeeded, failed or threw.
            finished(request);
        }
    }

    @Override
    public void enqueue(final HiRequest request, final ICallback callback) {
        final HiResponse.Trace trace = newTrace(request);
        // OkHttp runs these callbacks on its dispatcher threads, not on the caller's thread.
        newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached for cancelled calls, which OkHttp fails with an IOException, and
                // for body reads that fail in onResponse.
                finished(request);
                trace.setException(e);
                if (callback != null) {
                    callback.failure(request, trace, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                HiResponse hiResponse;
                try {
                    hiResponse = toHiResponse(request, response, trace);
                } catch (IOException e) {
                    // A failed body read counts as a failure, so the callback sees failure rather
                    // than response; onFailure also removes the request.
                    onFailure(call, e);
                    return;
                }
                finished(request);
                if (callback == null) {
                    return;
                }
                // An HttpException thrown by the callback's own response handling is passed back
                // to its failure method with the same trace.
                try {
                    callback.response(hiResponse);
                } catch (HttpException e) {
                    callback.failure(request, trace, e);
                }
            }
        });
    }

    @Override
    public void sseRequest(final HiRequest request, final EventSourceListener listener) {
        // Listed before the event source is created; onClosed and onFailure remove it.
        synchronized (runningRequests) {
            runningRequests.add(request);
        }
        final EventSource eventSource = EventSources.createFactory(sseClient)
                .newEventSource(toOkRequest(request), new EventSourceListener() {
                    @Override
                    public void onOpen(EventSource eventSource, Response response) {
                        listener.onOpen(eventSource, response);
                    }

                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        listener.onEvent(eventSource, id, type, data);
                    }

                    @Override
                    public void onClosed(EventSource eventSource) {
                        finished(request);
                        listener.onClosed(eventSource);
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        finished(request);
                        listener.onFailure(eventSource, t, response);
                    }
                });
        // Stored after newEventSource returns, so cancel closes the stream through
        // EventSource.cancel.
        request.cancelable = eventSource::cancel;
    }

    @Override
    public void cancel(HiRequest request) {
        HttpStack.Cancelable cancelable = request.cancelable;
        if (cancelable != null) {
            // Calls Call.cancel or EventSource.cancel, whichever newCall or sseRequest stored; a
            // request never started has none and is only removed.
            cancelable.cancel();
        }
        // Removing a request that is already gone does nothing, since List.remove just returns
        // false.
        finished(request);
    }

    @Override
    public void cancelAll() {
        // Iterates a copy, because cancel removes entries from runningRequests.
        for (HiRequest request : getRunningRequests()) {
            cancel(request);
        }
    }

    @Override
    public List<HiRequest> getRunningRequests() {
        synchronized (runningRequests) {
            // Copied inside the lock so callers never see the list change while they iterate.
            return new ArrayList<>(runningRequests);
        }
    }

    /**
     * A HiRequest.Body as an OkHttp RequestBody. An empty or null content type sends none.
     */
    public static final class BodyAdapter extends RequestBody {
        public final HiRequest.Body body;

        public BodyAdapter(HiRequest.Body body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            String type = body.contentType();
            // MediaType.parse returns null for an unparsable type, which also sends no
            // Content-Type.
            return TextUtils.isEmpty(type) ? null : MediaType.parse(type);
        }

        @Override
        public long contentLength() throws IOException {
            // Passed through unchanged; -1 tells OkHttp the length is unknown.
            return body.contentLength();
        }

        /**
         * Binary bodies count as one-shot so the logger does not write them (and fire their
         * progress listeners) a second time.
         */
        @Override
        public boolean isOneShot() {
            MediaType type = contentType();
            // Text, JSON and form bodies may be written twice; application/json; charset=utf-8 is
            // not one-shot, while image/png and a missing type are.
            return type == null || !("text".equals(type.type()) || type.subtype().contains("json")
                    || type.subtype().contains("x-www-form-urlencoded"));
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            body.writeTo(sink.outputStream());
            // Flushes the sink's output stream so buffered bytes reach the sink before OkHttp
            // continues.
            sink.flush();
        }
    }

    /**
     * Holds the response body fully in memory, so it can be read any number of times.
     */
    public static final class BytesBody extends HiResponse.Body {
        public final byte[] bytes;
        public final MediaType mediaType;

        public BytesBody(byte[] bytes, MediaType mediaType) {
            this.bytes = bytes;
            this.mediaType = mediaType;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(bytes);
        }

        @Override
        public byte[] bytes() {
            return bytes;
        }

        @Override
        public String string() {
            Charset charset = mediaType == null ? null : mediaType.charset();
            // Decodes with the charset from the Content-Type, such as text/plain;
            // charset=ISO-8859-1, and with UTF-8 when none is given.
            return new String(bytes, charset == null ? Charset.forName("UTF-8") : charset);
        }
    }
}
