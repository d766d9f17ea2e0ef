/*
 * Implements IHttpApi as a thin layer over one HiHttpClient: the cancel calls, enqueue and execute
 * are passed straight to it, and each builder method returns a new builder bound to that same
 * client. DELETE, PATCH and PUT share OtherRequestBuilder and differ only by the method given to
 * it. The typed execute overloads run the request, then turn a successful body into an object with
 * the given deserializer, which is JSON by default.
 */
package com.bravotor.plat.communication.http;

import com.bravotor.plat.communication.http.builder.GetBuilder;
import com.bravotor.plat.communication.http.builder.HeadBuilder;
import com.bravotor.plat.communication.http.builder.OtherRequestBuilder;
import com.bravotor.plat.communication.http.builder.PostFileBuilder;
import com.bravotor.plat.communication.http.builder.PostFormBuilder;
import com.bravotor.plat.communication.http.builder.PostMultipartBuilder;
import com.bravotor.plat.communication.http.builder.PostStringBuilder;
import com.bravotor.plat.communication.http.builder.SseBuilder;
import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.http.core.deserialization.DeserializeException;
import com.bravotor.plat.communication.http.core.deserialization.IDeserializer;
import com.bravotor.plat.communication.http.core.deserialization.JsonDeserializer;
import com.bravotor.plat.communication.http.impl.HttpStackImpl;

import okhttp3.OkHttpClient;

class HttpApiImpl implements IHttpApi {

    /**
     * The single client that every builder, cancel call and execute in this class shares, so
     * cancelling here also reaches requests made through the builders.
     */
    public final HiHttpClient httpClient;

    public HttpApiImpl(HiHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void cancel(HiRequest request) {
        httpClient.cancel(request);
    }


    @Override
    public void cancelAll() {
        httpClient.cancelAll();
    }

    @Override
    public void cancelById(int sessionId) {
        httpClient.cancelById(sessionId);
    }

    @Override
    public void cancelByTag(Object tag) {
        httpClient.cancelByTag(tag);
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Assumes the client's stack is an HttpStackImpl; any other HttpStack makes this cast
        // throw ClassCastException.
        return ((HttpStackImpl)httpClient.getStack()).getOkHttpClient();
    }

    @Override
    public HiHttpClient getHttpClient() {
        return this.httpClient;
    }

    @Override
    public OtherRequestBuilder delete() {
        return new OtherRequestBuilder(httpClient, HiRequest.Method.DELETE);
    }

    @Override
    public void enqueue(HiRequest request, ICallback callback) {
        this.httpClient.enqueue(request, callback);
    }

    @Override
    public HiResponse execute(HiRequest request) throws HttpException {
        return httpClient.execute(request);
    }

    @Override
    public GetBuilder get() {
        return new GetBuilder(httpClient);
    }

    @Override
    public HeadBuilder head() {
        return new HeadBuilder(httpClient);
    }

    @Override
    public OtherRequestBuilder patch() {
        return new OtherRequestBuilder(httpClient, HiRequest.Method.PATCH);
    }

    @Override
    public SseBuilder postEventSource() {
        return new SseBuilder(httpClient);
    }

    @Override
    public PostFileBuilder postFile() {
        return new PostFileBuilder(httpClient);
    }

    @Override
    public PostFormBuilder postForm() {
        return new PostFormBuilder(httpClient);
    }

    @Override
    public PostMultipartBuilder postMultipart() {
        return new PostMultipartBuilder(httpClient);
    }

    @Override
    public PostStringBuilder postString() {
        return new PostStringBuilder(httpClient);
    }

    @Override
    public OtherRequestBuilder put() {
        return new OtherRequestBuilder(httpClient, HiRequest.Method.PUT);
    }

    @Override
    public void cancel(int sessionId) {
        httpClient.cancel(sessionId);
    }

    @Override
    public <T> T execute(HiRequest request, Class<T> clazz) throws HttpException {
        // Each call creates a new JsonDeserializer and then takes the same path as the
        // three-argument overload.
        return execute(request, clazz, new JsonDeserializer());
    }

    @Override
    public void cancel(String tag) {
        httpClient.cancel(tag);
    }

    @Override
    public <T> T execute(HiRequest request, Class<T> clazz, IDeserializer deserializer) throws HttpException {
        // Goes through the single-argument execute, so an HttpException thrown there reaches the
        // caller unchanged.
        HiResponse response = execute(request);
        // 反序列化
        if (response.isSuccessful()) {
            try {
                // Only a DeserializeException is turned into an HttpException with code
                // ERROR_PARSE. Any unchecked exception from reading the body or from transform
                // escapes as it is.
                String rawContent = response.getBody().string();
                return deserializer.transform(rawContent, clazz);
            } catch (DeserializeException e) {
                throw new HttpException(HiHttpClient.ERROR_PARSE, "Parse response error! ", e);
            }
        }
        // Reached only when the response is not successful; the body is never read in that case,
        // and the exception carries the response's own code and message.
        throw new HttpException(response.getCode(), response.getMessage());
    }
}
