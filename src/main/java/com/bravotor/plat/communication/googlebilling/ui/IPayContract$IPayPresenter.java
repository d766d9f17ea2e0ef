package com.bravotor.plat.communication.googlebilling.ui;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;

import java.util.HashMap;

public interface IPayContract$IPayPresenter extends ExtendedPresenter<IPayContract$IPayView> {

    /**
     * Loads product details; the view receives them in onProductDetailResult.
     */
    void initData();

    void toPay(HashMap<String, Object> keyAndValues);
}
