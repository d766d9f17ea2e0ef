// Stand-in for RollingTextView (JitPack, not served here): a TextView that shows its text at once (no rolling animation).
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

public class RollingTextView extends TextView {
    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCharOrder(CharSequence orderList) {
    }

    public void setAnimationDuration(long duration) {
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
    }
}
