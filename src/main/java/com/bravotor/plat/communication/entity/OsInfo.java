/*
 * Holds one row of per-OS scan statistics (name, share and scan count) as strings in a mutable
 * bean.
 */
package com.bravotor.plat.communication.entity;

public class OsInfo {
    /**
     * Has the same shape as CountryInfo, with osName in place of countryName.
     */
    public String osName;
    public String proportion;
    public String scans;

    public OsInfo() {
    }

    public String getOsName() {
        return osName;
    }

    public String getProportion() {
        return proportion;
    }

    public String getScans() {
        return scans;
    }


    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setScans(String scans) {
        this.scans = scans;
    }

}
