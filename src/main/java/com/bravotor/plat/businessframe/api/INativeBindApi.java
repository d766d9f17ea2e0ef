/*
 * Declares a contract for reaching business logic by name: reads, writes and listener changes each
 * take a logic name and a request, with blocking variants returning a result, plus per-logic
 * unbinding and full teardown.
 */
package com.bravotor.plat.businessframe.api;

import com.bravotor.plat.businessframe.base.IBusinessLogic;
import com.bravotor.plat.businessframe.base.IRequest;

public interface INativeBindApi<T extends IBusinessLogic> {
    void get(String logicName, IRequest request);

    Object syncGet(String logicName, IRequest request);

    void set(String logicName, IRequest request);

    Object syncSet(String logicName, IRequest request);

    void registerListener(String logicName, IRequest request);

    void unregisterListener(String logicName, IRequest request);

    void unBindBusinessLogic(String logicName);

    void destroy();
}
