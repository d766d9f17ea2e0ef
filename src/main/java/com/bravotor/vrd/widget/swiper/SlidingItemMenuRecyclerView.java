/*
 * Takes horizontal drags on SlidingItemView rows and scrolls the touched row itself, clamped
 * between 0 and its menu width, then settles it open or closed on release. A down event records
 * the start point, finds the row and closes any open row. A later move past the touch slop that is
 * more horizontal than vertical starts the swipe, and onTouchEvent then drives the row. openItem
 * is shared by the touch handlers, releaseItemView and the scroll listener.
 */
package com.bravotor.vrd.widget.swiper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose SlidingItemView rows slide left under a horizontal drag to show their menu. One row
 * is open at a time; a touch anywhere but on its menu, or a list scroll, closes it.
 */
public class SlidingItemMenuRecyclerView extends RecyclerView {
    private static final int DURATION = 250;

    public final int touchSlop;
    public final Rect itemRect = new Rect();
    public SlidingItemView touchItem;
    public SlidingItemView openItem;
    public float downX, downY, lastX;
    public boolean swiping;
    /**
     * The touch only closed the open row; the rest of its gesture is dropped.
     */
    public boolean closingTouch;

    public SlidingItemMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SlidingItemMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingItemMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The minimum travel before a move counts as a swipe, so taps and small jitters still
        // reach the rows.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                swiping = false;
                closingTouch = false;
                touchItem = findItemUnder(x, y);
                // A down anywhere outside the open row's visible menu closes that row and consumes
                // the gesture; for example, with right at 1080 and a 200 px menu, only x ≥ 880 on
                // that row passes through.
                if (openItem != null && (touchItem != openItem || x < itemRect.right - openItem.getMenuWidth())) {
                    releaseItemView(true);
                    closingTouch = true;
                    return true;
                }
                // A copy is passed so the row cannot alter itemRect; a touch on a control the row
                // handles itself cancels swiping for this gesture.
                if (touchItem != null && touchItem.isTouchInSliderProcess(new Rect(itemRect), x, y)) {
                    touchItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                // Rows with no visible menu never swipe, and requiring a mainly horizontal move
                // keeps vertical scrolls with the list.
                if (touchItem != null && touchItem.getMenuWidth() > 0 && dx > touchSlop && dx > Math.abs(y - downY)) {
                    swiping = true;
                    lastX = x;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // Swallows every event of a closing gesture until it ends, so it neither scrolls the list
        // nor clicks a row.
        if (closingTouch) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                closingTouch = false;
            }
            return true;
        }
        if (!swiping || touchItem == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = touchItem.getMenuWidth();
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving the finger left raises scrollX and reveals the menu, clamped to [0,
            // menuWidth]; for example, scrollX 150 moved 80 px further left with a 200 px menu
            // stops at 200.
            int scrollX = (int) (touchItem.getScrollX() + lastX - e.getX());
            touchItem.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
            lastX = e.getX();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // Settles open when dragged past half the menu, else closed.
            if (touchItem.getScrollX() > menuWidth / 2) {
                touchItem.smoothScrollTo(menuWidth, 0, DURATION);
                openItem = touchItem;
            } else {
                touchItem.smoothScrollTo(0, 0, DURATION);
                if (openItem == touchItem) {
                    openItem = null;
                }
            }
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            releaseItemView(true);
        }
    }

    /**
     * Closes the open row, sliding it back when animate is set.
     */
    public void releaseItemView(boolean animate) {
        if (openItem == null) {
            return;
        }
        if (animate) {
            openItem.smoothScrollTo(0, 0, DURATION);
        } else {
            // Stops any running slide first, so it cannot move the row again after the jump to 0.
            openItem.getScroller().abortAnimation();
            openItem.scrollTo(0, 0);
        }
        openItem = null;
    }

    /**
     * The row under (x, y); its bounds, in the same coordinates, are left in itemRect.
     */
    private SlidingItemView findItemUnder(float x, float y) {
        // Walks children from last to first, so the topmost drawn child wins where views overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof SlidingItemView && child.getVisibility() == VISIBLE) {
                child.getHitRect(itemRect);
                // Converts the hit rect into touch coordinates by subtracting the list's own
                // scroll.
                itemRect.offset(-getScrollX(), -getScrollY());
                if (itemRect.contains((int) x, (int) y)) {
                    return (SlidingItemView) child;
                }
            }
        }
        return null;
    }
}
