// Stand-in for Firebase Performance (not served here): an HTTP metric that only logs.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class HttpMetric {
    private final String url;
    private final String method;
    private int responseCode;
    private long requestPayloadSize;

    public HttpMetric(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setRequestPayloadSize(long bytes) {
        this.requestPayloadSize = bytes;
    }

    public void start() {
        Log.d("FirebasePerformance", "start " + method + " " + url);
    }

    /**
     * The metric is only logged; Firebase Performance records and uploads the timed request.
     */
    public void stop() {
        Log.d("FirebasePerformance", "stop " + method + " " + url + " code=" + responseCode + " payload=" + requestPayloadSize);
    }
}
