// Stand-in for Material CircularProgressIndicator (not served here): a platform ProgressBar drawing
// its progress as an arc over a faint ring (a turning arc when indeterminate).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CircularProgressIndicator extends BaseProgressIndicator {

    private final Arc progressArc;
    private final Arc spinningArc;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF0659F6);
        a.recycle();
        progressArc = new Arc(density, color, false);
        spinningArc = new Arc(density, color, true);
        int size = progressArc.getIntrinsicWidth();
        setMinWidth(size);
        setMinHeight(size);
        setMaxWidth(Integer.MAX_VALUE);
        setMaxHeight(Integer.MAX_VALUE);
        boolean indeterminate = isIndeterminate();
        setProgressDrawable(progressArc);
        setIndeterminateDrawable(spinningArc);
        setIndeterminate(indeterminate);
    }

    @Override
    public void setIndicatorColor(int... colors) {
        if (colors.length > 0) {
            progressArc.paint.setColor(colors[0]);
            spinningArc.paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void setTrackColor(int color) {
        progressArc.track.setColor(color);
        spinningArc.track.setColor(color);
        invalidate();
    }

    private static final class Arc extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final boolean spinning;

        Arc(float density, int color, boolean spinning) {
            this.density = density;
            this.spinning = spinning;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(color);
            track.setStyle(Paint.Style.STROKE);
            track.setStrokeWidth(4 * density);
            track.setColor((color & 0x00FFFFFF) | 0x33000000);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            float side = Math.min(getBounds().width(), getBounds().height());
            float left = getBounds().exactCenterX() - side / 2 + inset;
            float top = getBounds().exactCenterY() - side / 2 + inset;
            RectF oval = new RectF(left, top, left + side - 2 * inset, top + side - 2 * inset);
            float level = getLevel() / 10000f;
            if (!spinning) {
                canvas.drawArc(oval, 0, 360, false, track);
                canvas.drawArc(oval, -90, 360 * level, false, paint);
            } else {
                canvas.drawArc(oval, -90 + 720 * level, 90, false, paint);
            }
        }

        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(40 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(40 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
