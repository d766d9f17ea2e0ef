// Stand-in for GMS Wearable (not served here): a blob attached to a data item, carrying its bytes.
package com.google.android.gms.wearable;

public class Asset {
    private final byte[] data;

    private Asset(byte[] data) {
        this.data = data;
    }

    public static Asset createFromBytes(byte[] assetData) {
        return new Asset(assetData.clone());
    }

    public byte[] getData() {
        return data;
    }
}
