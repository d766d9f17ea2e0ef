/*
 * Lets SwipeItemMangerImpl ask its adapter to redraw after open rows change.
 */
package com.bravotor.plat.ui.swipe.interfaces;

public interface SwipeAdapterInterface {
    void notifyDatasetChanged();
}
