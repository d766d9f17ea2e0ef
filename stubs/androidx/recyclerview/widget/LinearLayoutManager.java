// Stand-in for AndroidX LinearLayoutManager (not served here): stacks the RecyclerView's items in a
// vertical or horizontal line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position, offset, false);
        }
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    private int findVisible(boolean first, boolean completely) {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = canScrollVertically();
        int viewStart = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
        int viewEnd = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        int n = rv.holders.size();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            View v = rv.holders.get(i).itemView;
            int start = vertical ? v.getTop() : v.getLeft();
            int end = vertical ? v.getBottom() : v.getRight();
            boolean visible = completely ? start >= viewStart && end <= viewEnd : end > viewStart && start < viewEnd;
            if (visible && v.getVisibility() != View.GONE) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = canScrollVertically();
        int padW = rv.getPaddingLeft() + rv.getPaddingRight();
        int padH = rv.getPaddingTop() + rv.getPaddingBottom();
        int main = 0;
        int cross = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (c.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            int mw = lp.leftMargin + lp.rightMargin;
            int mh = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                c.measure(ViewGroup.getChildMeasureSpec(widthSpec, padW + mw, lp.width),
                        scrollingSpec(heightSpec, padH + mh, lp.height));
                main += c.getMeasuredHeight() + mh;
                cross = Math.max(cross, c.getMeasuredWidth() + mw);
            } else {
                c.measure(scrollingSpec(widthSpec, padW + mw, lp.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, padH + mh, lp.height));
                main += c.getMeasuredWidth() + mw;
                cross = Math.max(cross, c.getMeasuredHeight() + mh);
            }
        }
        rv.contentWidth = vertical ? cross : main;
        rv.contentHeight = vertical ? main : cross;
    }

    @Override
    void layout(RecyclerView rv) {
        boolean vertical = canScrollVertically();
        int x = rv.getPaddingLeft();
        int y = rv.getPaddingTop();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (c.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
            if (vertical) {
                y = top + c.getMeasuredHeight() + lp.bottomMargin;
            } else {
                x = left + c.getMeasuredWidth() + lp.rightMargin;
            }
        }
    }
}
