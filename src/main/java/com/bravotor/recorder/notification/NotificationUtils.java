/*
 * Holds the shared constants for notifications: broadcast actions, activity class names,
 * notification ids and channel ids. It also has helpers that create channels and cancel
 * notifications. mCurrentAction is mutable and decides which activity the notification content
 * intent opens. Channel creation is skipped below Android O.
 */
package com.bravotor.recorder.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils {

    public static final String ACTION_PLAY = "com.bravotor.vrd.play_notification";
    public static final String ACTION_OVER = "com.bravotor.vrd.return_notification";

    public static final String ACTION_RETURN = "com.bravotor.vrd.MainActivity";
    public static final String ACTION_MAIN_CLASS = "com.bravotor.vrd.ui.main.activity.HomeActivity";
    public static final String ACTION_STAR_CLASS = "com.bravotor.vrd.ui.star.StarActivity";

    /**
     * Read by NotificationFactory.createActivityPendingIntent each time a content intent is built;
     * it defaults to the home activity class.
     */
    public static String mCurrentAction = ACTION_MAIN_CLASS;

    // 录音通知Id
    public static final int RECORD_NOTIFICATION_ID = 1;
    // 播放通知Id
    public static final int PLAY_NOTIFICATION_ID = 100;
    // 佩戴通知id
    public static final int WEAR_NOTIFICATION_ID = 2;
    // 麦克风占用通知Id
    public static final int MIC_OCCUPY_ID = 200;

    /**
     * Kept distinct from the record (1), wear (2), play (100) and mic (200) ids, so each kind of
     * notification replaces only its own.
     */
    public final static int DOWNLOAD_NOTIFICATION_ID = 300;

    public final static int SUMMARY_NOTIFICATION_ID = 400;

    public static final String NOTIFY_CHANNEL_ID_PLAY = "notify_channel_id_play";

    public static final String NOTIFY_CHANNEL_ID_RECORD = "notify_channel_id_record";

    public static final String ACTION_AGENT_CHAT_CLASS = "com.bravotor.vrd.ui.extractor.agent.AgentChatActivity";

    public static final String NOTIFY_CHANNEL_ID_MIC_OCCUPY = "notify_channel_id_mic_occupy";
    public static final String NOTIFY_CHANNEL_ID_SUMMARY_OCCUPY = "notify_channel_id_mic_occupy";

    /**
     * Cancels by id without touching NotificationFactory.notificationIds, so isNotificationExist
     * may still report the id.
     */
    public static void clearNotification(Context context, int id) {
        NotificationManager mNm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNm.cancel(id);
    }

    /**
     * 添加通知渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void addChannel(Context context, String channelId, NotificationCompat.Builder builder) {
        // @TargetApi only silences lint; this runtime check is what keeps channel code off older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        // Default importance with vibration and sound turned off, so posts on this channel neither
        // vibrate nor play a sound.
        NotificationChannel channel = new NotificationChannel(channelId, "Record",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(false);
        channel.setSound(null, null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        // Group and channel id are set only on O and later, because the method returns above
        // otherwise.
        builder.setGroup(channelId);
        builder.setChannelId(channelId);
    }

    /**
     * Same channel setup at high importance, without touching any builder and without muting sound
     * or vibration.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void addMicOccupyChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, "RecordMicOccupy",
                NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
