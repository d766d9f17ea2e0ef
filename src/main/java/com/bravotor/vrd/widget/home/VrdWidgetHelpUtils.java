/*
 * Builds the home-screen widget's RemoteViews from the RecorderHelper singleton's state and pushes
 * them to widget instances. The idle views show only the record button, wired to the service's
 * init-and-start action; the recording views start from the idle ones and, while recording, swap
 * in the timer and the pause, resume and save controls. updateAppWidget replaces each instance's
 * views completely, partiallyUpdateAppWidget merges them into what the instance already shows, and
 * initAppWidget resets every instance to idle. The widget reflects recorder state only when one of
 * these methods is called.
 */
package com.bravotor.vrd.widget.home;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.bravotor.recorder.service.RecordService;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.util.DataUtils;
import com.bravotor.voicerecorder.R;

public class VrdWidgetHelpUtils {

    public static final String APP_WIDGET_ID = "appWidgetId";

    public static RemoteViews buildIdleRemoteViews(Context context) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_home_screen);

        rv.setViewVisibility(R.id.ib_record, View.VISIBLE);
        rv.setViewVisibility(R.id.vs_layout_record, View.GONE);

        // Tapping the record button sends this action to RecordService through a service
        // PendingIntent.
        PendingIntent startPendingIntent = RecordService.getServicePendingIntent(context,
                "com.bravotor.voicerecord.RecordService.RECORD_ACTION_INIT_AND_START");
        rv.setOnClickPendingIntent(R.id.ib_record, startPendingIntent);

        return rv;
    }

    public static RemoteViews buildRecordingRemoteViews(Context context) {
        // Starting from the idle views means that when nothing is recording the result is exactly
        // the idle layout, with the record button visible and the recording block gone.
        RemoteViews rv = buildIdleRemoteViews(context);
        if (RecorderHelper.getInstance().isInRecording()) {
            rv.setViewVisibility(R.id.ib_record, View.GONE);
            rv.setViewVisibility(R.id.vs_layout_record, View.VISIBLE);
            // The timer text is the recorder's duration formatted by DataUtils.millsToHms at build
            // time; it does not advance by itself between updates.
            rv.setTextViewText(R.id.tv_record_time,
                    DataUtils.millsToHms(RecorderHelper.getInstance().getRecordDuration()));
            // status 1 means recording is running
            if (RecorderHelper.getInstance().getRecordingStatus() == 1) {
                // Only one of the pause and resume buttons is visible at a time: pause while
                // running, resume for any other status.
                rv.setViewVisibility(R.id.ib_record_pause, View.VISIBLE);
                rv.setViewVisibility(R.id.ib_record_resume, View.GONE);
            } else {
                rv.setViewVisibility(R.id.ib_record_pause, View.GONE);
                rv.setViewVisibility(R.id.ib_record_resume, View.VISIBLE);
            }

            PendingIntent pausePendingIntent = RecordService.getServicePendingIntent(context,
                    "com.bravotor.voicerecord.RecordService.RECORD_ACTION_PAUSE");
            rv.setOnClickPendingIntent(R.id.ib_record_pause, pausePendingIntent);

            PendingIntent resumePendingIntent = RecordService.getServicePendingIntent(context,
                    "com.bravotor.voicerecord.RecordService.RECORD_ACTION_RESUME");
            rv.setOnClickPendingIntent(R.id.ib_record_resume, resumePendingIntent);

            PendingIntent stopPendingIntent = RecordService.getServicePendingIntent(context,
                    "com.bravotor.voicerecord.RecordService.RECORD_ACTION_STOP");
            // The save button sends the stop action, so saving ends the recording in the service.
            rv.setOnClickPendingIntent(R.id.ib_record_save, stopPendingIntent);

        }

        return rv;
    }

    public static void initAppWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, VrdWidget.class);
        // When no instance of this widget is placed, the array is empty and nothing is updated.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews rv = buildIdleRemoteViews(context);
            // A partial update merges these settings into the instance's views, hiding the
            // recording block and showing the record button again.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);
        }
    }

    public static void partiallyUpdateAppWidget(Context context) {
        // Any exception from the widget manager is printed and swallowed, so a failed widget
        // refresh does not propagate to the caller.
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            ComponentName thisWidget = new ComponentName(context, VrdWidget.class);

            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            for (int appWidgetId : appWidgetIds) {
                VrdWidgetHelpUtils.partiallyUpdateAppWidget(context,
                        appWidgetManager, appWidgetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            VrdWidgetHelpUtils.updateAppWidget(context,
                    appWidgetManager, appWidgetId);
        }

    }

    /**
     * Replaces the whole widget layout, used when the system asks for an update.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        RemoteViews rv = buildRecordingRemoteViews(context);

        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * Merges the new view state into the existing layout instead of replacing it.
     */
    public static void partiallyUpdateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        RemoteViews rv = buildRecordingRemoteViews(context);

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, rv);
    }

}
