/*
 * Holds one Socket.IO connection for online transcription, plus a handler thread used for a
 * delayed keep-alive send. initWsClient builds the query string, registers listener objects for
 * the connect, disconnect, connect error, message and pong events, connects, and creates the
 * handler thread if it is missing. Audio is sent as JSON messages carrying base64 chunks.
 * releaseWebSocket and clearHandler tear down the socket and the thread separately.
 */
package com.bravotor.vrd.business.transcript;

import android.os.Handler;
import android.os.HandlerThread;

import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.bean.OnlineRequestInfo;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import okio.ByteString;

public class OnlineTranscriptPlugin {
    public Socket socket;
    public Handler handler;
    public HandlerThread handlerThread;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * ensures it is built once.
     */
    public static final class InstanceHolder {
        public static final OnlineTranscriptPlugin INSTANCE = new OnlineTranscriptPlugin();
    }

    public static OnlineTranscriptPlugin getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public void send(ByteString byteString) {

    }

    public final void sendPing() {
        LogUtil.i("OnlineTranscriptManager", "sendPingMsg---: ");
        if (handler != null) {
            // Any pending send is dropped first, so repeated calls restart the 30-second wait and
            // at most one send is queued; nothing is scheduled while handler is null.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                // The delayed send carries no audio chunk, with current 0 and is_over 0.
                sendWsBufferData(null, 0, false);
            }, 30000);
        }
    }

    public void clearHandler() {
        if (handler != null) {
            // Pending sends are removed before the thread is quit; initWsClient creates a new
            // thread later.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    public void disconnect(int code, String reason) {
        if (socket != null) {
            socket.disconnect();
            LogUtil.i("OnlineTranscriptManager", "disconnect: ");
        }
    }

    public void send(String text) {
        LogUtil.i("OnlineTranscriptManager", "send: " + text);
        if (socket != null) {
            // Emitted as a message event, and dropped silently when no socket exists.
            socket.emit("message", text);
        }
    }


    public void initWsClient(String lang, int speaker, OnlineTranscriptListener onlineTranscriptListener, boolean verify, String text) {
        try {
            String url = "https://stt.transcribe.example";
            // Websocket transport only and reconnection off, so after a drop a new connection
            // needs another initWsClient call.
            IO.Options options = IO.Options.builder()
                    .setTransports(new String[]{"websocket"})
                    .setReconnection(false)
                    .build();

            StatusInfo localStatus = PayUtils.getLocalStatus();
            String purchaseToken = "";
            String productId = "";
            if (localStatus != null) {
                purchaseToken = localStatus.getProductId();
                productId = localStatus.getProductId();
            }
            // verify adds version, action, a VIP flag and purchase fields to the query; otherwise
            // only id, token, language and speaker flag are sent.
            if (verify) {
                url = url + "?token=" + "YOUR_AUTH_TOKEN" + "&emid=" + DeviceUtils.getPseudoId(VrdApplication.getInstance()) + "&lang=" + lang + "&isSpeaker=" + speaker + "&version=100" + "&action=" + text + "&isVip=" + (PayUtils.isPayUser() ? 1 : 0) + "&purchaseToken=" + purchaseToken + "&productId=" + productId;
                LogUtil.d("OnlineTranscriptManager", "initWsClient: " + lang);
                socket = IO.socket(url, options);
            } else {
                socket = IO.socket(url + "?emid=" + DeviceUtils.getPseudoId(VrdApplication.getInstance()) + "&token=" + "YOUR_AUTH_TOKEN" + "&lang=" + lang + "&isSpeaker=" + speaker, options);
            }
            socket.on(Socket.EVENT_CONNECT, new OnlineTranscriptConnectListener(this, onlineTranscriptListener));
            socket.on(Socket.EVENT_DISCONNECT, new DisconnectListener(this, onlineTranscriptListener));
            socket.on(Socket.EVENT_CONNECT_ERROR, new ConnectErrorListener(this, onlineTranscriptListener));
            socket.on("message", new MessageListener(this, onlineTranscriptListener));
            socket.on("pong", new EventLogListener(this));
            socket.connect();
            // Created only once, after connecting; an existing handler thread is reused.
            if (handler == null) {
                handlerThread = new HandlerThread("OnlineTranscriptManager");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        } catch (URISyntaxException e) {
            // A malformed URL is only printed; socket then keeps its previous value and no
            // listeners are added.
            e.printStackTrace();
        }
    }

    public void releaseWebSocket() {
        if (socket != null) {
            // Disconnects and forgets the socket, but leaves the handler thread to clearHandler.
            disconnect(1002, "release----");
            socket = null;
        }
    }

    public void whisperTranscript() {

    }

    public void sendWsBufferData(byte[] buffer, int current, boolean isOver) {
        OnlineRequestInfo onLineRequestInfo = new OnlineRequestInfo();
        if (buffer != null && buffer.length > 0) {
            // A null or empty buffer leaves audioChunk unset.
            onLineRequestInfo.audioChunk = ByteString.of(buffer).base64();
        }
        onLineRequestInfo.current = current;
        onLineRequestInfo.is_over = isOver ? 1 : 0;
        send(JsonUtil.getInstance().toJson(onLineRequestInfo));
    }

    /**
     * Receives connection events and server text for the caller; the listener objects registered
     * in initWsClient are handed it.
     */
    public interface OnlineTranscriptListener {
        void onConnect();

        void onClosed(int code, String reason);

        void onFailure(int code, String message);

        void onMessage(String text);
    }
}
