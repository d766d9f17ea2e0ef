/*
 * Holds one row of per-country scan statistics: country name, share and scan count, all stored as
 * strings.
 */
package com.bravotor.plat.communication.entity;

public class CountryInfo {
    /**
     * The numbers are kept as strings, so callers must parse them before doing any arithmetic.
     */
    public String countryName;
    public String proportion;
    public String scans;

    public CountryInfo() {

    }

    public String getCountryName() {
        return countryName;
    }

    public String getProportion() {
        return proportion;
    }

    public String getScans() {
        return scans;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setScans(String scans) {
        this.scans = scans;
    }
}
