/*
 * Process-wide holder for the HTTP config, the pay config and a Context, plus two content-type
 * strings. The instance is created lazily through the nested holder class. The init overloads and
 * setContext fill it in. Until an HttpConfig is set, getBaseUrl returns an empty string and
 * isDebug returns false, while the other getters return null.
 */
package com.bravotor.plat.communication.config;

import android.content.Context;

public class Constants {

    /**
     * The JVM initializes this class on the first getInstance call, which creates INSTANCE once
     * and safely across threads.
     */
    public static final class InstanceHolder {
        public static final Constants INSTANCE = new Constants();
    }

    public HttpConfig mConfiguration;
    public PayConfig mPayConfig;
    public Context context;

    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON = "application/json";

    public static Constants getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getBaseUrl() {
        return mConfiguration != null ? mConfiguration.getBaseUrl() : "";
    }

    public HttpConfig getConfiguration() {
        return mConfiguration;
    }

    public Context getContext() {
        return context;
    }

    public PayConfig getPayConfig() {
        return mPayConfig;
    }

    public void init(HttpConfig configuration) {
        this.mConfiguration = configuration;
    }

    public void init(PayConfig payConfig) {
        this.mPayConfig = payConfig;
    }

    public boolean isDebug() {
        return mConfiguration != null && mConfiguration.isDebug();
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
