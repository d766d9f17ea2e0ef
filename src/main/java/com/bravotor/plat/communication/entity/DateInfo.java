/*
 * Holds one row of dated scan statistics in three string fields, data, totalSan and uniqueScan,
 * inside a mutable bean.
 */
package com.bravotor.plat.communication.entity;

public class DateInfo {
    /**
     * All three values are strings, so numeric use needs parsing; nothing here validates them.
     */
    public String data;
    public String totalSan;
    public String uniqueScan;

    public DateInfo() {
    }

    public String getData() {
        return data;
    }

    public String getTotalSan() {
        return totalSan;
    }

    public String getUniqueScan() {
        return uniqueScan;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTotalSan(String totalSan) {
        this.totalSan = totalSan;
    }

    public void setUniqueScan(String uniqueScan) {
        this.uniqueScan = uniqueScan;
    }
}
