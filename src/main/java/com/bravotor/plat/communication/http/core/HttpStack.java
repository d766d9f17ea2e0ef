/*
 * Declares the transport contract that HiHttpClient uses. A request runs either synchronously
 * through execute or asynchronously through enqueue, and sseRequest streams server-sent events to
 * an OkHttp EventSourceListener. Any request still tracked as running can be cancelled on its own
 * or all at once. HttpStackConfig carries the settings an implementation is built from.
 */
package com.bravotor.plat.communication.http.core;

import java.io.File;
import java.util.List;

import okhttp3.sse.EventSourceListener;

/**
 * The transport under HiHttpClient.
 */
public interface HttpStack {

    /**
     * Returns at once; in HttpStackImpl the outcome reaches the callback's response or failure
     * method on an OkHttp dispatcher thread.
     */
    void enqueue(HiRequest request, ICallback callback);

    /**
     * HttpStackImpl blocks until the whole response body is read and wraps any IOException as
     * HttpException with HiHttpClient.ERROR_IO.
     */
    HiResponse execute(HiRequest request) throws HttpException;

    void cancel(HiRequest request);

    void cancelAll();

    /**
     * A snapshot, so callers may cancel while iterating.
     */
    List<HiRequest> getRunningRequests();

    void sseRequest(HiRequest request, EventSourceListener listener);

    /**
     * Stored on a HiRequest once its call or event source exists, so cancel can reach it.
     */
    interface Cancelable {
        void cancel();
    }

    /**
     * Timeouts in milliseconds.
     */
    class HttpStackConfig {
        public long connectTimeOut;
        public long readTimeOut;
        public long writeTimeOut;
        public boolean enableLog;
        /**
         * HttpStackImpl adds its retry interceptor only when this is set; backoffRetry then only
         * chooses whether tries wait between attempts.
         */
        public boolean enableRetry;
        public boolean backoffRetry;
        public File cacheDirectory;
        public long cacheSize;

        public void setConnectTimeOut(long connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
        }

        public void setReadTimeOut(long readTimeOut) {
            this.readTimeOut = readTimeOut;
        }

        public void setWriteTimeOut(long writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
        }

        public void setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
        }

        public void setEnableRetry(boolean enableRetry) {
            this.enableRetry = enableRetry;
        }

        public void setBackoffRetry(boolean backoffRetry) {
            this.backoffRetry = backoffRetry;
        }

        /**
         * HttpStackImpl installs a cache only when the directory is non-null and the size is above
         * 0.
         */
        public void setCache(File cacheDirectory, long cacheSize) {
            this.cacheDirectory = cacheDirectory;
            this.cacheSize = cacheSize;
        }

        public long getConnectTimeOut() {
            return connectTimeOut;
        }

        public long getReadTimeOut() {
            return readTimeOut;
        }

        public long getWriteTimeOut() {
            return writeTimeOut;
        }

        public boolean isEnableLog() {
            return enableLog;
        }

        public boolean isEnableRetry() {
            return enableRetry;
        }

        public boolean isBackoffRetry() {
            return backoffRetry;
        }

        public File getCacheDirectory() {
            return cacheDirectory;
        }

        public long getCacheSize() {
            return cacheSize;
        }
    }
}
