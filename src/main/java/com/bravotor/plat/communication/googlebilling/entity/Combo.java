/*
 * Holds one product offer as carried in ProductInfoResponse and SubProductDetails: a product id, a
 * level type string, two int values (trailTime and beforePayTime) and an int enable value, with
 * plain getters and setters.
 */
package com.bravotor.plat.communication.googlebilling.entity;

public class Combo {
    private int beforePayTime;
    private int enable;
    private String leverType;
    private String productId;
    private int trailTime;

    /**
     * Argument order is productId, leverType, trailTime, beforePayTime, enable, which differs from
     * the field declaration order; the three ints share a type, so swapping them still compiles.
     */
    public Combo(String productId, String leverType, int trailTime, int beforePayTime, int enable) {
        this.productId = productId;
        this.leverType = leverType;
        this.trailTime = trailTime;
        this.beforePayTime = beforePayTime;
        this.enable = enable;
    }

    public int getBeforePayTime() {
        return this.beforePayTime;
    }

    public int getEnable() {
        return this.enable;
    }

    public String getLeverType() {
        return this.leverType;
    }

    public String getProductId() {
        return this.productId;
    }

    public int getTrailTime() {
        return this.trailTime;
    }

    public void setBeforePayTime(int beforePayTime) {
        this.beforePayTime = beforePayTime;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setLeverType(String leverType) {
        this.leverType = leverType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTrailTime(int trailTime) {
        this.trailTime = trailTime;
    }
}
