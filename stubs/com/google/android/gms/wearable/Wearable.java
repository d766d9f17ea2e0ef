// Stand-in for GMS Wearable (not served here): data and channel clients on this device.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    private Wearable() {
    }

    public static ChannelClient getChannelClient(Context context) {
        return new ChannelClient();
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
