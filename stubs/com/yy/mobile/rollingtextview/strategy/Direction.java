// Stand-in for RollingTextView (JitPack, not served here): the rolling direction.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP
}
