// Stand-in for Material RangeSlider (not served here): a track with one thumb per value between
// valueFrom and valueTo; dragging moves the nearest thumb and tells the change listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RangeSlider extends View {

    private float valueFrom;
    private float valueTo = 1f;
    /**
     * stepSize is only used to round dragged values, with no check that the range or the values
     * fit the step, which the real slider enforces.
     */
    private float stepSize;
    private final ArrayList<Float> values = new ArrayList<>();
    private final ArrayList<OnChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int active = -1;

    public interface OnChangeListener {
        void onValueChange(RangeSlider slider, float value, boolean fromUser);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueFrom = Slider.floatAttr(context, attrs, android.R.attr.valueFrom, 0f);
        valueTo = Slider.floatAttr(context, attrs, android.R.attr.valueTo, 1f);
        stepSize = Slider.floatAttr(context, attrs, android.R.attr.stepSize, 0f);
        // Only one thumb exists, starting at valueFrom, and nothing here adds more values.
        values.add(valueFrom);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF0659F6));
        a.recycle();
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float range = valueTo - valueFrom;
        return getPaddingLeft() + (range == 0 ? 0 : (value - valueFrom) / range * width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is a fixed 48dp unless the parent's measure spec limits it; there are no
        // height or thumb-size attributes.
        int h = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4 * density);
        paint.setAlpha(0x44);
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        paint.setAlpha(0xFF);
        if (values.size() > 1) {
            canvas.drawLine(xOf(values.get(0)), y, xOf(values.get(values.size() - 1)), y, paint);
        }
        for (float v : values) {
            canvas.drawCircle(xOf(v), y, 10 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || values.isEmpty()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float value = valueFrom + Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / Math.max(1f, width)))
                * (valueTo - valueFrom);
        if (stepSize > 0) {
            value = valueFrom + Math.round((value - valueFrom) / stepSize) * stepSize;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                active = 0;
                for (int i = 1; i < values.size(); i++) {
                    if (Math.abs(values.get(i) - value) < Math.abs(values.get(active) - value)) {
                        active = i;
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (active >= 0) {
                    float low = active > 0 ? values.get(active - 1) : valueFrom;
                    float high = active < values.size() - 1 ? values.get(active + 1) : valueTo;
                    value = Math.max(low, Math.min(high, value));
                    if (value != values.get(active)) {
                        values.set(active, value);
                        invalidate();
                        // Listeners hear only changes made by touch (fromUser is always true), and
                        // there are no slider touch listeners for the start or end of a drag.
                        for (OnChangeListener l : new ArrayList<>(listeners)) {
                            l.onValueChange(this, value, true);
                        }
                    }
                }
                return true;
            default:
                active = -1;
                return true;
        }
    }
}
