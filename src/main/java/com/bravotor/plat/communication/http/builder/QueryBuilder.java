/*
 * Collects query parameters for a GET request from a map, from single pairs or from a raw
 * "k=v&k=v" string. On configure it sets the request to GET and appends the pairs to the builder's
 * url. All three adders write into one shared map, so a repeated key keeps the last value written.
 */
package com.bravotor.plat.communication.http.builder;

import android.text.TextUtils;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET 请求模板
 */
public abstract class QueryBuilder<T extends QueryBuilder<?>> extends HttpRequestBuilder<T> {

    public final HashMap queryParams = new HashMap();

    public static void throwQueryError(String query) {
        throw new IllegalArgumentException("Query is error! " + query);
    }

    public QueryBuilder(HiHttpClient client) {
        super(client);
    }

    /**
     * Copies every entry into the shared map, and keys already present are overwritten.
     */
    public T addQueryParams(Map<String, String> queryParams) {
        this.queryParams.putAll(queryParams);
        return self();
    }

    public T addQueryParams(String key, String value) {
        queryParams.put(key, value);
        return self();
    }

    /**
     * Parses "a=1&b= 2 &c" into a→1, b→2, c→"" with keys and values trimmed. "a=1=2", "=1", "a&&b"
     * and a leading "&" throw IllegalArgumentException, while a trailing "&" or "a=" pass because
     * split drops trailing empty pieces.
     */
    public T addQueryParams(String query) {
        if (TextUtils.isEmpty(query)) {
            throwQueryError(query);
            return null;
        }
        String[] params = query.split("&");
        if(params == null){
            throwQueryError(query);
            return null;
        }
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                throwQueryError(query);
                return null;
            }
            String[] kvs = param.split("=");
            if(kvs == null){
                throwQueryError(query);
                return null;
            }
            if (kvs.length > 2 || kvs.length == 0) {
                throwQueryError(query);
                return null;
            }
            if (TextUtils.isEmpty(kvs[0])) {
                throwQueryError(query);
                return null;
            }
            queryParams.put(kvs[0].trim(), kvs.length == 1 ? "" : kvs[1].trim());
        }
        return self();
    }

    @Override
    public final void configure(HiRequest.Builder requestBuilder) {
        // The map keeps no order, so the appended parameters may come in any order.
        requestBuilder.get();
        requestBuilder.url(url, queryParams);
    }
}
