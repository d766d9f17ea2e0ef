/*
 * Socket.IO message handler. Each event pings through the plugin, even when it has no arguments,
 * then logs the first argument as a String and passes it to the listener when one was given.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.log.LogUtil;

import io.socket.emitter.Emitter;

public final class MessageListener implements Emitter.Listener {
    public final OnlineTranscriptPlugin.OnlineTranscriptListener listener;
    public final OnlineTranscriptPlugin plugin;

    public MessageListener(OnlineTranscriptPlugin plugin, OnlineTranscriptPlugin.OnlineTranscriptListener listener) {
        this.listener = listener;
        this.plugin = plugin;
    }

    @Override
    public void call(Object... objects) {
        // Runs before the argument checks, so every event triggers a ping.
        plugin.sendPing();
        if (objects != null && objects.length > 0) {
            // A non-String first argument throws ClassCastException here, after the ping and
            // before the listener is called.
            String message = (String) objects[0];
            LogUtil.i("OnlineTranscriptManager","call: " + message);
            if (listener != null) {
                listener.onMessage(message);
            }
        }
    }
}
