/*
 * Carries a sort type, a dataTriggerFrom int and a main-page flag. The constructor sets all three,
 * but they remain public and writable afterwards.
 */
package com.bravotor.vrd.entity;

import java.io.Serializable;

public class MainRequestInfo implements Serializable {

    private static final long serialVersionUID = 2023210385058410796L;
    //the sort mode
    public int sortType;
    public int dataTriggerFrom;
    public boolean isMainPage;

    public MainRequestInfo(int sortType, int dataTriggerFrom, boolean isMainPage) {
        this.sortType = sortType;
        this.dataTriggerFrom = dataTriggerFrom;
        this.isMainPage = isMainPage;
    }
}
