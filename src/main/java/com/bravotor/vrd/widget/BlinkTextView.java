/*
 * Animates the tail of a text view by repeatedly covering the last few characters of a target
 * substring with a transparent foreground span. The constructor reads the target, interval and
 * color from styled attributes, then posts startBlink. A main-looper Handler runs a tick that
 * repaints the text, counts blinkIndex down, wraps it and reschedules itself. The lifecycle
 * overrides stop the tick when the view is detached or becomes GONE, and restart it on any other
 * visibility change.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravotor.vrd.R;

import java.util.function.Consumer;

public class BlinkTextView extends AppCompatTextView {

    /**
     * Number of trailing characters the next tick hides; the constructor replaces this initial
     * value with blinkText's length, and the tick counts it down to 0 before wrapping back.
     */
    public int blinkIndex = 3;
    /**
     * Color 0 is fully transparent ARGB, so text under this span disappears; the same span
     * instance is reused on every tick.
     */
    @Nullable
    public ForegroundColorSpan mEndColorSpan = new ForegroundColorSpan(0);
    @Nullable
    public ForegroundColorSpan mStartColorSpan;
    /**
     * Suffix the current text must end with for a tick to paint anything; it falls back to the XML
     * text, so it is never null after construction.
     */
    public final String blinkText;
    public final int blinkInterval;

    public BlinkTextView(Context context) {
        this(context, null);
    }

    public BlinkTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BlinkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super so it holds the text set from XML attributes; used below as the
        // fallback target.
        final String originalText = this.getText().toString();
        TypedArray customAttr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BlinkTextView, 0, 0);
        int blinkColor = customAttr.getColor(R.styleable.BlinkTextView_blinkColor, this.getCurrentTextColor());
        String blinkString = customAttr.getString(R.styleable.BlinkTextView_blinkText);
        this.blinkInterval = customAttr.getInt(R.styleable.BlinkTextView_blinkInterval, 500);
        customAttr.recycle();
        if (TextUtils.isEmpty(blinkString)) {
            //如果没有指定需要高亮的内容，那默认高亮全部
            blinkString = originalText;
        }
        this.blinkText = blinkString;
        // Example: a blinkText of "..." gives blinkIndex 3, so the first tick hides all three
        // dots.
        this.blinkIndex = this.blinkText.length();
        mStartColorSpan = new ForegroundColorSpan(blinkColor);
        // Posted rather than called directly, so the first tick runs from the message queue after
        // construction finishes.
        this.post(() -> {
            startBlink();
        });
    }

    @Nullable
    public Consumer<Void> textChangeCallback;

    /**
     * The callback receives null and runs after every tick that repaints the text.
     */
    public void setTextChangeCallback(@Nullable Consumer<Void> callback) {
        this.textChangeCallback = callback;
    }

    public final Handler blinkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 100) {
                String currentText = getText().toString();
                // If the text no longer ends with blinkText, nothing is painted, but the counter
                // still advances and the tick is still rescheduled.
                if (currentText.endsWith(blinkText)) {
                    int startIndex = currentText.length() - blinkIndex;
                    int endIndex = currentText.length();
                    // getText().toString() drops the previous tick's span, so each tick starts
                    // from plain text and only the new span applies.
                    SpannableString spannableString = new SpannableString(currentText);
                    spannableString.setSpan(mEndColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(spannableString);
                    if (textChangeCallback != null) {
                        textChangeCallback.accept(null);
                    }
                }
                // Trace for length 3: ticks hide 3, 2, 1, then 0 characters; the decrement after
                // the 0 tick reaches -1 and wraps to 3, so one cycle is length + 1 ticks.
                blinkIndex--;
                if (blinkIndex < 0) {
                    blinkIndex = blinkText.length();
                }
                // Reschedules on every message 100, matched or not, so only removeMessages ends
                // the loop.
                blinkHandler.sendEmptyMessageDelayed(100, blinkInterval);
            }
        }
    };

    /**
     * Restarts the tick that reschedules itself; at most one tick is queued at a time.
     */
    public void startBlink() {
        blinkHandler.removeMessages(100);
        // The first tick is sent without delay; only later ticks wait blinkInterval.
        blinkHandler.sendEmptyMessage(100);
    }

    public void stopBlink() {
        blinkHandler.removeMessages(100);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blinkHandler != null) {
            // Clears every pending tick; nothing here sends a new one until startBlink runs again,
            // for example from a visibility change.
            blinkHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE keeps ticking and only GONE stops it; any other change calls startBlink, which
        // drops the queued tick and runs one at once.
        if (visibility == View.GONE) {
            stopBlink();
        } else {
            startBlink();
        }
    }
}
