/*
 * Holds HTTP settings as public mutable fields with defaults. The timeout setters and setEnableLog
 * return the same object so calls can be chained, and the copy constructor starts a new config
 * from an existing one.
 */
package com.bravotor.plat.communication.http;

import java.io.File;

/**
 * Settings of the HTTP stack (timeouts in milliseconds); HttpManager builds the stack from them.
 */
public class HttpConfig {
    /**
     * Defaults are 15000 ms to connect and 30000 ms each for reading and writing.
     */
    public long connectTimeOut = 15000L;
    public long readTimeOut = 30000L;
    public long writeTimeOut = 30000L;
    public boolean enableLog;
    public boolean backoffRetry;
    /**
     * Null and 0 until assigned through the public fields or copied from another config.
     */
    public File cacheDirectory;
    public long cacheSize;

    public HttpConfig() {
    }

    /**
     * Copies all seven fields; the cacheDirectory File object is shared, not duplicated.
     */
    public HttpConfig(HttpConfig other) {
        this.connectTimeOut = other.connectTimeOut;
        this.readTimeOut = other.readTimeOut;
        this.writeTimeOut = other.writeTimeOut;
        this.enableLog = other.enableLog;
        this.backoffRetry = other.backoffRetry;
        this.cacheDirectory = other.cacheDirectory;
        this.cacheSize = other.cacheSize;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    /**
     * Returns this, so calls chain: new HttpConfig().setConnectTimeOut(5000).setEnableLog(true).
     */
    public HttpConfig setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public HttpConfig setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public HttpConfig setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public HttpConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean getBackoffRetry() {
        return backoffRetry;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public long getCacheSize() {
        return cacheSize;
    }
}
