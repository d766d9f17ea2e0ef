/*
 * Draws the playhead as a vertical line lineHeight tall with a dot just below it at x = position,
 * and lets the user drag it sideways. setStartAndEndPosition sets the range it may be dragged
 * within, and setPosition moves it from code and redraws. Each accepted drag step reports the new
 * x to the AudioProcessListener. Touches are handled by overriding onTouchEvent rather than
 * through a listener.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bravotor.plat.ui.base.BaseDrawView;
import com.bravotor.voicerecorder.R;

public class AudioProcessLineView extends BaseDrawView {
    // 时间线和移动处理线的paint
    public final Paint linePaint = new Paint();
    public final Paint circlePaint = new Paint();
    public final int lineHeight;
    // circle 半径
    public final int circleRadius;
    // 线宽
    public final int lineWidth;
    /**
     * Playhead x in pixels; the line is centred at position + lineWidth / 2.
     */
    public int position;
    /**
     * Drag limits only; setting them neither clamps position nor redraws.
     */
    public int startPosition;
    public int endPosition;
    public boolean dragging = false;
    public AudioProcessListener processListener;
    public AudioProcessLineView(Context context) {
        this(context, null);
    }

    public AudioProcessLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AudioProcessLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineWidth = getResources().getDimensionPixelSize(R.dimen.dimen_2);
        lineHeight = getResources().getDimensionPixelSize(R.dimen.dimen_184);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.dimen_3);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.color_FF4141));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.color_FF4141));
    }
    @Override
    public final void drawContent(Canvas canvas) {
        canvas.drawLine((float) (position + lineWidth / 2), 0, (float) (position + lineWidth / 2), lineHeight, linePaint);
        // The dot's centre sits one radius below the line's end, so the top of the circle touches
        // the line.
        canvas.drawCircle((float) (position + lineWidth / 2), lineHeight + circleRadius, circleRadius, circlePaint);
    }

    public void setPosition(int position){
        this.position = position;
        invalidate();
    }

    public void setStartAndEndPosition(int startPosition,int endPosition){
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public void setProcessListener(AudioProcessListener processListener){
        this.processListener = processListener;
    }

    public interface AudioProcessListener{

        void callbackProcess(int position);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final float x = event.getX();
                final float y = event.getY();
                if (y < viewHeight && y > 0) {
                    // The grab zone reaches six radii on each side of position, wider than the
                    // dot, and counts only when y is strictly inside the view.
                    if (x >= position-6*circleRadius && x <= position+6*circleRadius) {
                        dragging = true;
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                final float nx = event.getX();
                // Moves at or beyond the limits are ignored, leaving the playhead at its last
                // accepted x.
                if (dragging && nx < endPosition && nx > startPosition) {
                    position = (int) nx;
                    if (processListener!=null){
                        processListener.callbackProcess(position);
                    }
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                dragging = false;
                return false;
            default:
                return false;
        }
    }
}
