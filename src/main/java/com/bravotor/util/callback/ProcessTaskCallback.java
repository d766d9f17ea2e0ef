/*
 * Callback contract for a task that reports its start, reports its success or failure, and
 * supplies a file path.
 */
package com.bravotor.util.callback;

public interface ProcessTaskCallback {
    void onTaskStart();

    void onTaskFinish(boolean isSuccess);

    String provideFilePath();
}
