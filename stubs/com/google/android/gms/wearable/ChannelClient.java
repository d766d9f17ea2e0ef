// Stand-in for GMS Wearable (not served here): a channel client; with no watch connected no channel opens.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ChannelClient {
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

    public Task<Void> registerChannelCallback(Channel channel, ChannelCallback callback) {
        return Tasks.forResult(null);
    }

    public Task<Void> receiveFile(Channel channel, Uri uri, boolean append) {
        return Tasks.forException(new IllegalStateException("no wearable connected"));
    }
}
