// Stand-in for Material Slider (not served here): a platform SeekBar that keeps a float value between
// valueFrom and valueTo (in steps of stepSize), reports it and tells its change and touch listeners.
// Reads android:valueFrom, android:valueTo, android:stepSize and android:value.
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class Slider extends SeekBar {

    private float valueFrom;
    private float valueTo = 1f;
    private float stepSize;
    private float value;
    private boolean quiet;
    private final ArrayList<OnChangeListener> changeListeners = new ArrayList<>();
    private final ArrayList<OnSliderTouchListener> touchListeners = new ArrayList<>();

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(Slider slider);

        void onStopTrackingTouch(Slider slider);
    }

    public Slider(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueFrom = floatAttr(context, attrs, android.R.attr.valueFrom, 0f);
        valueTo = floatAttr(context, attrs, android.R.attr.valueTo, 1f);
        stepSize = floatAttr(context, attrs, android.R.attr.stepSize, 0f);
        value = floatAttr(context, attrs, android.R.attr.value, valueFrom);
        syncProgress();
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (quiet) {
                    return;
                }
                float next = valueFrom + (valueTo - valueFrom) * progress / Math.max(1, getMax());
                if (next != value) {
                    value = next;
                    notifyChange(fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener l : new ArrayList<>(touchListeners)) {
                    l.onStartTrackingTouch(Slider.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener l : new ArrayList<>(touchListeners)) {
                    l.onStopTrackingTouch(Slider.this);
                }
            }
        });
    }

    static float floatAttr(Context context, AttributeSet attrs, int attr, float defValue) {
        if (attrs == null) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        float v = a.getFloat(0, defValue);
        a.recycle();
        return v;
    }

    private void syncProgress() {
        // With no stepSize the bar gets 1000 progress positions, so dragging gives values in
        // thousandths of the range, while Material's Slider is continuous when stepSize is 0.
        int steps = stepSize > 0 ? Math.max(1, Math.round((valueTo - valueFrom) / stepSize)) : 1000;
        quiet = true;
        setMax(steps);
        float range = valueTo - valueFrom;
        setProgress(range == 0 ? 0 : Math.round((value - valueFrom) / range * steps));
        quiet = false;
    }

    private void notifyChange(boolean fromUser) {
        for (OnChangeListener l : new ArrayList<>(changeListeners)) {
            l.onValueChange(this, value, fromUser);
        }
    }

    /**
     * Any value is kept as given, even outside valueFrom..valueTo or off the step grid. Material's
     * Slider throws IllegalStateException for such a value when it validates its values on the
     * next draw.
     */
    public void setValue(float value) {
        if (value == this.value) {
            return;
        }
        this.value = value;
        syncProgress();
        notifyChange(false);
    }

    public float getValue() {
        return value;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        syncProgress();
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        syncProgress();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void addOnChangeListener(OnChangeListener listener) {
        changeListeners.add(listener);
    }

    public void addOnSliderTouchListener(OnSliderTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnSliderTouchListener(OnSliderTouchListener listener) {
        touchListeners.remove(listener);
    }
}
