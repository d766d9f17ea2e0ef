// Stand-in for GMS Wearable (not served here): a blob attached to a data item.
package com.google.android.gms.wearable;

public class Asset {
    private Asset() {
    }
}
