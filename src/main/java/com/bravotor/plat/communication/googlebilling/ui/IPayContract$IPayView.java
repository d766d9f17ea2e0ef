package com.bravotor.plat.communication.googlebilling.ui;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.googlebilling.entity.SubProductDetails;

public interface IPayContract$IPayView extends TypeMarker<IPayContract$IPayPresenter> {

    /**
     * Receives the loaded product details; the activity also accepts null and ignores it.
     */
    void onProductDetailResult(SubProductDetails subProductDetails);

    /**
     * Called when a purchase status arrives; the activity then finishes with RESULT_OK.
     */
    void showPurchaseInfo(StatusInfo subStatus);
}
