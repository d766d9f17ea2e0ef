/*
 * Operations on the open state of swipe rows, by adapter position or by layout;
 * SwipeItemMangerImpl keeps them in position sets under a Single or Multiple mode.
 */
package com.bravotor.plat.ui.swipe.interfaces;

import com.bravotor.plat.ui.swipe.SwipeLayout;
import com.bravotor.plat.ui.swipe.util.Attributes;

import java.util.List;

public interface SwipeItemMangerInterface {
    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeShownLayouts(SwipeLayout layout);

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
