/*
 * Holds purchase token data: the current and previous purchase tokens, package name, product id, a
 * user pseudo id and an int version, with plain getters and setters. Every field starts as null or
 * 0 until its setter is called.
 */
package com.bravotor.plat.communication.googlebilling.entity;

public class TokenBean {
    private String oldToken;
    private String packageName;
    private String productId;
    private String purchaseToken;
    private String userPseudoId;
    private int version;

    public String getOldToken() {
        return this.oldToken;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public String getUserPseudoId() {
        return this.userPseudoId;
    }

    public int getVersion() {
        return this.version;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setUserPseudoId(String userPseudoId) {
        this.userPseudoId = userPseudoId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("TokenBean{purchaseToken='");
        builder.append(this.purchaseToken);
        builder.append("', oldToken='");
        builder.append(this.oldToken);
        builder.append("', packageName='");
        builder.append(this.packageName);
        builder.append("', userPseudoId='");
        builder.append(this.userPseudoId);
        builder.append('\'');
        builder.append(", productId='");
        return builder.append(this.productId).append("'}").toString();
    }
}
