/*
 * Tracks Firebase HTTP metrics per request id in one shared static map: startMetric creates,
 * starts and appends a metric and returns its index, reportMetric stops the metric at that index,
 * and removeMetrics drops the whole list for an id.
 */
package com.bravotor.vrd.utils;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.bravotor.vrd.entity.EventCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirebasePerformanceUtils {
    public static final String TAG = "FirebasePerformanceUtils";
    public static final HashMap<String, List<HttpMetric>> metricsByKey = new HashMap();

    public FirebasePerformanceUtils() {
    }

    /**
     * Metrics in the dropped list that were never reported are not stopped.
     */
    public static void removeMetrics(String aiRequestId) {
        metricsByKey.remove(aiRequestId);
    }

    /**
     * A reported slot is set to null rather than removed, so later indexes stay valid; e.g. after
     * two starts for one id, reporting seq 0 returns true once, then false.
     */
    public static boolean reportMetric(String aiRequestId, int seq, int httpCode) {
        List<HttpMetric> metrics = metricsByKey.get(aiRequestId);
        if (seq >= 0 && metrics != null && metrics.size() > seq) {
            HttpMetric metric = metrics.get(seq);
            if (metric != null) {
                metric.setRequestPayloadSize(20L);
                metric.setHttpResponseCode(httpCode);
                metric.stop();
                metrics.set(seq, null);
                return true;
            }
        }

        return false;
    }

    public static int startMetric(String aiRequestId, String eventCode) {
        if (!metricsByKey.containsKey(aiRequestId)) {
            metricsByKey.put(aiRequestId, new ArrayList());
        }

        List<HttpMetric> metrics = metricsByKey.get(aiRequestId);
        if (metrics != null) {
            HttpMetric metric = FirebasePerformance.getInstance().newHttpMetric(EventCode.getMetricUrl(eventCode), "GET");
            metric.start();
            metrics.add(metric);
            return metrics.size() - 1;
        } else {
            return -1;
        }
    }
}
