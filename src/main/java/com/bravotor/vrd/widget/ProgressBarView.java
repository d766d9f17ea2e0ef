/*
 * A ProgressBar whose one- and two-argument constructors default to the platform horizontal style;
 * every constructor then forces determinate mode, so progress values draw as a filled bar.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal, determinate progress bar (upload progress of the transcript screen).
 */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }
}
