package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;

/**
 * 构造POST类型的请求
 *
 * @param <T> self
 */
@SuppressWarnings("unused")
public abstract class PostBuilder<T extends PostBuilder<?>> extends HttpRequestBuilder<T> {
    /**
     * Read by subclasses when they build the body. It stays null unless contentType is called. The
     * form and multipart builders ignore it.
     */
    public String contentType;

    public PostBuilder(HiHttpClient client) {
        super(client);
    }

    /**
     * set the Content-Type
     *
     * @param contentType the Content-Type of the request body
     * @return self
     */
    public T contentType(String contentType) {
        this.contentType = contentType;
        return self();
    }
}
