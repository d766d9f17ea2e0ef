package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

/**
 * Posted two seconds after initData to clear a notification.
 */
class AiTranscriptActivity$3 implements Runnable {

    public AiTranscriptActivity$3() {
    }

    @Override
    public void run() {
        MainListItemHelpUtils.getInstance().deleteNotification();
    }
}
