/*
 * Contract every business logic fulfils: lifecycle callbacks plus the six request kinds the engine
 * routes to it.
 */
package com.bravotor.plat.businessframe.base;

import android.content.Context;

public interface IBusinessLogic {
    void onCreate(Context context);

    void onDestroy();

    void get(IRequest request) throws BusinessLogicException;

    void set(IRequest request) throws BusinessLogicException;

    /**
     * Returns its result directly instead of through the request.
     */
    Object syncGet(IRequest request) throws BusinessLogicException;

    Object syncSet(IRequest request) throws BusinessLogicException;

    void registerListener(IRequest request) throws BusinessLogicException;

    void unregisterListener(IRequest request) throws BusinessLogicException;
}
