// Stand-in for GMS Wearable (not served here): a data item at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();
}
