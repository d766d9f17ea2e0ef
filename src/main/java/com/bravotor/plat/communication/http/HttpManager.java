/*
 * Holds the one IHttpApi shared by the whole process. getHttpApi builds it lazily from a default
 * HttpConfig, while setupHttpApi replaces it with one built from a copy of the given config and
 * stores that copy as currentConfig. createHttpApi maps an HttpConfig onto a new HttpStackImpl and
 * HiHttpClient, with retry always turned on. obtainHttpConfig returns a copy that callers can edit
 * and pass back to setupHttpApi.
 */
package com.bravotor.plat.communication.http;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HttpStack;
import com.bravotor.plat.communication.http.impl.HttpStackImpl;

public class HttpManager {

    public volatile static IHttpApi httpApi;
    public static HttpConfig currentConfig;

    public static void createHttpApi(HttpConfig config) {
        HttpStack.HttpStackConfig stackConfig = new HttpStack.HttpStackConfig();
        stackConfig.setConnectTimeOut(config.getConnectTimeOut());
        stackConfig.setReadTimeOut(config.getReadTimeOut());
        stackConfig.setWriteTimeOut(config.getWriteTimeOut());
        stackConfig.setEnableLog(config.isEnableLog());
        stackConfig.setEnableRetry(true);
        stackConfig.setBackoffRetry(config.getBackoffRetry());
        // A cache is set up only for a positive size; zero or a negative size leaves the stack
        // without one.
        if (config.getCacheSize() > 0) {
            stackConfig.setCache(config.getCacheDirectory(), config.getCacheSize());
        }
        HttpStackImpl stack = new HttpStackImpl(stackConfig);
        HiHttpClient httpClient = new HiHttpClient(stack);
        httpApi = new HttpApiImpl(httpClient);
    }

    /**
     * Double-checked locking that relies on httpApi being volatile. The default API built here
     * does not set currentConfig, so obtainHttpConfig keeps returning defaults.
     */
    public static final IHttpApi getHttpApi() {
        if (null == httpApi) {
            synchronized (HttpManager.class) {
                if (null == httpApi) {
                    createHttpApi(new HttpConfig());
                    return httpApi;
                }
            }
        }
        return httpApi;
    }

    /**
     * Returns a copy so that edits by the caller never change currentConfig.
     */
    public static final HttpConfig obtainHttpConfig() {
        synchronized (HttpManager.class) {
            HttpConfig config = currentConfig;
            if (null != config) {
                return new HttpConfig(config);
            }
        }
        return new HttpConfig();
    }

    /**
     * Each call builds a new client and replaces httpApi, even if the config is unchanged.
     */
    public static final IHttpApi setupHttpApi(HttpConfig config) {
        if (null == config) {
            throw new NullPointerException("HttpConfig is null! ");
        }
        synchronized (HttpManager.class) {
            currentConfig = new HttpConfig(config);
            createHttpApi(currentConfig);
            return httpApi;
        }
    }
}
