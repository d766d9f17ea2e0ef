// Stand-in for GMS Wearable (not served here): a data client; with no watch connected no asset can be read.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;

public class DataClient {
    DataClient() {
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        return Tasks.forException(new IllegalStateException("no wearable connected"));
    }

    /** No watch is connected: the item goes nowhere and the task completes with none. */
    public Task<DataItem> putDataItem(PutDataRequest request) {
        return Tasks.forResult(null);
    }

    public abstract static class GetFdForAssetResponse {
        public abstract InputStream getInputStream();
    }
}
