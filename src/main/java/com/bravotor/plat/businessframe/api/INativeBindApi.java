package com.bravotor.plat.businessframe.api;

import com.bravotor.plat.businessframe.base.IBusinessLogic;
import com.bravotor.plat.businessframe.base.IRequest;

/**
 * Mirrors the remote binder calls; only the sync variants return a result, the rest return
 * nothing.
 */
public interface INativeBindApi<T extends IBusinessLogic> {
    void get(String str, IRequest iRequest);

    Object syncGet(String str, IRequest iRequest);

    void set(String str, IRequest iRequest);

    Object syncSet(String str, IRequest iRequest);

    void registerListener(String str, IRequest iRequest);

    void unregisterListener(String str, IRequest iRequest);

    void unBindBusinessLogic(String str);

    void destroy();
}
