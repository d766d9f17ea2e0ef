/*
 * Holds one product's display data as plain strings (price, a per-month price, SKU id, title and
 * description), read and written through getters and setters with no checks, so any field stays
 * null until it is set.
 */
package com.bravotor.plat.communication.pay.bean;

import java.io.Serializable;

public class LocalPriceBean implements Serializable {
    /**
     * Prices are kept as text rather than numbers, so no arithmetic happens in this class.
     */
    private String price;
    private String monthPrice;
    private String skuId;
    private String title;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
