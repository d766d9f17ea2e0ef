/*
 * Base for custom views that paint themselves: onDraw is final and passes each frame to the
 * subclass's drawContent, and onMeasure stores the latest width and height specs in public fields
 * for that drawing code to read.
 */
package com.bravotor.plat.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制视图的基类
 */
public abstract class BaseDrawView extends View {

    public int viewWidth = 0;
    public int viewHeight = 0;

    public BaseDrawView(Context context) {
        super(context);
    }

    public BaseDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public final void onDraw(Canvas canvas) {
       super.onDraw(canvas);
       drawContent(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes from the parent's specs, not the measured size: under AT_MOST they
        // are upper bounds, and under UNSPECIFIED they can be 0.
        viewWidth  = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    public abstract void drawContent(Canvas canvas);
}
