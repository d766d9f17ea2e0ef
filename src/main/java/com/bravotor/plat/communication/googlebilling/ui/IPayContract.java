/*
 * Declares the pay screen's contract, where the presenter is an ExtendedPresenter typed by its
 * view and the view's TypeMarker points back at that presenter type.
 */
package com.bravotor.plat.communication.googlebilling.ui;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.googlebilling.entity.SubProductDetails;

import java.util.HashMap;

public interface IPayContract {

    interface IPayPresenter extends ExtendedPresenter<IPayView> {

        void initData();

        /**
         * Takes the purchase parameters as an untyped key-to-value map.
         */
        void toPay(HashMap<String, Object> keyAndValues);
    }

    interface IPayView extends TypeMarker<IPayPresenter> {

        void onProductDetailResult(SubProductDetails subProductDetails);

        void showPurchaseInfo(StatusInfo subStatus);
    }
}
