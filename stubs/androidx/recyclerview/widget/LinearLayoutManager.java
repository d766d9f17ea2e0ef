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

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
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
