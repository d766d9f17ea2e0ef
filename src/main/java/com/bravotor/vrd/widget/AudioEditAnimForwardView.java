/*
 * Overlay for choosing a trim range: it greys out the area outside two handles, draws each handle
 * as a line with an arrow tab at the bottom, and lets the user drag either one. setPosition sets
 * both the handles and the limits they may move within, while setStartPosition and setEndPosition
 * change only the limits. A touch-down near a tab selects that handle. Each move inside the limits
 * updates it, redraws and reports both handle x-positions to the AudioPositionListener, and up or
 * cancel ends the drag.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravotor.plat.ui.base.BaseDrawView;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

public class AudioEditAnimForwardView extends BaseDrawView implements View.OnTouchListener {


    // 拖动线宽度
    public final int handleWidth;
    // 箭头宽度
    public final int arrowWidth;
    // 箭头内侧高度
    public final int notchHeight;
    // 箭头外侧高度
    public final int cornerHeight;
    public final Paint handleLinePaint = new Paint();
    public final Paint maskPaint = new Paint();
    public final Paint arrowPaint = new Paint();
    /**
     * Handle x-positions in pixels; each line is centred at handle + handleWidth / 2, with the
     * left tab extending left of leftHandle and the right tab right of rightHandle + handleWidth.
     */
    public int leftHandle;
    public int rightHandle;
    /**
     * Drag limits: leftHandle must stay above startPosition and rightHandle below endPosition.
     */
    public int startPosition;
    public int endPosition;
    public AudioPositionListener positionListener;
    public Path leftBottomPath = new Path();
    public Path rightBottomPath = new Path();
    public boolean leftDragging = false;
    public boolean rightDragging = false;

    public AudioEditAnimForwardView(Context context) {
        this(context, null);
    }

    public AudioEditAnimForwardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AudioEditAnimForwardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handleWidth = getResources().getDimensionPixelSize(R.dimen.dimen_2);
        arrowWidth = getResources().getDimensionPixelSize(R.dimen.dimen_6);
        notchHeight = getResources().getDimensionPixelSize(R.dimen.dimen_27);
        cornerHeight = getResources().getDimensionPixelSize(R.dimen.dimen_20);
        handleLinePaint.setAntiAlias(true);
        handleLinePaint.setColor(getResources().getColor(R.color.color_4187FF));
        handleLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(getResources().getColor(R.color.color_CCEFEFEF));
        maskPaint.setAlpha((int) (255 * 0.8));
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(getResources().getColor(R.color.color_4187FF));

        setOnTouchListener(this);
    }

    /**
     * Rebuilt on every draw from the current leftHandle: a tab arrowWidth wide whose outer edge is
     * cornerHeight tall and whose edge at the handle is notchHeight tall, so its top runs from one
     * height to the other.
     */
    private Path getLeftBottomPath() {
        if (leftBottomPath == null) {
            leftBottomPath = new Path();
        }
        leftBottomPath.reset();
        leftBottomPath.lineTo(leftHandle - arrowWidth, viewHeight);
        leftBottomPath.lineTo(leftHandle - arrowWidth, viewHeight - cornerHeight);
        leftBottomPath.lineTo(leftHandle, viewHeight - notchHeight);
        leftBottomPath.lineTo(leftHandle, viewHeight);
        leftBottomPath.lineTo(leftHandle - arrowWidth, viewHeight);
        return leftBottomPath;
    }

    /**
     * Mirror of the left tab, starting at rightHandle + handleWidth so it clears the handle line.
     */
    private Path getRightBottomPath() {
        if (rightBottomPath == null) {
            rightBottomPath = new Path();
        }
        rightBottomPath.reset();
        rightBottomPath.lineTo(rightHandle + handleWidth, viewHeight);
        rightBottomPath.lineTo(rightHandle + handleWidth, viewHeight - notchHeight);
        rightBottomPath.lineTo(rightHandle + handleWidth + arrowWidth, viewHeight - cornerHeight);
        rightBottomPath.lineTo(rightHandle + handleWidth + arrowWidth, viewHeight);
        rightBottomPath.lineTo(rightHandle + handleWidth, viewHeight);
        return rightBottomPath;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Masks cover everything left of leftHandle and right of rightHandle + handleWidth,
        // leaving the selection unshaded.
        Rect leftRect = new Rect(0, 0, leftHandle, viewHeight);
        canvas.drawRect(leftRect, maskPaint);

        canvas.drawLine((float) (leftHandle + handleWidth / 2), 0, (float) (leftHandle + handleWidth / 2), viewHeight, handleLinePaint);
        canvas.drawPath(getLeftBottomPath(), arrowPaint);

        Rect rightRect = new Rect(rightHandle + handleWidth, 0, viewWidth, viewHeight);
        canvas.drawRect(rightRect, maskPaint);

        canvas.drawLine((float) (rightHandle + handleWidth / 2), 0, (float) (rightHandle + handleWidth / 2), viewHeight, handleLinePaint);
        canvas.drawPath(getRightBottomPath(), arrowPaint);
    }

    // 设置开始标记
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    // 设置结束标记
    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    // 同时设置
    public void setPosition(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        leftHandle = startPosition;
        rightHandle = endPosition;
        invalidate();
    }

    public void setPositionListener(AudioPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.i("AudioEditAnimForwardView", "event.getAction()==", event.getAction(), "---event.getX()--", event.getX(), "---event.getY()--", event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final float x = event.getX();
                final float y = event.getY();
                if (y < viewHeight && y > 0) {
                    // Hit zones are three tab widths wide on the outer side of each handle, and y
                    // must be strictly inside the view; the left zone is tested first, so where
                    // the zones overlap the left handle wins.
                    if (x >= leftHandle - 3 * arrowWidth && x <= leftHandle) {
                        leftDragging = true;
                        return true;
                    } else if (x >= (rightHandle + handleWidth) && x <= (rightHandle + handleWidth + 3 * arrowWidth)) {
                        rightDragging = true;
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                final float nx = event.getX();
                // Moves beyond the limits are ignored rather than clamped, so the handle stays at
                // its last accepted x; neither handle can move onto or past the other.
                if (leftDragging && nx < rightHandle && nx > startPosition) {
                    leftHandle = (int) nx;
                    if (positionListener != null) {
                        positionListener.callbackPosition(leftHandle, rightHandle);
                    }
                    invalidate();
                    return true;
                }
                if (rightDragging && nx < endPosition && nx > leftHandle) {
                    rightHandle = (int) nx;
                    if (positionListener != null) {
                        positionListener.callbackPosition(leftHandle, rightHandle);
                    }
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared and false is returned, so the up event is not consumed
                // here.
                leftDragging = false;
                rightDragging = false;
                return false;

        }
        return false;
    }

    public interface AudioPositionListener {
        void callbackPosition(int starPosition, int endPosition);
    }
}
