/*
 * Decodes the response body stream straight into a Bitmap, using the region and options given at
 * construction; any exception during decoding becomes an HttpException with ERROR_PARSE.
 */
package com.bravotor.plat.communication.http.core.callback;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;

/**
 * 描述：回调结果是一个Bitmap
 */
public abstract class BitmapCallback extends AbstractCallback {

    public final BitmapFactory.Options options;
    public final Rect region;

    public BitmapCallback(Rect region, BitmapFactory.Options options) {
        this.region = region;
        this.options = options;
    }

    @Override
    public final Object parseResponse(HiResponse response) throws HttpException {
        try {
            // A null from decodeStream, which it returns when the data cannot be decoded, is
            // passed on and AbstractCallback reports it as a parse failure.
            return BitmapFactory.decodeStream(response.getBody().getInputStream(), region, options);
        } catch (Exception e) {
            throw new HttpException(HiHttpClient.ERROR_PARSE, e);
        }
    }
}
