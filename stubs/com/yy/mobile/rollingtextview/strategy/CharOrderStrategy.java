// Stand-in for RollingTextView (JitPack, not served here): how characters roll (not animated here).
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
}
