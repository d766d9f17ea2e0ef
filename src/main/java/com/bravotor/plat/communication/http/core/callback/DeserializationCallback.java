/*
 * Reads the whole response body as a string and hands it to an IDeserializer together with the
 * target class, producing a T for onResponse. A JsonDeserializer is used when none is given, and a
 * null deserializer is rejected at construction, so parseResponse never meets one.
 */
package com.bravotor.plat.communication.http.core.callback;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.deserialization.DeserializeException;
import com.bravotor.plat.communication.http.core.deserialization.IDeserializer;
import com.bravotor.plat.communication.http.core.deserialization.JsonDeserializer;

/**
 * 描述：请求结果反序列化成指定类型进行回调
 */
public abstract class DeserializationCallback<T> extends AbstractCallback<T> {

    public final IDeserializer deserializer;
    public final Class<T> type;

    public DeserializationCallback(Class<T> type) {
        this(type, new JsonDeserializer());
    }

    public DeserializationCallback(Class<T> type, IDeserializer deserializer) {
        if (deserializer == null) {
            throw new NullPointerException("Deserializer is null! ");
        }
        this.type = type;
        this.deserializer = deserializer;
    }

    @Override
    public final T parseResponse(HiResponse response) throws HttpException {
        try {
            String content = response.getBody().string();
            return deserializer.transform(content, type);
        } catch (DeserializeException e) {
            // Only DeserializeException is wrapped here as ERROR_PARSE; other failures from
            // reading the body reach AbstractCallback's own catch blocks.
            throw new HttpException(HiHttpClient.ERROR_PARSE, "Parse response error! ", e);
        }
    }


}
