/*
 * Callback contract for reporting a view's visibility status changes.
 */
package com.bravotor.plat.businessframe.mvp.view;

import android.view.View;

public interface IViewBaseProcess {

    void onViewVisibleStatusChange(View currentView, int visibleStatus);

}
