/*
 * Mutable holder for a notification's state: whether it is running, the elapsed time and a file
 * name.
 */
package com.bravotor.recorder.notification;

/**
 * notification config
 *
 */
public class NotificationConfig {
    public boolean isStart;
    public int time;
    public String fileName;

    public NotificationConfig() {
    }

    public NotificationConfig(boolean isStart, int time) {
        this.isStart = isStart;
        this.time = time;
    }
}
