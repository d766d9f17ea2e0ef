// Stand-in for GMS Wearable (not served here): a service Play services would bind to; nothing binds here.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onChannelOpened(ChannelClient.Channel channel) {
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }
}
