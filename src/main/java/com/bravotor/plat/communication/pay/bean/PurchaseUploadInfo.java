/*
 * Carries the three values of a successful subscription purchase (token, product id and order id)
 * as public fields set once by the constructor, ready to be serialized for upload.
 */
package com.bravotor.plat.communication.pay.bean;

import java.io.Serializable;

/**
 * 上传订阅的购买成功的信息
 */
public class PurchaseUploadInfo implements Serializable {

    private static final long serialVersionUID = -5475570686648786731L;

    public String purchaseToken;
    public String productId;
    public String  orderId;

    public PurchaseUploadInfo(String purchaseToken, String productId, String orderId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.orderId = orderId;
    }
}
