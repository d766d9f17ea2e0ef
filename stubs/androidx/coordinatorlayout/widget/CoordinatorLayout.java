// Stand-in for AndroidX CoordinatorLayout (not served here): a platform FrameLayout in which children
// without a layout_gravity that follow an AppBarLayout are placed below it (the usual scrolling-content
// arrangement); other children are placed as in a FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Unlike AndroidX, no Behavior runs: layout_behavior, anchors, insets and nested scrolling are
 * ignored. A child is put below the first visible AppBarLayout only by coming after it without a
 * gravity, and the app bar never scrolls away.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean belowAppBar(View child, View appBar) {
        return indexOfChild(child) > indexOfChild(appBar) && child.getVisibility() != GONE
                && ((LayoutParams) child.getLayoutParams()).gravity == LayoutParams.UNSPECIFIED_GRAVITY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View appBar = appBar();
        if (appBar == null) {
            return;
        }
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - appBar.getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (belowAppBar(child, appBar)) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int hs = lp.height == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, available - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST),
                                lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), hs);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View appBar = appBar();
        if (appBar == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (belowAppBar(child, appBar)) {
                int y = appBar.getBottom() + ((LayoutParams) child.getLayoutParams()).topMargin;
                child.layout(child.getLeft(), y, child.getRight(), y + child.getMeasuredHeight());
            }
        }
    }
}
