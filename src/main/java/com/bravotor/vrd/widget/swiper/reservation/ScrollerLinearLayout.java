/*
 * Animates the LinearLayout's own content scroll with a Scroller it owns. smoothScrollBy and
 * smoothScrollTo start the animation and invalidate. Each computeScroll call then advances the
 * Scroller, applies its current position with scrollTo and asks for another animation frame until
 * the Scroller reports it is done.
 */
package com.bravotor.vrd.widget.swiper.reservation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

public class ScrollerLinearLayout extends LinearLayout implements ScrollerView {
    public final Scroller scroller;

    public ScrollerLinearLayout(Context context) {
        this(context, null);
    }

    public ScrollerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public Scroller getScroller() {
        return scroller;
    }

    @Override
    public void smoothScrollBy(int dx, int dy, int duration) {
        // A zero delta stops any running animation instead of starting an empty one, leaving the
        // scroll where the last computeScroll frame put it.
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
        } else {
            scroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
            invalidate();
        }
    }

    @Override
    public void smoothScrollTo(int x, int y, int duration) {
        int startX = getScrollX();
        int startY = getScrollY();
        boolean isScrollerFinished = scroller.isFinished();
        // Starts an animation only if it would change something: when idle, the target must differ
        // from the current scroll; when running, it must differ from the running animation's final
        // position, so repeated calls with the same target don't restart it.
        if ((isScrollerFinished && (startX != x || startY != y))
                || (!isScrollerFinished && (scroller.getFinalX() != x || scroller.getFinalY() != y))) {
            smoothScrollBy(x - startX, y - startY, duration);
        }
    }

}
