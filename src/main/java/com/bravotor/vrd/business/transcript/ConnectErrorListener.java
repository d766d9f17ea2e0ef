/*
 * Socket.IO connect-error handler. It clears the plugin's handler, builds an error string from the
 * first event argument, logs it and reports failure code 1006 to the listener if one was given.
 * When that argument is an EngineIOException with a cause, the cause's text is used instead of the
 * exception's own.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.log.LogUtil;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

public final class ConnectErrorListener implements Emitter.Listener {
    public final OnlineTranscriptPlugin.OnlineTranscriptListener listener;
    public final OnlineTranscriptPlugin plugin;

    public ConnectErrorListener(OnlineTranscriptPlugin plugin, OnlineTranscriptPlugin.OnlineTranscriptListener listener) {
        this.listener = listener;
        this.plugin = plugin;
    }
    @Override
    public void call(Object... objects) {
        // Runs before onFailure, so clearHandler has already finished by the time the listener is
        // told.
        plugin.clearHandler();
        // Fallback text used when the event carries no arguments.
        String error = "connect_error";
        if (objects != null && objects.length > 0) {
            // String concatenation turns a null first argument into "null" instead of throwing.
            error = objects[0] + "";
            if (objects[0] instanceof EngineIOException) {
                EngineIOException engineIOException = (EngineIOException) objects[0];
                if (engineIOException.getCause() != null) {
                    error = engineIOException.getCause().toString();
                }
            }
        }
        LogUtil.i("OnlineTranscriptManager","connect_error==",error);
        if (listener != null) {
            // The code is 1006 for every connect error; only the message text varies.
            listener.onFailure( 1006, error);
        }
    }
}
