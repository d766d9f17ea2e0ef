/*
 * Socket.IO disconnect handler. It logs, clears the plugin's handler, then reports a close with
 * code 1000 and reason "disconnect" to the listener if one was given; event arguments are ignored.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.log.LogUtil;

import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {
    public final OnlineTranscriptPlugin.OnlineTranscriptListener listener;
    public final OnlineTranscriptPlugin plugin;

    public DisconnectListener(OnlineTranscriptPlugin plugin, OnlineTranscriptPlugin.OnlineTranscriptListener listener) {
        this.listener = listener;
        this.plugin = plugin;
    }

    @Override
    public void call(Object... objects) {
        LogUtil.i("OnlineTranscriptManager", "call: disconnect");
        // Done before onClosed, so the callback runs after clearHandler.
        plugin.clearHandler();
        if (listener != null) {
            listener.onClosed( 1000, "disconnect");
        }
    }
}
