/*
 * Home-screen widget provider that only logs its enable, disable and delete callbacks and, on each
 * update broadcast, hands the given widget ids to VrdWidgetHelpUtils.updateAppWidget so their
 * views are rebuilt from the recorder's current state.
 */
package com.bravotor.vrd.widget.home;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.bravotor.util.log.LogUtil;

public class VrdWidget extends AppWidgetProvider {

    private static final String TAG = "VrdWidget";


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogUtil.i(TAG, "onDeleted===");
        // ignore
    }

    @Override
    public void onDisabled(Context context) {
        LogUtil.i(TAG, "onDisabled===");
        // ignore
    }

    @Override
    public void onEnabled(Context context) {
        LogUtil.i(TAG, "onEnabled===");
        // ignore
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        LogUtil.i(TAG, "onUpdate===");
        // Full update: each id gets a complete RemoteViews that replaces its previous one, showing
        // idle or recording controls as the recorder stands at this moment.
        VrdWidgetHelpUtils.updateAppWidget(context, appWidgetManager, appWidgetIds);
    }
}
