// Stand-in for GMS Wearable (not served here): typed values of a data item (none: nothing is connected).
package com.google.android.gms.wearable;

public class DataMap {
    public Asset getAsset(String key) {
        return null;
    }

    public long getLong(String key) {
        return 0L;
    }
}
