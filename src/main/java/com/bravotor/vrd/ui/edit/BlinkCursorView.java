/*
 * A small view that blinks in two ways at once. An alpha animation fades it from 1 to 0 over 500
 * ms and reverses forever. A Handler runnable flips its visibility every 500 ms. Every constructor
 * calls startBlink, so handler and blinkRunnable exist before the view can be attached. Attaching
 * restarts the runnable, and detaching stops it.
 */
package com.bravotor.vrd.ui.edit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class BlinkCursorView extends View {
    public Handler handler;
    public boolean visible = true;
    private Runnable blinkRunnable;

    public BlinkCursorView(Context context) {
        super(context);
        startBlink();
    }

    public BlinkCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startBlink();
    }

    public BlinkCursorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startBlink();
    }

    /**
     * new Handler() binds to the looper of the thread that builds the view. The first toggle is
     * posted here, even before the view is attached.
     */
    public final void startBlink() {
        handler = new Handler();
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        startAnimation(anim);

        // 手动控制显示/隐藏节奏
        blinkRunnable = new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    setVisibility(INVISIBLE);
                } else {
                    setVisibility(VISIBLE);
                }
                visible = !visible;
                // Reposts itself, so the toggling goes on until removeCallbacks stops it.
                handler.postDelayed(this, 500);
            }
        };
        handler.postDelayed(blinkRunnable, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first, so attaching more than once never runs two toggle chains
        // that would flip the view twice per period.
        handler.removeCallbacks(blinkRunnable);
        handler.postDelayed(blinkRunnable, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable, so a detached view is not toggled.
        handler.removeCallbacks(blinkRunnable);
        super.onDetachedFromWindow();
    }
}
