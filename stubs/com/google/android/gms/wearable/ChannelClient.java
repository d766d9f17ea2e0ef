// Stand-in for GMS Wearable (not served here): a channel client; a channel carries the file its sender sends
// to the file its receiver names, then tells the receiver's callbacks that its input closed.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChannelClient {
    public static final int CLOSE_REASON_NORMAL = 0;

    ChannelClient() {
    }

    public interface Channel {
    }

    public abstract static class ChannelCallback {
        public void onChannelOpened(Channel channel) {
        }

        public void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }

        public void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }

        public void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }
    }

    /** Both ends of one channel: what is sent, where it is received, who listens. */
    static final class OpenChannel implements Channel {
        final List<ChannelCallback> callbacks = new ArrayList<>();
        Uri sent;
        Uri received;
        boolean append;
    }

    public Task<Channel> openChannel(String nodeId, String path) {
        return Tasks.forResult(new OpenChannel());
    }

    public Task<Void> registerChannelCallback(Channel channel, ChannelCallback callback) {
        ((OpenChannel) channel).callbacks.add(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> sendFile(Channel channel, Uri uri) {
        ((OpenChannel) channel).sent = uri;
        return transfer((OpenChannel) channel);
    }

    public Task<Void> receiveFile(Channel channel, Uri uri, boolean append) {
        ((OpenChannel) channel).received = uri;
        ((OpenChannel) channel).append = append;
        return transfer((OpenChannel) channel);
    }

    /** Copies once both ends are named (file URIs), then the receiver's input is closed. */
    private static Task<Void> transfer(OpenChannel channel) {
        if (channel.sent == null || channel.received == null) {
            return Tasks.forResult(null);
        }
        try (InputStream in = new FileInputStream(channel.sent.getPath());
             OutputStream out = new FileOutputStream(channel.received.getPath(), channel.append)) {
            in.transferTo(out);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        for (ChannelCallback callback : channel.callbacks) {
            callback.onInputClosed(channel, CLOSE_REASON_NORMAL, 0);
        }
        return Tasks.forResult(null);
    }
}
