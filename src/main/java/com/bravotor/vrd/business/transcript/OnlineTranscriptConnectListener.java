/*
 * Socket.IO connect handler. On each connect event it logs the event, asks the plugin to send a
 * ping, and then notifies the optional listener. The ping therefore always goes out before any
 * onConnect reaction runs. A null listener is allowed, and then only the ping is sent.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.log.LogUtil;

import io.socket.emitter.Emitter;

public final class OnlineTranscriptConnectListener implements Emitter.Listener {
    public final OnlineTranscriptPlugin plugin;
    public final OnlineTranscriptPlugin.OnlineTranscriptListener listener;

    public OnlineTranscriptConnectListener(OnlineTranscriptPlugin plugin, OnlineTranscriptPlugin.OnlineTranscriptListener listener) {
        this.plugin = plugin;
        this.listener = listener;
    }

    @Override
    public final void call(Object[] args) {
        LogUtil.i("OnlineTranscriptManager", "call: connect");
        plugin.sendPing();
        if (listener != null) {
            listener.onConnect();
        }
    }
}
