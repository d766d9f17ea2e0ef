/*
 * Builds and posts the app's notifications: recording and playback controls drawn from
 * RemoteViews, model-download progress, a microphone-busy warning and summary status. One
 * NotificationCompat.Builder is created lazily and reused by every build. Anything one method sets
 * on it, such as a content intent, group or auto-cancel, stays for later builds unless
 * overwritten. createNotification or createNotificationForeground stores the active notification,
 * its id and its views; updateNotification then rewrites those views and reposts that
 * notification. Ids posted through those two methods go into a static list used by
 * isNotificationExist and deleteNotification, while download views and notifications are cached
 * per channel id.
 */
package com.bravotor.recorder.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bravotor.recorder.R;
import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.service.RecordService;
import com.bravotor.util.DataUtils;
import com.bravotor.util.ImageUtils;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationFactory implements INotificationFactory {

    /**
     * Shared by all instances. Holds each id registered by createNotification or
     * createNotificationForeground, without duplicates, until deleteNotification removes it. Ids
     * posted through notifyOnChannel are not added.
     */
    public static final ArrayList<Integer> notificationIds = new ArrayList<>();

    /**
     * Views for the notification posted by createNotification, reused and edited in place by
     * updatePlayViews.
     */
    public RemoteViews notificationViews;
    /**
     * Views of the foreground notification; updateRecordViews replaces this with a fresh instance
     * each time.
     */
    public RemoteViews foregroundViews;
    public NotificationManager notificationManager;
    /**
     * A separate lazily fetched manager used only by notifyOnChannel; postNotification caches its
     * own in notificationManager.
     */
    public NotificationManager channelManager;
    public Notification notification;
    /**
     * Id of the last notification set up by createNotification or createNotificationForeground;
     * updateNotification compares it with NotificationUtils ids to pick record or play views.
     */
    public int notificationId;
    public NotificationConfig config;
    /**
     * Raw maps keyed by channel id and created on first use: this one holds RemoteViews, the next
     * the Notification built from them.
     */
    public HashMap downloadViewsMap;
    public HashMap downloadNotificationsMap;
    public NotificationCompat.Builder builder;
    /**
     * Last icon set on the play button; 0 means none yet, so the first updatePlayViews always sets
     * one.
     */
    public int lastIconRes = 0;

    public NotificationFactory() {
        LogUtil.i("NotificationFactory", "new NotificationFactory");
    }

    /**
     * Returns null for null views. Otherwise the first call per channel builds and caches a
     * notification, and later calls return that cached object without rebuilding, whatever
     * downloadViews is passed.
     */
    public final Notification buildDownloadNotification(String channelId, RemoteViews downloadViews) {

        if (downloadViews == null) {
            return null;
        }

        if (downloadNotificationsMap != null && downloadNotificationsMap.containsKey(channelId)) {
            return (Notification) downloadNotificationsMap.get(channelId);
        }

        if (downloadNotificationsMap == null) {
            downloadNotificationsMap = new HashMap();
        }

        NotificationCompat.Builder builder = getOrCreateBuilder();
        builder.setContent(downloadViews);
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(createActivityPendingIntent());
        builder.setGroup(channelId);
        builder.setChannelId(channelId);
        Notification downloadNotification = builder.build();
        downloadNotificationsMap.put(channelId, downloadNotification);

        return downloadNotification;
    }

    /**
     * The first call for a channel inflates the download layout and sets the model name; later
     * calls return the cached views and ignore modelName.
     */
    public final RemoteViews createDownloadViews(String channelId, String modelName) {

        if (downloadViewsMap != null && downloadViewsMap.containsKey(channelId)) {
            return (RemoteViews) downloadViewsMap.get(channelId);
        }

        if (downloadViewsMap == null) {
            downloadViewsMap = new HashMap();
        }

        RemoteViews downloadViews = new RemoteViews(RecordConstants.getInstance().getContext().getPackageName(), R.layout.layout_notification_download_model);
        downloadViews.setTextViewText(R.id.tv_model_name, modelName);
        downloadViewsMap.put(channelId, downloadViews);

        return downloadViews;
    }

    @Override
    public Notification createNotification(NotificationConfig config, String channelId, RemoteViews views) {
        Context context = RecordConstants.getInstance().getContext();
        NotificationCompat.Builder builder = getOrCreateBuilder();
        builder.setContent(views);
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationUtils.addChannel(context, channelId, builder);
        return builder.build();
    }

    @Override
    public Notification crateSummaryNotification(String channelId, int status, String voiceId) {
        Context context = RecordConstants.getInstance().getContext();
        NotificationCompat.Builder builder = getOrCreateBuilder();
        // Status 1 selects the success title, 2 the failure title, and any other value the
        // in-progress title.
        if (status == 1) {
            builder.setContentTitle(context.getString(R.string.ai_generating_summary_success));
        } else if (status == 2) {
            builder.setContentTitle(context.getString(R.string.ai_generating_summary_fail));
        } else {
            builder.setContentTitle(context.getString(R.string.ai_generating_summary));
        }
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setLargeIcon(ImageUtils.drawableToBitmap(context, com.bravotor.recorder.R.mipmap.ic_launcher_round));
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent intent = new Intent();
        intent.setPackage(RecordConstants.getInstance().getContext().getPackageName());
        intent.setClassName(RecordConstants.getInstance().getContext(), "com.bravotor.vrd.ui.extractor.agent.AgentChatActivity");
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("status", status);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent already issued
        // takes this voiceId and status as its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(RecordConstants.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setGroup(channelId);
        builder.setChannelId(channelId);
        // 设置通知栏自动消除
        builder.setAutoCancel(true);
        // Auto-cancel stays set on the shared builder for any later build.
        return builder.build();
    }

    /**
     * Reuses the cached views and notification for the channel, then posts through
     * notifyOnChannel, which also creates a high-importance channel.
     */
    public void createDownloadNotification(int notificationId, String channelId, String modelName) {
        LogUtil.i("NotificationFactory", "createDownloadModelNotification:" + notificationId, toString());
        RemoteViews downloadViews = createDownloadViews(channelId, modelName);
        Notification notification = buildDownloadNotification(channelId, downloadViews);
        if (notification != null) {
            notifyOnChannel(channelId, notificationId, notification);
        }
    }

    public final NotificationCompat.Builder getOrCreateBuilder() {
        if (builder == null) {
            // Created once with the app context and reused for every notification this instance
            // builds.
            builder = new NotificationCompat.Builder(RecordConstants.getInstance().getContext(), "");
        }
        return builder;
    }

    public void createMicNotification(int notificationId, String channelId) {
        LogUtil.i("NotificationFactory", "createMicNotification:" + notificationId, toString());
        Notification notification = createMicOccupyNotification(channelId);
        notifyOnChannel(channelId, notificationId, notification);
    }

    public void createSummaryNotification(int notificationId, String channelId, int status, String voiceId) {
        LogUtil.i("NotificationFactory", "createMicNotification:" + notificationId, toString());
        // Builds the summary notification and posts it on its channel; the id is not added to
        // notificationIds.
        notifyOnChannel(channelId, notificationId, crateSummaryNotification(channelId, status, voiceId));
    }

    @Override
    public Notification createMicOccupyNotification(String channelId) {
        Context context = RecordConstants.getInstance().getContext();
        NotificationCompat.Builder builder = getOrCreateBuilder();
        // Clears any custom content view an earlier build left on the shared builder, so the title
        // and text set below are used instead.
        builder.setContent(null);
        builder.setContentTitle(context.getString(R.string.unable_to_get_any_audio_from_the_microphone));
        builder.setContentText(context.getString(R.string.ensure_other_apps_using_the_microphone));
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(createActivityPendingIntent());
        builder.setGroup(channelId);
        builder.setChannelId(channelId);
        return builder.build();
    }

    /**
     * Registers the id and wires the content, play and over buttons to the activity and broadcast
     * intents. It then records the state in config, builds the notification and posts it at once.
     */
    public void createNotification(boolean isStart, int time, int notificationId, String channelId) {

        LogUtil.i("NotificationFactory", "createNotification:" + notificationId, toString());
        this.notificationId = notificationId;
        // Added only when the id is not already listed.
        if (!notificationIds.contains(notificationId)) {
            notificationIds.add(notificationId);
        }

        // Inflated once, then reused, so updatePlayViews edits the same views this notification
        // was built from.
        if (notificationViews == null) {
            notificationViews = new RemoteViews(RecordConstants.getInstance().getContext().getPackageName(), R.layout.layout_notification_new);
        }
        RemoteViews views = notificationViews;
        views.setOnClickPendingIntent(R.id.layout_content, createActivityPendingIntent());
        views.setOnClickPendingIntent(R.id.btn_record, createBroadcastPendingIntent(NotificationUtils.ACTION_PLAY));
        views.setOnClickPendingIntent(R.id.btn_over, createBroadcastPendingIntent(NotificationUtils.ACTION_OVER));

        if (config == null) {
            config = new NotificationConfig();
        }
        config.isStart = isStart;
        config.time = time;
        notification = createNotification(config, channelId, views);
        postNotification(notificationId, notification);
    }

    public final void postNotification(int notificationId, Notification notification) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) RecordConstants.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Works like the other createNotification overload, but uses foregroundViews with service
     * intents for pause, resume and stop, and returns the notification without posting it.
     */
    public Notification createNotificationForeground(boolean isStart, int time, int notificationId, String channelId) {

        LogUtil.i("NotificationFactory", "createNotificationForeground:" + notificationId, toString());
        this.notificationId = notificationId;
        if (!notificationIds.contains(notificationId)) {
            notificationIds.add(notificationId);
        }

        if (foregroundViews == null) {
            foregroundViews = new RemoteViews(RecordConstants.getInstance().getContext().getPackageName(), R.layout.layout_notification_new);
        }
        RemoteViews views = foregroundViews;
        views.setOnClickPendingIntent(R.id.layout_content, createActivityPendingIntent());
        views.setOnClickPendingIntent(R.id.btn_record, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_PAUSE"));
        views.setOnClickPendingIntent(R.id.btn_record_resume, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_RESUME"));
        views.setOnClickPendingIntent(R.id.btn_over, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_STOP"));

        if (config == null) {
            config = new NotificationConfig();
        }
        config.isStart = isStart;
        config.time = time;
        notification = createNotification(config, channelId, views);
        return notification;
    }


    /**
     * Request code 2 is shared, so play and over differ only by action, which keeps their pending
     * intents distinct. On Android 12 (S) and later the flag becomes FLAG_IMMUTABLE alone,
     * dropping FLAG_UPDATE_CURRENT.
     */
    public static PendingIntent createBroadcastPendingIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(RecordConstants.getInstance().getContext().getPackageName());
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(RecordConstants.getInstance().getContext(), 2, intent, flag);
    }


    /**
     * Opens the activity whose class name is in NotificationUtils.mCurrentAction at the time of
     * the call, so changing that field affects only intents created afterwards.
     */
    public static PendingIntent createActivityPendingIntent() {
        Intent intent = new Intent();
        intent.setPackage(RecordConstants.getInstance().getContext().getPackageName());
        intent.setClassName(RecordConstants.getInstance().getContext(), NotificationUtils.mCurrentAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(RecordConstants.getInstance().getContext(), 0, intent, flag);
    }


    /**
     * Sets the percentage text and a progress bar out of 100 on the cached views; a progress of 42
     * shows "42%" and a bar at 42 of 100. Then it reposts the channel's cached notification
     * through postNotification.
     */
    public void refreshDownloadNotification(String channelId, int progress,
                                            String modelName, int notificationId) {

        RemoteViews downloadViews = createDownloadViews(channelId, modelName);
        if (downloadViews != null) {
            downloadViews.setTextViewText(R.id.tv_progress, progress + "%");
            downloadViews.setProgressBar(R.id.pg_download_model, 100, progress, false);
        }
        Notification notification = buildDownloadNotification(channelId, downloadViews);
        if (notification != null) {
            postNotification(notificationId, notification);
        }
    }


    /**
     * Reports only ids registered by the two createNotification methods, not whether the system
     * still shows them.
     */
    public static boolean isNotificationExist(int notificationId) {
        return notificationIds.contains(notificationId);
    }

    public static void deleteNotification(int notificationId) {
        try {
            Context context = RecordConstants.getInstance().getContext();
            NotificationManager mNm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNm.cancel(notificationId);
            // Boxing makes remove drop the element equal to the id. remove(int) would treat it as
            // an index, so id 100 in a two-item list would throw.
            Integer targetId = Integer.valueOf(notificationId);
            notificationIds.remove(targetId);
            LogUtil.i("NotificationFactory", "delete:" + notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new set of views each time. If the current notification still shows the old
     * foregroundViews, it is pointed at the new ones before the field is replaced, keeping the two
     * in step.
     */
    public final void updateRecordViews(int time, boolean isStart) {
        RemoteViews views = new RemoteViews(RecordConstants.getInstance().getContext().getPackageName(), R.layout.layout_notification_new);
        views.setOnClickPendingIntent(R.id.layout_content, createActivityPendingIntent());
        views.setOnClickPendingIntent(R.id.btn_record, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_PAUSE"));
        views.setOnClickPendingIntent(R.id.btn_record_resume, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_RESUME"));
        views.setOnClickPendingIntent(R.id.btn_over, RecordService.getServicePendingIntent(RecordConstants.getInstance().getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_STOP"));
        if (notification != null && foregroundViews != null && notification.contentView == foregroundViews) {
            notification.contentView = views;
        }
        foregroundViews = views;
        if (views != null) {
            views.setTextViewText(R.id.txt_timer, DataUtils.timeToHms(time));
            views.setTextViewText(R.id.txt_record, RecordConstants.getInstance().getContext().getString(isStart ? R.string.recording : R.string.recording_pause));

            // Shows btn_record while recording and btn_record_resume while paused, never both.
            if (isStart) {
                views.setViewVisibility(R.id.btn_record, View.VISIBLE);
                views.setViewVisibility(R.id.btn_record_resume, View.GONE);
            } else {
                views.setViewVisibility(R.id.btn_record, View.GONE);
                views.setViewVisibility(R.id.btn_record_resume, View.VISIBLE);
            }
        }
    }

    public final void updatePlayViews(int time, boolean isStart) {

        if (notificationViews == null) {
            notificationViews = new RemoteViews(RecordConstants.getInstance().getContext().getPackageName(), R.layout.layout_notification_new);
        }
        RemoteViews views = notificationViews;

        if (views != null) {

            views.setTextViewText(R.id.txt_timer, DataUtils.timeToHms(time));
            views.setTextViewText(R.id.txt_record, RecordConstants.getInstance().getContext().getString(isStart ? R.string.playing : R.string.playing_pause));

            int iconRes = isStart ? R.drawable.ic_notify_pause : R.drawable.ic_notify_play;

            // Sets the icon only on first use or when the state flips, so repeated ticks in the
            // same state add no further image action to the views.
            if (lastIconRes == 0 || iconRes != lastIconRes) {
                lastIconRes = iconRes;
                views.setImageViewResource(R.id.btn_record, iconRes);
            }
        }
    }

    /**
     * Only ids 1 and 100 (record and play) refresh views; any other id reposts the stored
     * notification unchanged. Exceptions are caught and logged.
     */
    public void updateNotification(boolean isStart, int time) {
        try {
            LogUtil.i("NotificationFactory", "updateNotification:" + notificationId, "--isStart--" + isStart);
            if (notificationId == NotificationUtils.RECORD_NOTIFICATION_ID) {
                updateRecordViews(time, isStart);
            } else if (notificationId == NotificationUtils.PLAY_NOTIFICATION_ID) {
                updatePlayViews(time, isStart);
            }
            postNotification(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs foregroundViews to exist, which createNotificationForeground or updateRecordViews
     * ensures; otherwise it throws.
     */
    public void updateBtnVisibility(int visibility) {
        foregroundViews.setViewVisibility(R.id.btn_record, visibility);
    }

    /**
     * On API 26 and later this creates or updates the high-importance channel before posting;
     * below that nothing is posted.
     */
    public final void notifyOnChannel(String channelId, int notificationId, Notification notification) {

        if (channelManager == null) {
            channelManager = (NotificationManager) RecordConstants.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (channelManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "RecordMicOccupy",
                    NotificationManager.IMPORTANCE_HIGH);
            channelManager.createNotificationChannel(channel);
            channelManager.notify(notificationId, notification);
        }
    }
}
