/*
 * Builds a request whose HTTP method is fixed at construction and whose optional body is set by
 * the caller. Inherited setters fill the shared request builder. When execute, enqueue or
 * sseRequest runs, configure sets the url and maps the method to the matching request-builder
 * call.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;

/**
 * The OtherRequestBuilder request builder
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class OtherRequestBuilder extends HttpRequestBuilder<OtherRequestBuilder> {
    public final HiRequest.Method method;
    // Null until one of the body setters runs; each call replaces the previous body. The GET and
    // HEAD branches do not use it.
    public HiRequest.Body body;

    public OtherRequestBuilder(HiHttpClient client, HiRequest.Method method) {
        super(client);
        this.method = method;
    }

    @Override
    public final OtherRequestBuilder self() {
        return this;
    }

    public OtherRequestBuilder body(String conentType, String content) {
        body = HiRequest.createBody(conentType, content);
        return this;
    }

    public OtherRequestBuilder body(HiRequest.Body body) {
        this.body = body;
        return this;
    }

    @Override
    public final void configure(HiRequest.Builder builder) {
        builder.url(url);
        // A method constant not listed here reaches the default branch and throws
        // IllegalArgumentException when the request is configured.
        switch (method) {
            case POST:
                builder.post(body);
                break;
            case DELETE:
                builder.delete(body);
                break;
            case PUT:
                builder.put(body);
                break;
            case HEAD:
                builder.head();
                break;
            case PATCH:
                builder.patch(body);
                break;
            case GET:
                builder.get();
                break;
            default:
                throw new IllegalArgumentException("Method is error! " + method);
        }
    }
}
