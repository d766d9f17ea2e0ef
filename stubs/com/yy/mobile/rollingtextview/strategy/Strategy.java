// Stand-in for RollingTextView (JitPack, not served here): the character strategies.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return new CharOrderStrategy() {
        };
    }
}
