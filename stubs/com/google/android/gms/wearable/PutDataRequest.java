// Stand-in for GMS Wearable (not served here): a data item request; once put it is the data item (wear:/path).
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest implements DataItem {
    public final String path;
    final DataMap dataMap;

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    public PutDataRequest setUrgent() {
        return this;
    }

    @Override
    public Uri getUri() {
        return new Uri.Builder().scheme("wear").path(path).build();
    }
}
