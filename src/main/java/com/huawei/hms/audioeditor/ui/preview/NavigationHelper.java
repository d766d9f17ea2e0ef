/*
 * Static helpers for layout and navigation: computeOffset sums a top margin, a base offset and a
 * dp value converted to pixels, and configureDestination sets a FragmentNavigator destination's
 * id, class name and label in one call.
 */
package com.huawei.hms.audioeditor.ui.preview;

import androidx.navigation.fragment.FragmentNavigator;

public class NavigationHelper {
    public static int computeOffset(float value, int baseOffset, int marginTop) {
        return marginTop + baseOffset + ScreenUtil.dp2Px(value);
    }

    public static StringBuilder startBuilder(String prefix) {
        return androidx.appcompat.view.menu.b.d(prefix);
    }

    public static void configureDestination(FragmentNavigator.Destination navDestination, int location, Class clazz, CharSequence caption) {
        navDestination.setId(location);
        navDestination.setClassName(clazz.getCanonicalName());
        navDestination.setLabel(caption);
    }
}
