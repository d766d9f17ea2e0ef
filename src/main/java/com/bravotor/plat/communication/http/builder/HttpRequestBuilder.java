package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.http.core.deserialization.DeserializeException;
import com.bravotor.plat.communication.http.core.deserialization.IDeserializer;
import com.bravotor.plat.communication.http.core.deserialization.JsonDeserializer;

import java.util.Map;

import okhttp3.sse.EventSourceListener;

/**
 * Http请求构建者
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"unchecked", "unused"})
public abstract class HttpRequestBuilder<T extends HttpRequestBuilder<?>> {
    //the request builder
    public final HiRequest.Builder requestBuilder = new HiRequest.Builder();
    //the final request url
    public String url;
    //the http client
    public final HiHttpClient client;

    //the self object
    public abstract T self();

    // Every execute, enqueue and sseRequest call goes through this client.
    public HttpRequestBuilder(HiHttpClient client) {
        this.client = client;
    }

    /**
     * Add request header
     *
     * @param name  the name of header
     * @param value the value of header
     * @return self
     */
    public T addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
        return self();
    }

    /**
     * set the request header
     *
     * @param name  the name of header
     * @param value the value of header
     * @return self
     */
    public T header(String name, String value) {
        requestBuilder.header(name, value);
        return self();
    }

    /**
     * Add a set of request header
     *
     * @param map the set of header
     * @return self
     */
    public T hearders(Map<String, String> map) {
        // Each entry goes through header rather than addHeader; an empty map changes nothing.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            requestBuilder.header(key, val);
        }
        return self();
    }

    /**
     * Set up retry time
     *
     * @param count the count of retry
     * @return self
     */
    public T retry(int count) {
        requestBuilder.retry(count);
        return self();
    }

    /**
     * Set the search term of replace url
     *
     * @param oldStr the old String
     * @param newStr the new String
     * @return self
     */
    public T replaceHost(String oldStr, String newStr) {
        requestBuilder.replaceHost(oldStr, newStr);
        return self();
    }

    /**
     * set the url
     *
     * @param url the url
     * @return self
     */
    public T url(String url) {
        // Only stored here; it reaches the request in configure, so it can be set in any order
        // before execution.
        this.url = url;
        return self();
    }

    /**
     * set the tag
     *
     * @param tag the tag
     * @return self
     */
    public T tag(Object tag) {
        requestBuilder.tag(tag);
        return self();
    }

    /**
     * set the tag code
     *
     * @param tagCode the tag code
     * @return self
     */
    public T tagCode(int tagCode) {
        requestBuilder.tagCode(tagCode);
        return self();
    }

    // Runs just before build. The base version sets only the url; subclasses override it to also
    // set the method and body.
    public void configure(HiRequest.Builder builder) {
        builder.url(url);
    }

    /**
     * execute the request
     *
     * @return response
     * @throws {@link HttpException}
     */
    public HiResponse execute() throws HttpException {
        // This is the shared field, not a fresh builder, so settings from earlier calls stay, and
        // a second execute configures the same builder again.
        HiRequest.Builder builder = requestBuilder;
        configure(builder);
        HiRequest request = builder.build();
        return client.execute(request);
    }

    /**
     * execute the request
     *
     * @param type the Class you want to get
     * @return response
     * @throws HttpException
     */
    public <E> E execute(Class<E> type) throws HttpException {
        // Defaults to JSON deserialization of the body.
        return execute(type, new JsonDeserializer());
    }

    /**
     * execute the request
     *
     * @param type         the Class you want to get
     * @param deserializer the deserializer that converts the response body
     * @return response
     * @throws HttpException
     */
    public <E> E execute(Class<E> type, IDeserializer deserializer) throws HttpException {
        HiResponse response = execute();
        // Non-success responses throw with their code and message before the body is read.
        if (!response.isSuccessful()) {
            throw new HttpException(response.getCode(), response.getMessage());
        }
        try {
            String bodyInfo = response.getBody().string();
            return deserializer.<E>transform(bodyInfo, type);
        } catch (DeserializeException e) {
            // Deserialization failures surface as HttpException with code 1002.
            throw new HttpException(HiHttpClient.ERROR_PARSE, e);
        }
    }

    /**
     * enqueue the request asynchronously
     *
     * @param callback the callback of the request
     */
    public void enqueue(final ICallback callback) {
        // Goes through the same configure step as execute, on the same shared builder.
        HiRequest.Builder builder = requestBuilder;
        configure(builder);
        client.enqueue(builder.build(), callback);
    }

    /**
     * SSE请求
     */
    public void sseRequest(EventSourceListener callback) {
        HiRequest.Builder builder = requestBuilder;
        configure(builder);
        client.sseRequest(builder.build(), callback);
    }
}
