/*
 * Draws a horizontally scrolling timeline whose center marks centerTime, with a tick every 100 ms,
 * a label every second and a hook through which subclasses draw per-slot marks. scrollOffset
 * (pixels, never positive after clamping) and centerTime (milliseconds) are kept in step through a
 * factor of 100 / (barSpacing + barStrokeWidth) ms per pixel, by setProcess from code and by
 * clampScrollOffset after drags and flings. A touch gesture runs from ACTION_DOWN through its
 * moves to either a fling, whose end computeScroll detects, or an immediate finishTouch, and both
 * paths report the resting time through dragToSpecifyPosition. Volume samples are folded into
 * recordList as one peak per 100 ms slot, and only slots already created by continueRecordInitWave
 * are filled. The paints are static, so every instance shares them.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.ui.base.BaseDrawView;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonWaveView extends BaseDrawView {

    /**
     * Static, so every instance shares these paints and each constructor sets them up again.
     */
    public static final Paint timeTextPaint = new Paint();

    public static final Paint timeLinePaint = new Paint();

    public static final Paint barPaint = new Paint();

    public static final Paint backgroundPaint = new Paint();

    public static final Paint centerLinePaint = new Paint();

    public static final Paint progressPaint = new Paint();

    public int duration;

    // The time shown at the horizontal center of the view.
    public int centerTime;
    /**
     * Pixel scroll of the timeline: 0 is time 0 and more negative means later. With barSpacing 5
     * px and a 1 px stroke, 6 px span 100 ms, so -60 px corresponds to centerTime 1000.
     */
    public float scrollOffset;
    public float touchX;
    public float lastTouchX;
    public int shortTimeHalfWidth = 0;
    public int longTimeHalfWidth = 0;
    public VelocityTracker velocityTracker;

    public AudioWaveListener listener;
    public boolean pauseDrawFlag = false;

    /**
     * One peak volume per 100 ms slot; index n covers times from n*100 up to n*100+99 ms.
     */
    public final ArrayList<Integer> recordList = new ArrayList<>();

    public final float barSpacing = getResources().getDimension(R.dimen.dimen_5);
    public final float barStrokeWidth = getResources().getDimension(R.dimen.dimen_1);
    public final float halfStrokeWidth = barStrokeWidth / 2f;
    public final int topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_26);
    /**
     * The conversions between pixels and time write this interval as the literal 100f, so the two
     * must change together.
     */
    public final int recordInterval = 100; // ms
    public boolean touchable = true;
    /**
     * These defaults are replaced by ViewConfiguration values in the constructor.
     */
    public int minFlingVelocity = 50;
    public int maxFlingVelocity = 8000;
    /**
     * Pointer whose velocity is read on ACTION_UP; -1 outside a gesture.
     */
    public int activePointerId = -1;
    /**
     * Full-scale volume value; drawVolumeBar maps it to maxBarHeight.
     */
    public static final int HW_SDK_MAX_VOLUME = 10000;

    public OverScroller scroller;
    public boolean drawTimeLine = true;

    public boolean isFlinging = false;
    /**
     * Last scroller x applied, so computeScroll skips re-clamping on frames where the fling has
     * not moved.
     */
    public int lastScrollX = 0;

    public final int minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
    /**
     * Set in onMeasure to 80% of the height below topMargin.
     */
    public int maxBarHeight;

    public CommonWaveView(Context context) {
        this(context, null);
    }

    public CommonWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_8E8E8E));
        timeTextPaint.setTextSize(getResources().getDimension(R.dimen.dimen_10));

        barPaint.setAntiAlias(true);
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        barPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));

        timeLinePaint.setAntiAlias(true);
        timeLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_ff797979));
        timeLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F6FEFF));

        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        centerLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF9696));
        progressPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));

        // Half label widths let drawTimeTick center "mm:ss" or "hh:mm:ss" text on its tick.
        shortTimeHalfWidth = DisplayUtils.getTextWidth(timeTextPaint, "00:00") / 2;
        longTimeHalfWidth = DisplayUtils.getTextWidth(timeTextPaint, "00:00:00") / 2;
        // This subclass hook runs before the scroller below is created, so an override must not
        // use the scroller.
        onInit();

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(getContext());
    }

    public void onInit() {
        // Implement this method in the subclass
    }

    public void initView() {
        duration = 0;
        scrollOffset = 0f;
        centerTime = 0;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        int centerTime = getCenterTime();
        // The background covers only the area below topMargin; the tick strip above it is left
        // unpainted.
        canvas.drawRect(new Rect(0, topMargin, viewWidth, viewHeight), backgroundPaint);

        int halfWidth = viewWidth / 2;

        // How far centerTime lies past the previous 100 ms boundary; ticks sit on boundaries, so
        // this value sets how far they shift within an interval.
        int remainder = centerTime % recordInterval;

        int drawTime;
        /*
         Ticks are drawn outward from the center of the view, one recordInterval apart.
         remainder is centerTime % recordInterval, so the first tick on each side is
         aligned to a multiple of recordInterval.
         */
        for (int i = 0; i <= halfWidth / (barSpacing + 1f) + 1; i++) {

            // Each interval spans barSpacing + barStrokeWidth pixels. With halfWidth 300,
            // barSpacing 5, a 1 px stroke and centerTime 1250, remainder is 50, so for i = 0 the
            // left tick for 1200 lands at 300 - 2.5 - 0.5 = 297 and the right tick for 1300 at
            // 303.
            float leftOffset = halfWidth - (barSpacing * i) - (remainder * barSpacing / recordInterval) - halfStrokeWidth - i * barStrokeWidth;

            // On an exact boundary the first left tick sits at halfWidth and is the center time
            // itself, while the first right tick is a full interval (306 in the example above)
            // away.
            if (remainder == 0) {
                leftOffset += halfStrokeWidth;
            }

            // draw left
            drawTime = centerTime - remainder - i * recordInterval;
            drawTimeTick(canvas, leftOffset, drawTime, true);

            float rightOffset = halfWidth + (barSpacing * i) + ((recordInterval - remainder) * barSpacing / recordInterval) + halfStrokeWidth + i * barStrokeWidth;

            if (remainder == 0) {
                rightOffset += halfStrokeWidth;
            }

            // draw right
            drawTime = centerTime + (recordInterval - remainder) + i * recordInterval;
            drawTimeTick(canvas, rightOffset, drawTime, false);
        }
    }

    /**
     * Ends a gesture by releasing the tracker and reporting the resting center time; it runs on UP
     * or CANCEL without a fling, or from computeScroll once a fling stops.
     */
    public final void finishTouch() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (null != listener) {
            listener.dragToSpecifyPosition(getCenterTime());
            listener.onTouching(false);
        }
    }

    public void callBackVolumeData(int volume) {
        //Implement this method in the subclass
    }

    public void callBackVolumeData(List<Integer> volumeValue) {
        //Implement this method in the subclass
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame copies the scroller's x into scrollOffset and clamps
        // it, which also moves centerTime and notifies the listener.
        if (scroller.computeScrollOffset()) {
            int currentX = scroller.getCurrX();
            if (lastScrollX == currentX) {
                //Do nothing
            } else {
                lastScrollX = currentX;
                scrollOffset = currentX;
                clampScrollOffset();
            }
            // awakenScrollBars returns true when it has already scheduled a redraw; otherwise a
            // redraw is requested for the next animation frame.
            if (!awakenScrollBars()) {
                postInvalidateOnAnimation();
            }
        } else if (isFlinging) {
            isFlinging = false;
            finishTouch();
        }
    }

    public void addWaveData(final CopyOnWriteArrayList<HAEAudioVolumeObject> waveResponse, int startTime) {
        LogUtil.i("RecordWaveView", "waveResponse = ");
        if (waveResponse == null || waveResponse.size() <= 0) {
            return;
        }

        // Groups consecutive samples by 100 ms slot relative to startTime and writes each group's
        // peak. With startTime 1000, samples at 1000, 1040 and 1130 with volumes 300, 800 and 200
        // give slot 0 = 800 and slot 1 = 200. A slot that reappears after another group is
        // overwritten by the later group's peak.
        int maxVolume = 0;
        // -1 forces the first sample to open a new group, and the range check below keeps this
        // empty group from being written.
        int slot = -1;
        for (HAEAudioVolumeObject volumeObject : waveResponse) {
            int volume = volumeObject.getVolume();
            long volumeTime = volumeObject.getTime() - startTime;
            // Integer division truncates toward zero, so times from -99 to -1 ms fall into slot 0
            // along with 0 to 99.
            if (volumeTime / recordInterval != slot) {
                // Each slot gets the peak of its own samples.
                if (slot < recordList.size() && slot >= 0) {
                    recordList.set(slot, maxVolume);
                }
                slot = (int) (volumeTime / recordInterval);
                maxVolume = volume;
            } else {
                maxVolume = Math.max(maxVolume, volume);
            }
        }
        // Writes the last group, which the loop never writes itself.
        if (slot < recordList.size() && slot >= 0) {
            recordList.set(slot, maxVolume);
        }

        postInvalidate();
    }

    public void setListener(AudioWaveListener listener) {
        this.listener = listener;
    }

    public final void drawTimeTick(Canvas canvas, float offset, int value, boolean left) {
        // Long ticks come every 500 ms and labels every 1000 ms: 1500 gets a long tick but no
        // label, while 2000 gets both.
        boolean isLongTick = value % 500 == 0;
        boolean isTimeTick = value % 1000 == 0;
        int height = getResources().getDimensionPixelSize(isLongTick ? R.dimen.dimen_12 : R.dimen.dimen_6);

        if (drawTimeLine) {
            canvas.drawLine(offset, topMargin - height, offset, topMargin, timeLinePaint);
        }

        // Ticks before time 0 are drawn as lines but get no label and no subclass mark.
        if (value >= 0) {
            if (isTimeTick) {
                if (drawTimeLine) {
                    String timeText = DataUtils.millsToHms(value);
                    // From one hour upward the label gains an hours field, so the wider half-width
                    // is needed to center it.
                    int longWidth = value >= 3600 * 1000 ? longTimeHalfWidth : shortTimeHalfWidth;
                    canvas.drawText(timeText, offset - longWidth, topMargin - height - getResources().getDimensionPixelSize(R.dimen.dimen_5), timeTextPaint);
                }
            }

            // The index passed is the recordList slot for this tick's time.
            onDrawTimeMark(value, value / recordInterval, left, offset, canvas);
        }
    }

    public void onDrawTimeMark(int time, int index, boolean left, float offset, Canvas canvas) {
        // Implement this method in the subclass
    }

    public void pauseRecord() {
    }

    /**
     * While set, progress and drag changes do not trigger a redraw.
     */
    public void setPauseDrawFlag(boolean flag) {
        this.pauseDrawFlag = flag;
    }

    public void resumeRecord() {
    }

    /**
     * @return whether redraws are currently skipped
     */
    public boolean getPauseDrawFlag() {
        return pauseDrawFlag;
    }

    public void release() {
        recordList.clear();
        duration = 0;
        scrollOffset = 0f;
        centerTime = 0;
    }

    /**
     * Clamped to [0, duration] only when duration is positive; with duration 0, any non-negative
     * value is kept.
     */
    public void setProcess(long process) {
        if (process < 0) {
            process = 0;
        }
        if (process > getDuration() && getDuration() > 0) {
            process = getDuration();
        }
        centerTime = (int) process;
        // Inverse of the conversion in clampScrollOffset: at 6 px per 100 ms, process 1000 gives
        // scrollOffset -60.
        scrollOffset = -process / (100f / (barSpacing + barStrokeWidth));
        if (listener != null) {
            listener.callCurrentTime(getCenterTime());
        }
        if (!pauseDrawFlag) {
            invalidate();
        }
    }

    /**
     * Unlike setDuration, this also resets the scroll position and center time to the start.
     */
    public void initDuration(int time) {
        duration = time;
        scrollOffset = 0f;
        centerTime = 0;
        LogUtil.d("RecordWaveView", "setDuration = " + time);
    }

    public void setDuration(int time) {
        duration = time;
        if (!pauseDrawFlag) {
            invalidate();
        }
        LogUtil.d("RecordWaveView", "setDuration = " + time);
    }

    public int getDuration() {
        return duration;
    }

    public int getCenterTime() {
        return centerTime;
    }

    public void setIsDrawTimeLine(boolean drawTimeLine) {
        this.drawTimeLine = drawTimeLine;
        invalidate();
    }

    public void setIsTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void fling(int velocity) {
        isFlinging = true;
        // The scroll range passed runs from -duration in pixels up to 0, the same bounds
        // clampScrollOffset enforces (about -600 for 10000 ms at 6 px per 100 ms); y stays at 0.
        scroller.fling(
                (int) scrollOffset,
                0,
                velocity,
                0,
                (int) Math.floor(-(long) duration / (100f / (barSpacing + barStrokeWidth))),
                0,
                0,
                0,
                0,
                0);
        postInvalidateOnAnimation();
    }

    public void startRecord() {
    }

    public void recording(int volume, int currentTime) {
    }

    public void continueRecordInitWave(int duration) {
        recordList.clear();
        // count + 1 slots, so the slot for a time equal to duration exists: duration 1050 gives 11
        // zeros, slots 0 to 10.
        int count = duration / recordInterval;
        for (int i = 0; i <= count; i++) {
            recordList.add(0);
        }
    }

    public void stopRecord() {
    }

    /**
     * Returns the field itself, so callers see and change the same list.
     */
    public ArrayList<Integer> getRecordList() {
        return recordList;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bars may use 80% of the height below the tick strip.
        maxBarHeight = (viewHeight - topMargin) * 8 / 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return super.onTouchEvent(event);
        }

        // The tracker is created lazily and is recycled and set to null by finishTouch.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                activePointerId = event.getPointerId(0);
                if (listener != null) {
                    listener.onTouching(true);
                }
                // Touching stops a running fling, and clearing isFlinging keeps computeScroll from
                // calling finishTouch for that fling.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                isFlinging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onTouching(true);
                }
                touchX = event.getX();
                float dx = touchX - lastTouchX;
                // Dragging right makes scrollOffset less negative and moves toward earlier times,
                // so the timeline follows the finger.
                scrollOffset += dx;
                clampScrollOffset();
                if (!pauseDrawFlag) {
                    invalidate();
                }
                lastTouchX = touchX;
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    // Velocity in pixels per second, capped at maxFlingVelocity; only a speed
                    // above minFlingVelocity that a nested parent does not consume starts a fling,
                    // and otherwise the gesture ends at once.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    LogUtil.i("RecordWaveView", "initialVelocity:---" + initialVelocity);
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        if (!dispatchNestedPreFling(0, initialVelocity)) {
                            fling(initialVelocity);
                        } else {
                            finishTouch();
                        }
                    } else {
                        finishTouch();
                    }
                } else {
                    finishTouch();
                }
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                finishTouch();
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Each event is recorded after it is handled, so the UP event is not part of the velocity
        // computed above, and after finishTouch the tracker is null and nothing is recorded.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return true;
    }

    public final void clampScrollOffset() {
        // At 6 px per 100 ms, scrollOffset -90 gives centerTime 1500. A positive offset (before
        // time 0) resets to 0, and a time past duration pins both offset and time to the end.
        centerTime = (int) (100f / (barSpacing + barStrokeWidth) * Math.abs(scrollOffset));
        if (scrollOffset > 0) {
            scrollOffset = 0;
            centerTime = 0;
        } else if (centerTime > duration) {
            centerTime = duration;
            scrollOffset = -(long) duration / (100f / (barSpacing + barStrokeWidth));
        }
        if (null != listener) {
            listener.callCurrentTime(centerTime);
        }
    }

    public final void drawVolumeBar(Canvas canvas, Paint barPaint, float volumeX, int volume) {
        if (volume < 0) {
            return;
        }
        // Scales the volume to maxBarHeight, with minBarHeight as the floor and maxBarHeight as
        // the ceiling: with maxBarHeight 200, volume 2500 gives 50 px, and volume 10 gives 0,
        // which is raised to minBarHeight.
        int realVolume = Math.max(volume * maxBarHeight / HW_SDK_MAX_VOLUME, minBarHeight);
        realVolume = Math.min(realVolume, maxBarHeight);
        // The bar is centered vertically in the area below topMargin.
        int centerY = (viewHeight - topMargin) / 2 + topMargin;
        canvas.drawLine(volumeX, centerY + realVolume / 2, volumeX, centerY - realVolume / 2,
                barPaint);
    }

    /**
     * callCurrentTime fires on each position change made by setProcess, drags and flings;
     * dragToSpecifyPosition fires only when a gesture or fling comes to rest; onTouching marks the
     * start and end of a gesture.
     */
    public interface AudioWaveListener {
        void callCurrentTime(long currentTime);

        void dragToSpecifyPosition(int time);

        void onTouching(boolean isTouch);
    }
}
