// Stand-in for Material LinearProgressIndicator (not served here): a horizontal platform ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class LinearProgressIndicator extends BaseProgressIndicator {

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void setIndicatorColor(int... colors) {
        if (colors.length > 0) {
            setProgressTintList(ColorStateList.valueOf(colors[0]));
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    @Override
    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
