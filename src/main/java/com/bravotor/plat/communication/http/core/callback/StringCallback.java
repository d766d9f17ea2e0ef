/*
 * Passes the whole response body to onResponse as a String with no further parsing; errors while
 * reading the body are handled by AbstractCallback.
 */
package com.bravotor.plat.communication.http.core.callback;

import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;

/**
 * 描述：请求结果转化成String返回
 */
public abstract class StringCallback extends AbstractCallback {

    @Override
    public final Object parseResponse(HiResponse response) throws HttpException {
        return response.getBody().string();
    }

}
