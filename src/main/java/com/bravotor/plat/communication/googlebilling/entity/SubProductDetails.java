/*
 * Pairs the billing library's ProductDetails list with the server's Combo list so both travel
 * together as one Serializable object. The constructor stores the given list references as they
 * are.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;
import java.util.List;

public class SubProductDetails implements Serializable {
    /**
     * A fixed serial id, so the serialized form is not tied to a computed default.
     */
    private static final long serialVersionUID = -8170561378365520590L;
    public List<Combo> comboList;
    public List<ProductDetails> productDetailsList;

    public SubProductDetails(List<ProductDetails> productDetailsList, List<Combo> comboList) {
        this.productDetailsList = productDetailsList;
        this.comboList = comboList;
    }
}
