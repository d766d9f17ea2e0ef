// Stand-in for GMS Wearable (not served here): a data item read as a map (empty: nothing is connected).
package com.google.android.gms.wearable;

public class DataMapItem {
    private final DataMap dataMap = new DataMap();

    private DataMapItem() {
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem();
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
