// Stand-in for GMS Wearable (not served here): a data item read as a map (the map it was put with).
package com.google.android.gms.wearable;

public class DataMapItem {
    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem instanceof PutDataRequest ? ((PutDataRequest) dataItem).dataMap : new DataMap());
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
