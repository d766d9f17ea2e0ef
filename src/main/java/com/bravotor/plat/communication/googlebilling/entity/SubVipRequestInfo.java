/*
 * Request parameter carrying a force-refresh flag. PresenterTaskRunnable case 0 reads it, and any
 * other parameter type means no forced refresh.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import java.io.Serializable;

public class SubVipRequestInfo implements Serializable {
    private static final long serialVersionUID = 3641118756298316662L;
    public boolean isForceRefresh;

    public SubVipRequestInfo(boolean isForceRefresh) {
        this.isForceRefresh = isForceRefresh;
    }
}
