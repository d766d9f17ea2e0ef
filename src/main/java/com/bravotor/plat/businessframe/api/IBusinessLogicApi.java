/*
 * Engine-facing entry points. Each method names a business logic by its class name and forwards
 * the request to that logic's method of the same name.
 */
package com.bravotor.plat.businessframe.api;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;

/**
 * Sends a request to the business logic named by its class name.
 */
public interface IBusinessLogicApi {
    void get(String logicName, IRequest request) throws BusinessLogicException;

    void set(String logicName, IRequest request) throws BusinessLogicException;

    /**
     * Returns the value produced by the logic's syncGet, not only a reply through the request.
     */
    Object syncGet(String logicName, IRequest request) throws BusinessLogicException;

    Object syncSet(String logicName, IRequest request) throws BusinessLogicException;

    void registerListener(String logicName, IRequest request) throws BusinessLogicException;

    void unregisterListener(String logicName, IRequest request) throws BusinessLogicException;
}
