/*
 * View contract the subscription presenter calls back into: it supplies virtual SKU names for
 * mapping to store ids and receives loaded product details and purchase upload results.
 */
package com.bravotor.plat.communication.pay.base;

import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;

import java.util.List;

public interface IBaseSubscriptionView<T> extends TypeMarker<T> {

    void updatePurchaseInfo(StatusInfo statusInfo);

    void updateProductInfo(List<ProductDetails> productDetailsList);

    String[] getVirtualSkus();
}
