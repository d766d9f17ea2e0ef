/*
 * Contract for building three notification kinds: controls drawn from RemoteViews, a summary
 * status notice tied to a voice id, and a microphone-busy warning.
 */
package com.bravotor.recorder.notification;

import android.app.Notification;
import android.widget.RemoteViews;

public interface INotificationFactory {

    /**
     * create notification
     */
    Notification createNotification(NotificationConfig config, String channelId, RemoteViews views);

    /**
     * create summary notification
     */
    Notification crateSummaryNotification(String channelId, int status, String voiceId);

    /**
     * create notification for occupied mic
     */
    Notification createMicOccupyNotification(String channelId);

}
