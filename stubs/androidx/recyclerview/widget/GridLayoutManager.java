// Stand-in for AndroidX GridLayoutManager (not served here): lays the RecyclerView's items out in rows
// of spanCount equal columns, scrolling vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {

    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        int padW = rv.getPaddingLeft() + rv.getPaddingRight();
        boolean known = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
        int column = known ? Math.max(0, View.MeasureSpec.getSize(widthSpec) - padW) / spanCount : 0;
        int total = 0;
        int row = 0;
        int widest = 0;
        int n = rv.getChildCount();
        for (int i = 0; i < n; i++) {
            View c = rv.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            int mw = lp.leftMargin + lp.rightMargin;
            int mh = lp.topMargin + lp.bottomMargin;
            int ws = known
                    ? ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(column, View.MeasureSpec.EXACTLY), mw, lp.width)
                    : ViewGroup.getChildMeasureSpec(widthSpec, mw, lp.width);
            int hs = lp.height >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            c.measure(ws, hs);
            if (c.getVisibility() != View.GONE) {
                row = Math.max(row, c.getMeasuredHeight() + mh);
                widest = Math.max(widest, c.getMeasuredWidth() + mw);
            }
            if (i % spanCount == spanCount - 1 || i == n - 1) {
                total += row;
                row = 0;
            }
        }
        rv.contentWidth = known ? column * spanCount : widest * spanCount;
        rv.contentHeight = total;
    }

    @Override
    void layout(RecyclerView rv) {
        int column = Math.max(0, rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()) / spanCount;
        int top = rv.getPaddingTop();
        int row = 0;
        int n = rv.getChildCount();
        for (int i = 0; i < n; i++) {
            View c = rv.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            int left = rv.getPaddingLeft() + (i % spanCount) * column + lp.leftMargin;
            int y = top + lp.topMargin;
            c.layout(left, y, left + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            if (c.getVisibility() != View.GONE) {
                row = Math.max(row, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i % spanCount == spanCount - 1) {
                top += row;
                row = 0;
            }
        }
    }
}
