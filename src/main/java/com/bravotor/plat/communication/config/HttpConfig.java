/*
 * Immutable bundle of base URL, debug flag and Context, assembled through the nested Builder;
 * Constants reads the URL and the debug flag from it.
 */
package com.bravotor.plat.communication.config;

import android.content.Context;

/**
 * HttpConfig 公共网络的初始化配置
 */
public class HttpConfig {

    public final String baseUrl;
    public final boolean debug;
    public final Context context;

    public HttpConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.context = builder.context;
        this.debug = builder.debug;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Each setter returns the builder so calls can be chained; any field not set stays null or
     * false.
     */
    public static class Builder {
        public String baseUrl;
        public boolean debug;
        public Context context;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder isInitBilling(boolean initAD) {
            return this;
        }

        /**
         * The argument overwrites whatever context() stored, so the Context passed here is the one
         * kept, even if it is null.
         */
        public HttpConfig build(Context context) {
            this.context = context;
            return new HttpConfig(this);
        }
    }
}
