/*
 * Runnable that asks MainListItemHelpUtils to delete its notification; AiTranscriptActivity posts
 * it two seconds after initData.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

class DeleteNotificationRunnable implements Runnable {

    public DeleteNotificationRunnable() {
    }

    @Override
    public void run() {
        MainListItemHelpUtils.getInstance().deleteNotification();
    }
}
