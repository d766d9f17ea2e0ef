// Stand-in for GMS Wearable (not served here): a data client; an asset's bytes are served from the asset itself.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DataClient {
    DataClient() {
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        return Tasks.forResult(new GetFdForAssetResponse() {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(asset.getData());
            }
        });
    }

    /** No watch is connected: the item goes nowhere; the task completes with the item as put. */
    public Task<DataItem> putDataItem(PutDataRequest request) {
        return Tasks.forResult(request);
    }

    public abstract static class GetFdForAssetResponse {
        public abstract InputStream getInputStream();
    }
}
