/*
 * Socket.IO event handler that calls the plugin's sendPing on every event, then logs the first
 * argument, if any, cast to String. Nothing is forwarded to a listener.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.log.LogUtil;

import io.socket.emitter.Emitter;

public final class EventLogListener implements Emitter.Listener {
    public final OnlineTranscriptPlugin plugin;
    public EventLogListener(OnlineTranscriptPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void call(Object... objects) {
        plugin.sendPing();
        if (objects != null && objects.length > 0) {
            // A non-String first argument throws ClassCastException here, after the ping has been
            // sent.
            String message = (String) objects[0];
            LogUtil.i("OnlineTranscriptManager","call: " + message);
        }
    }
}
