// Stand-in for GMS Wearable (not served here): a data item request.
package com.google.android.gms.wearable;

public class PutDataRequest {
    public final String path;

    PutDataRequest(String path) {
        this.path = path;
    }

    public PutDataRequest setUrgent() {
        return this;
    }
}
