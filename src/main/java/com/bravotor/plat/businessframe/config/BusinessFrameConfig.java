/*
 * Holds the framework's startup settings: an app name, an Android Context, a debug flag and a
 * thread count. Callers fill a Builder through chained setters and call build, whose constructor
 * copies the builder's four fields into the config. After that, appName, context and debug are
 * final; only threadCount stays writable.
 */
package com.bravotor.plat.businessframe.config;

import android.content.Context;

public class BusinessFrameConfig {

    public final String appName;
    public final Context context;

    public final boolean debug;
    /**
     * Starts at 3, but the constructor always replaces it with the builder's threadCount, which is
     * 0 when the builder's threadCount setter was never called.
     */
    public int threadCount = 3;

    public BusinessFrameConfig(Builder builder) {
        this.appName = builder.appName;
        this.context = builder.context;
        this.debug = builder.debug;

        this.threadCount = builder.threadCount;

    }

    public String getAppName() {
        return appName;
    }

    public Context getContext() {
        return context;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Each setter stores one value and returns the same builder, so calls can be chained before
     * build.
     */
    public static class Builder {
        public String appName;
        public Context context;
        public boolean debug;
        public int threadCount;

        public Builder() {

        }

        public Builder appName(String appName) {
            this.appName = appName;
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

        public Builder threadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public BusinessFrameConfig build(Context context) {
            return new BusinessFrameConfig(this);
        }
    }
}
