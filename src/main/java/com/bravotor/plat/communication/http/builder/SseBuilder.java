/*
 * Builds a server-sent-events request. A content type and a text body are stored on the builder,
 * and configure turns them into an encoded body and marks the request as SSE. The chainable
 * setters are overridden only so they return SseBuilder for fluent calls, and every call method
 * forwards unchanged to the superclass.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.http.core.deserialization.IDeserializer;

import java.util.Map;

import okhttp3.sse.EventSourceListener;

public class SseBuilder extends HttpRequestBuilder<SseBuilder> {

    /**
     * Optional; when it names no charset the body is encoded as UTF-8, and "; charset=utf-8" is
     * appended if the type is non-empty.
     */
    public String contentType;
    /**
     * Must be set before configure runs, because the body is built from its bytes and a null value
     * fails there.
     */
    public String content;

    public SseBuilder(HiHttpClient client) {
        super(client);
    }


    @Override
    public void enqueue(ICallback callback) {
        super.enqueue(callback);
    }

    @Override
    public Object execute(Class clazz) throws HttpException {
        return super.execute(clazz);
    }

    @Override
    public Object execute(Class clazz, IDeserializer deserializer) throws HttpException {
        return super.execute(clazz, deserializer);
    }

    @Override
    public HiResponse execute() throws HttpException {
        return super.execute();
    }

    @Override
    public void sseRequest(EventSourceListener sseListener) {
        super.sseRequest(sseListener);
    }

    public SseBuilder contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public SseBuilder content(String content) {
        this.content = content;
        return this;
    }


    @Override
    public final void configure(HiRequest.Builder requestBuilder) {
        requestBuilder.url(url);
        // SSE always needs a body, and createBody always supplies one. For example, content "{}"
        // with a null contentType gives a two-byte UTF-8 body with a null content type.
        requestBuilder.sse(HiRequest.createBody(contentType, content));
    }

    /**
     * Returning this lets the inherited setters return the concrete builder type.
     */
    @Override
    public final SseBuilder self() {
        return this;
    }

    @Override
    public SseBuilder addHeader(String key, String value) {
        return super.addHeader(key, value);
    }

    @Override
    public SseBuilder header(String key, String value) {
        return super.header(key, value);
    }

    @Override
    public SseBuilder hearders(Map headers) {
        return super.hearders(headers);
    }

    @Override
    public SseBuilder url(String url) {
        return super.url(url);
    }

    @Override
    public SseBuilder retry(int retry) {
        return super.retry(retry);
    }

    @Override
    public SseBuilder tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public SseBuilder tagCode(int tagCode) {
        return super.tagCode(tagCode);
    }

    @Override
    public SseBuilder replaceHost(String host, String ip) {
        return super.replaceHost(host, ip);
    }
}
