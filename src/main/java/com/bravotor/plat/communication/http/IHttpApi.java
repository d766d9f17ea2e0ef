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
import com.bravotor.plat.communication.http.core.deserialization.IDeserializer;

import okhttp3.OkHttpClient;

/**
 * Network API integration, simplified network initiation operation
 *
 */
public interface IHttpApi {

    /**
     * Http client for internal protocol
     *
     * @return httpClient
     */
    HiHttpClient getHttpClient();

    /**
     * This method is deprecated; only the okhttp protocol is supported.
     * Prefer {@link #getHttpClient()}.
     *
     * @return okHttpClient
     */
    @Deprecated
    OkHttpClient getOkHttpClient();

    GetBuilder get();

    OtherRequestBuilder patch();

    HeadBuilder head();

    PostStringBuilder postString();

    OtherRequestBuilder put();

    OtherRequestBuilder delete();

    PostFormBuilder postForm();

    PostFileBuilder postFile();

    PostMultipartBuilder postMultipart();

    SseBuilder postEventSource();

    /**
     * Asynchronous: returns at once and delivers the result to the callback.
     */
    void enqueue(HiRequest request, ICallback callback);

    /**
     * Synchronous: blocks the calling thread until a response arrives or HttpException is thrown.
     */
    HiResponse execute(HiRequest request) throws HttpException;

    void cancel(HiRequest request);

    /**
     * HttpApiImpl routes this to HiHttpClient.cancel(String) and cancelByTag to
     * HiHttpClient.cancelByTag, which are separate client methods.
     */
    void cancel(String tag);

    /**
     * HttpApiImpl routes this to HiHttpClient.cancel(int) and cancelById to
     * HiHttpClient.cancelById, which are separate client methods.
     */
    void cancel(int sessionId);

    /**
     * execute request with specify return data type, used
     * {@link com.bravotor.plat.communication.http.core.deserialization.JsonDeserializer}
     */
    <T> T execute(HiRequest request, Class<T> clazz) throws HttpException;

    /**
     * execute request with specify return data type
     */
    <T> T execute(HiRequest request, Class<T> clazz, IDeserializer deserializer) throws HttpException;

    void cancelAll();

    /**
     * Routed differently from cancel(int); see that method.
     */
    void cancelById(int id);

    void cancelByTag(Object tag);
}
