package com.bravotor.vrd.widget.swiper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bravotor.vrd.widget.swiper.reservation.ScrollerLinearLayout;

/**
 * A horizontal row whose last child is a menu laid out past the right edge.
 * SlidingItemMenuRecyclerView scrolls the row left by the menu's width to show it.
 */
public class SlidingItemView extends ScrollerLinearLayout {

    public SlidingItemView(Context context) {
        this(context, null);
    }

    public SlidingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menu = getMenuView();
        if (menu != null) {
            // The content takes the whole width, so the menu gets its own width beyond it.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    public View getMenuView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public int getMenuWidth() {
        View menu = getMenuView();
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    /**
     * Whether a touch at (x, y), in the list's coordinates like itemRect, lies on a control of the
     * row that takes horizontal drags itself; the list then starts no swipe.
     */
    public boolean isTouchInSliderProcess(Rect itemRect, float x, float y) {
        return false;
    }
}
