/*
 * Draws an editable, horizontally scrolling volume waveform whose current position (process, in
 * ms) sits at the horizontal center. addWaveData hands sample batches to a background
 * HandlerThread, which folds all samples into 100 ms peak-volume buckets and swaps them into
 * stageWaveData under its lock before a redraw. onDraw places one bar per 100 ms, spacing pixels
 * apart, adds time ticks and, in range mode, TRIM or CUT shading with start and end handles.
 * onTouchEvent either drags a handle to move startTime/endTime or scrolls, keeping scrollOffset
 * and currentOffset at process minus duration, and reports changes to EditWaveListener.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.recorder.bean.RecordInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEditWaveView extends View {
    public final Paint linePaint = new Paint();
    public final Paint tickPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint barPaint = new Paint();
    public final Paint selectionPaint = new Paint();
    public final Paint rangeFillPaint = new Paint();

    public final Paint highlightPaint = new Paint();

    public final Paint arrowPaint = new Paint();

    /**
     * Every raw sample received so far, in arrival order; addWaveData appends to it and re-buckets
     * the whole list on each call, while clearStageWaveData and release empty it.
     */
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> volumeData = new CopyOnWriteArrayList<>();

    /**
     * One entry per 100 ms bucket from 0 to the last sampled one (empty buckets hold 0), rebuilt
     * on every addWaveData and guarded by its own lock; onDraw reads entry i as bar i.
     */
    public final ArrayList<RecordInfo> stageWaveData = new ArrayList<>();
    /**
     * Lowest bar height in pixels, so silent or zero buckets still show as a short line.
     */
    public final int minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);

    /**
     * Zoom step for spacing, and also the unit for the range shading inset, the edge width (two
     * steps), the handle corner radius (four steps) and the close-handle threshold (ten steps).
     */
    public final int spacingStep = getResources().getDimensionPixelSize(R.dimen.dimen_1);

    /**
     * Pixels per 100 ms of audio: bar i sits spacing*i pixels from time 0. increSpacing and
     * decSpacing change it, and decSpacing stops at minSpacing.
     */
    public int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);

    /**
     * Height of the tick and label strip above the wave area; the wave background, bars and range
     * shading start below it.
     */
    public final int topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_26);

    /**
     * Side length of each range handle; a press within handleSize/2 of a handle's x grabs it.
     */
    public final int handleSize = getResources().getDimensionPixelSize(R.dimen.dimen_28);
    public int viewHeight;
    public int viewWidth;
    /**
     * Audio length in ms; the last bar index drawn is duration/100.
     */
    public long duration;
    /**
     * Playback position in ms, kept within 0..duration by setProcess and by the scroll clamp in
     * onTouchEvent.
     */
    public long process;

    public boolean playing = false;
    public EditWaveListener listener;
    /**
     * Raw x of the press; scroll moves measure the whole distance from here, not from the previous
     * move.
     */
    public float downX;
    public boolean slideEnabled = true;
    /**
     * Offset committed when the last scroll gesture ended, equal to process minus duration:
     * -duration at the start of the audio, 0 at the end.
     */
    public float scrollOffset;
    /**
     * Live offset during a scroll gesture; it is copied to scrollOffset on release.
     */
    public float currentOffset;
    public boolean rangeEnabled;
    /**
     * True while the current gesture moves a range handle rather than scrolling; draggingStart
     * picks which handle.
     */
    public boolean dragging;
    public boolean draggingStart;
    /**
     * Selected range in ms; handle drags keep 0 <= startTime <= endTime <= duration.
     */
    public long startTime;
    public long endTime;
    /**
     * Screen x of the end of the audio, refreshed on each onDraw; CUT shading runs from endTime to
     * here.
     */
    public float rangeEndX;
    /**
     * Raw x of the previous move event, so handle drags apply only the increment since then.
     */
    public float lastX;
    /**
     * Background thread that runs addWaveData's bucketing; it is recreated in onAttachedToWindow
     * after a detach has quit it.
     */
    public HandlerThread handlerThread;

    public Handler handler;

    /**
     * TRIM shades the part between the handles; CUT, or any other value, shades the parts outside
     * them.
     */
    public int rangeType;

    /**
     * Tallest bar in pixels, recomputed at the start of every onDraw from the view height.
     */
    public int waveMaxHeight;

    public static final int CUT = 1;
    public static final int TRIM = 0;

    public AudioEditWaveView(Context context) {
        super(context);
        initPaints();
    }

    public AudioEditWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AudioEditWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 绘制音量条
    public final void drawVolumeBar(Canvas canvas, Paint paint, float x, int centerY, int value) {
        // Negative values draw nothing.
        if (value < 0) return;
        // 高度最小为 minBarHeight，最大为 waveMaxHeight
        int volume = Math.min(Math.max(value * waveMaxHeight / HW_SDK_MAX_VOLUME, minBarHeight), waveMaxHeight);
        // 绘制以中轴为中心的上下对称竖线
        canvas.drawLine(x, centerY + volume / 2, x, centerY - volume / 2, paint);
    }

    /**
     * Volume value that maps to a full-height bar.
     */
    public static final int HW_SDK_MAX_VOLUME = 20000;

    /**
     * Queues the work on handler, so the handler thread must be running (it is started in
     * initPaints and restarted on reattach); the bars update later through postInvalidate.
     */
    public void addWaveData(final CopyOnWriteArrayList<HAEAudioVolumeObject> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "addWaveData = " + (data == null ? "null" : data.size()));
                // Only for the first batch (volumeData still empty) whose first sample is after 0:
                // zero-volume samples are inserted into the caller's list every SDK_INTERVAL_TIME
                // ms back toward 0, so bucketing starts at time 0. Example: a first time of 35
                // adds samples at 25, 15 and 5, each inserted at index 0, which leaves the list
                // ascending.
                if (data != null && data.size() > 0 && volumeData.size() == 0) {
                    HAEAudioVolumeObject haeAudioVolumeObject = data.get(0);
                    if (haeAudioVolumeObject != null) {
                        long timeStamp = haeAudioVolumeObject.getTime();
                        if (timeStamp > 0) {
                            HAEAudioVolumeObject emptyTimeStamObj;
                            do {
                                timeStamp -= SDK_INTERVAL_TIME;
                                if (timeStamp >= 0) {
                                    emptyTimeStamObj = new HAEAudioVolumeObject(timeStamp, 0, haeAudioVolumeObject.getMaxValue());
                                    data.add(0, emptyTimeStamObj);
                                }
                            } while (timeStamp >= 0);
                        }
                    }
                }
                if (data != null) {
                    // A null batch adds nothing, but the buckets are still rebuilt and redrawn
                    // from what is already stored.
                    volumeData.addAll(data);
                }
                LogUtil.d(TAG, "dealStageWaveData: mWaveData = " + (volumeData != null ? volumeData.size() : "null"));
                ArrayList<RecordInfo> buckets = new ArrayList<>();
                // 按100ms分段统计最大音量
                int index = -1;
                short maxValue = 0;
                // Example: samples at 30 ms (50), 80 ms (70) and 250 ms (40) give buckets [70, 0,
                // 40]. Bucket 0 is stored when 250 arrives, bucket 1 is filled with 0 by the gap
                // loop, and bucket 2 is added after the loop.
                for (HAEAudioVolumeObject volumeObject : volumeData) {
                    if (index < (int) (volumeObject.getTime() / 100)) {
                        // When a sample enters a later bucket, the finished bucket is stored with
                        // its maximum and the maximum restarts. Skipped buckets get a zero entry
                        // so entry i stays bucket i.
                        if (index >= 0) {
                            buckets.add(new RecordInfo(index, maxValue));
                        }
                        index = (int) (volumeObject.getTime() / 100);
                        for (int gap = buckets.size(); gap < index; gap++) {
                            buckets.add(new RecordInfo(gap, (short) 0));
                        }
                        maxValue = 0;
                    }
                    // A sample earlier than the current bucket, meaning it arrived out of time
                    // order, fails this check and is not counted.
                    if (volumeObject.getTime() < (index + 1) * 100L && volumeObject.getTime() >= index * 100L) {
                        maxValue = (short) Math.max(maxValue, volumeObject.getVolume());
                    }
                }
                // Stores the last bucket, which the loop never closes; with no samples nothing is
                // added and stageWaveData becomes empty.
                if (index >= 0) {
                    buckets.add(new RecordInfo(index, maxValue));
                }
                // The list is built outside the lock and swapped in under the same lock that
                // onDraw holds, so a draw never sees a half-filled list.
                synchronized (stageWaveData) {
                    stageWaveData.clear();
                    stageWaveData.addAll(buckets);
                }
                LogUtil.d(TAG, "dealStageWaveData: mStageWaveData = " + stageWaveData.size());
                // postInvalidate rather than invalidate, because this runs on the handler thread.
                AudioEditWaveView.this.postInvalidate();
            }
        });
    }

    /**
     * Called from each constructor: it starts the background thread and handler used by
     * addWaveData, then sets the colors, text size and stroke widths of the paints.
     */
    public final void initPaints() {
        handlerThread = new HandlerThread("AudioEditWaveView");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                }
            }
        };

        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_10));

        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_1));

        tickPaint.setAntiAlias(true);
        tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        tickPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_1));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F6FEFF));

        barPaint.setAntiAlias(true);
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        barPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));

        selectionPaint.setAntiAlias(true);
        selectionPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0659F6));
        selectionPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));

        rangeFillPaint.setAntiAlias(true);
        rangeFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1A0659F6));

        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        arrowPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));
        arrowPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // Stroke style, so the handle arrows in onDraw come out as open chevrons rather than
        // filled shapes.
        arrowPaint.setStyle(Paint.Style.STROKE);              // 描边样式
    }

    /**
     * Set when onDetachedFromWindow quits the thread; a quit looper takes no more work, so the
     * next attach builds a new thread and handler.
     */
    private boolean handlerQuit;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handlerQuit) {
            handlerQuit = false;
            handlerThread = new HandlerThread("AudioEditWaveView");
            handlerThread.start();
            // This handler has no handleMessage override; addWaveData only posts Runnables, which
            // run without one.
            handler = new Handler(handlerThread.getLooper());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // quitSafely lets work that is already due run and then ends the loop; addWaveData posts
        // made after this are dropped until the view is attached again.
        handlerThread.quitSafely();
        handlerQuit = true;
        super.onDetachedFromWindow();
    }

    public void clearStageWaveData() {
        LogUtil.i(TAG, "clearStageWaveData = ");
        // Empties only the raw samples; the drawn buckets in stageWaveData stay until the next
        // addWaveData rebuilds them from the new samples.
        if (volumeData != null)
            volumeData.clear();
    }

    /**
     * Zooms out by one spacingStep, never below minSpacing. Example: spacing 6, step 1 and minimum
     * 5 give 5, and the spacing then stays at 5.
     */
    public void decSpacing() {
        spacing -= spacingStep;
        if (spacing < minSpacing) {
            spacing = minSpacing;
        }
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getProcess() {
        return process;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Zooms in by one spacingStep, with no upper limit.
     */
    public void increSpacing() {
        spacing += spacingStep;
        invalidate();
    }

    /**
     * Resets duration, position and both scroll offsets, leaving the samples, buckets and range
     * times as they are.
     */
    public void initData() {
        duration = 0;
        process = 0;
        scrollOffset = 0;
        currentOffset = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Size and wave height are taken on every draw, so touch handling, which reads viewWidth,
        // uses the last drawn width.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Example: height 226 and topMargin 26 give (226 - 26) * 9 / 10 = 180 px.
        waveMaxHeight = (getHeight() - topMargin) * 9 / 10;
        long playProcess = getProcess();

        // 绘制背景
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));

        // 绘制背景背景
        canvas.drawRect(new Rect(0, topMargin, viewWidth, viewHeight), backgroundPaint);

        // 绘制波形
        int centerX = viewWidth / 2;
        // Screen x of time 0, chosen so that process lands on centerX. Example: width 1000,
        // process 2000 ms and spacing 5 give startX = 500 - 100 = 400, which puts bar 20 (2000 ms)
        // at 500.
        float startX = centerX - (float) playProcess * spacing / 100.0f;
        // Vertical center of the area below topMargin.
        int centerY = (viewHeight + topMargin) / 2;
        synchronized (stageWaveData) {
            // One bar per 100 ms up to duration; off-screen bars are skipped, and indices that
            // have no bucket yet are drawn at minimum height.
            for (int i = 0; i < duration / 100 + 1; i++) {
                float x = startX + i * spacing;
                if (x < 0 || x > viewWidth) continue;
                if (stageWaveData.size() > i) {
                    RecordInfo recordInfo = stageWaveData.get(i);
                    drawVolumeBar(canvas, barPaint, x, centerY, recordInfo.volume);
                } else {
                    drawVolumeBar(canvas, barPaint, x, centerY, 0);
                }
            }
        }
        // Milliseconds past the last 100 ms boundary, used to shift the ticks so they line up with
        // the bars.
        final long unitPlayProcess = playProcess % 100;

        // 绘制刻度线
        int i = 0;
        // Each pass draws one tick left of center, at a 100 ms boundary at or before process, and
        // one tick right of center after it; centerX/spacing + 2 passes cover half the width plus
        // a spare. Example: process 2030, spacing 5 and centerX 500 give unit 30 and a shift of
        // 5*30/100 = 1 (integer). The first left tick is then at 499 for 2000 ms, and the first
        // right tick at 504 for 2100 ms.
        while (i <= (centerX / spacing) + 1) {
            long x = centerX - i * spacing - (spacing * unitPlayProcess / 100);
            drawTimeTick(canvas, x, (playProcess - unitPlayProcess) - i * 100);
            drawTimeTick(canvas, centerX + spacing - (spacing * unitPlayProcess / 100) + i * spacing, playProcess + (100 - unitPlayProcess) + i * 100);
            i++;
        }

        // 绘制选中区域
        float startTimeX = startX + (float) startTime * spacing / 100.0f;
        float endTimeX = startX + (float) endTime * spacing / 100.0f;
        rangeEndX = startX + (float) duration * spacing / 100.0f;
        // Range shading and handles are drawn after the bars, so they sit on top of them.
        if (rangeEnabled) {
            //绘制选中区域到底部，且半透明
            if (rangeType == TRIM) {
                canvas.drawRect(new RectF(startTimeX, topMargin + spacingStep, endTimeX, viewHeight - spacingStep), rangeFillPaint);
            } else {
                canvas.drawRect(new RectF(0, topMargin + spacingStep, startTimeX, viewHeight - spacingStep), rangeFillPaint);
                canvas.drawRect(new RectF(endTimeX, topMargin + spacingStep, rangeEndX, viewHeight - spacingStep), rangeFillPaint);
            }
            //绘制左侧边缘
            canvas.drawRect(new RectF(startTimeX - spacingStep * 2, topMargin, startTimeX, viewHeight), selectionPaint);
            //绘制顶部边缘
            canvas.drawRoundRect(new RectF(startTimeX - handleSize / 2f, topMargin, startTimeX + handleSize / 2f,  topMargin + handleSize),
                    spacingStep * 4f, spacingStep * 4f, selectionPaint);
            //绘制右侧边缘
            canvas.drawRect(new RectF(endTimeX, topMargin, endTimeX + spacingStep * 2, viewHeight), selectionPaint);
            //绘制底部边缘
            canvas.drawRoundRect(new RectF(endTimeX - handleSize / 2f, viewHeight - handleSize, endTimeX + handleSize / 2f, viewHeight),
                    spacingStep * 4f, spacingStep * 4f, selectionPaint);

            // The start handle sits at the top of its edge with a left-pointing chevron, and the
            // end handle sits at the bottom with a right-pointing one; each chevron spans the
            // middle half of the handle height.
            Path leftUpArrow = new Path();
            leftUpArrow.moveTo(startTimeX + handleSize / 6.0f, topMargin + handleSize / 4.0f);
            leftUpArrow.lineTo(startTimeX - handleSize / 6.0f, topMargin + handleSize / 2.0f);
            leftUpArrow.lineTo(startTimeX + handleSize / 6.0f, topMargin + handleSize - handleSize / 4.0f);
            canvas.drawPath(leftUpArrow, arrowPaint);

            Path rightBottomArrow = new Path();
            rightBottomArrow.moveTo(endTimeX - handleSize / 6.0f, viewHeight - handleSize + handleSize / 4.0f);
            rightBottomArrow.lineTo(endTimeX + handleSize / 6.0f, viewHeight - handleSize + handleSize / 2.0f);
            rightBottomArrow.lineTo(endTimeX - handleSize / 6.0f, viewHeight - handleSize / 4.0f);
            canvas.drawPath(rightBottomArrow, arrowPaint);
        }
    }

    private static final long SDK_INTERVAL_TIME = 10;

    public final int minSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);

    public final void drawTimeTick(Canvas canvas, float x, long countTime) {
        // Whole seconds get the taller dimen_12 tick, and other 100 ms steps the short dimen_6
        // tick.
        int tickHeight = getResources().getDimensionPixelSize(countTime % 1000 == 0 ? R.dimen.dimen_12 : R.dimen.dimen_6);
        // 绘制刻度线
        canvas.drawLine(x, topMargin - tickHeight, x, topMargin, tickPaint);

        // 绘制时间文本
        if (countTime < 0) {
            // Ticks before time 0 are drawn but never labelled.
            return;
        }
        long currentSecond = countTime / 1000;
        long startSecond = currentSecond % 60;
        // Only even whole seconds get a label, centered on x above the tick. Example: 4000 ms is
        // labelled, 3000 ms gets a tall tick only, and 4100 ms a short tick only.
        if (countTime % 1000 == 0 && startSecond % 2 == 0) {
            String countTimeStr = DataUtils.millsToHms(countTime);
            canvas.drawText(countTimeStr, x - DisplayUtils.getTextWidth(textPaint, countTimeStr) / 2, topMargin - tickHeight - getResources().getDimensionPixelSize(R.dimen.dimen_5), textPaint);
        }
    }

    private static final String TAG = "AudioEditWaveView";

    /**
     * Returns true for every event while slideEnabled, so the view keeps receiving the move and up
     * events of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With sliding disabled there is no scrolling and no handle dragging; View's default
        // handling applies.
        if (!slideEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            if (rangeEnabled) {
                long viewstartTime = getProcess();
                // Same time-to-x mapping as onDraw. The handle positions are then clamped to the
                // view, so a handle scrolled off-screen can still be grabbed at the edge.
                float x = viewWidth / 2 - ((float) viewstartTime * spacing) / 100;
                float startX = x + ((float) startTime * spacing) / 100;
                float endX = x + ((float) endTime * spacing) / 100;
                if (startX < 0) {
                    startX = 0;
                }
                if (endX > viewWidth) {
                    endX = viewWidth;
                }
                // A press within handleSize/2 of a handle's x grabs it at any height; the start
                // handle is tested first.
                if (event.getX() < startX + handleSize / 2.0f && event.getX() > startX - handleSize / 2.0f) {
                    draggingStart = true;
                    dragging = true;

                    // When the handles are closer than 10 spacingSteps, a press right of their
                    // midpoint takes the end handle instead, so overlapping handles can still be
                    // separated.
                    if ((endX - startX) < spacingStep * 10 && event.getX() > (endX + startX) / 2) {
                        draggingStart = false;
                    }
                } else if (event.getX() > endX - handleSize / 2.0f && event.getX() < endX + handleSize / 2.0f) {
                    draggingStart = false;
                    dragging = true;

                } else {
                    dragging = false;
                }
            } else {
                dragging = false;
            }
            lastX = downX;
            if (listener != null) {
                // Called on every press, whether it starts a drag, a scroll or neither.
                listener.onStartDruging(this);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                float rawX = event.getRawX();
                float offset = rawX - lastX;
                lastX = event.getRawX();
                // Converts the pixel increment to ms at 100 ms per spacing pixels, truncated
                // toward zero. Example: spacing 5 and a 10 px move give 200 ms.
                long movetime = (long) ((offset * 100) / spacing);
                // Start is clamped to 0..endTime and end to startTime..duration, so the handles
                // cannot cross.
                if (draggingStart) {
                    startTime += movetime;
                    if (startTime > endTime) {
                        startTime = endTime;
                    }
                    if (startTime < 0) {
                        startTime = 0;
                    }

                } else {
                    endTime += movetime;
                    if (endTime < startTime) {
                        endTime = startTime;
                    }
                    if (endTime > duration) {
                        endTime = duration;
                    }
                }
                if (listener != null) {
                    listener.onRangeChanged(startTime, endTime);
                }
            } else {
                float upX = event.getRawX();
                float offset = downX - upX;
                // Scrolling uses the total distance since the press at 15 ms per pixel, whatever
                // the spacing, added to the offset committed at the press. Example: duration
                // 10000, scrollOffset -5000 and a finger 20 px left of downX give moveOffset 300,
                // currentOffset -4700 and process 5300.
                float moveFactor = 15;
                float moveOffset = offset * moveFactor;
                // Clamps currentOffset to -duration..0, which keeps process within 0..duration.
                if (scrollOffset + moveOffset >= 0) {
                    // 已经滑动到最左侧，只允许向右滑了
                    moveOffset = scrollOffset * -1;
                } else if ((int) (scrollOffset + moveOffset) + duration <= 0) {
                    // 已经滑动到了右侧，只允许向左滑了
                    moveOffset = scrollOffset * -1 - duration;
                }
                currentOffset = scrollOffset + moveOffset;
                // Moving the finger right lowers process, so the waveform follows the finger.
                process = (int) currentOffset + duration;
                if (null != listener) listener.callCurrentTime(getProcess());
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                if (listener != null) {
                    listener.onRangeChangedFinish(startTime, endTime);
                }
            } else {
                // Commits the scroll so the next gesture continues from here. A tap without
                // movement commits the offset last set by setProcess or setDuration, so the
                // position does not change.
                scrollOffset = currentOffset;
                downX = 0;
                if (listener != null) {
                    listener.setPlayProcess(getProcess());
                }
            }
        }
        return true;
    }

    /**
     * Clears samples, buckets, position and duration; the range times, the zoom and the handler
     * thread are left as they are.
     */
    public void release() {
        LogUtil.i(TAG, "release");
        volumeData.clear();
        stageWaveData.clear();
        process = 0;
        duration = 0;
        currentOffset = 0;
        scrollOffset = 0;
    }

    public void resumePlaying() {
        playing = true;
        invalidate();
    }

    /**
     * Starts at position 0 (offset -duration) with startTime 0; endTime becomes the full length
     * only while range mode is on. Example: 8000 ms sets both offsets to -8000.
     */
    public void setDuration(long maxPosition) {
        LogUtil.d(TAG, "setDuration = " + maxPosition);
        startTime = 0;
        duration = maxPosition;
        process = 0;
        scrollOffset = -maxPosition;
        currentOffset = scrollOffset;
        if (rangeEnabled) {
            endTime = duration;
        }
        // Initial value only; onDraw recomputes it from the scroll origin and current spacing.
        rangeEndX = ((float) endTime * spacing) / 100;
        invalidate();
    }

    /**
     * Stores the time as given, without the clamping that drags apply, and reports it through
     * onRangeChanged.
     */
    public void setEndTime(long time) {
        endTime = time;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(startTime, endTime);
        }
    }

    public void setListener(EditWaveListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to 0..duration and moves both offsets to match, so the next scroll starts from the
     * new position. Example: duration 10000 and a request of 12000 give process 10000 and offsets
     * of 0.
     */
    public void setProcess(long currentTime) {
        if (currentTime < 0) currentTime = 0;
        if (currentTime > getDuration()) currentTime = getDuration();
        this.process = currentTime;
        scrollOffset = process - getDuration();
        currentOffset = process - getDuration();

        invalidate();
    }

    /**
     * Turning range mode on selects up to the end of the audio and keeps startTime; turning it off
     * only hides the range.
     */
    public void setRangeEnable(boolean enabled) {
        rangeEnabled = enabled;
        if (rangeEnabled) {
            endTime = duration;
        }
        invalidate();
    }

    /**
     * Ignored unless range mode is on; unlike setStartTime and setEndTime, it does not call the
     * listener.
     */
    public void setRangeTime(long startTime, long endTime) {
        if (rangeEnabled) {
            this.startTime = startTime;
            this.endTime = endTime;
            invalidate();
        }
    }


    public void setSlideEnable(boolean slideEnable) {
        this.slideEnabled = slideEnable;
    }

    public void setStartTime(long time) {
        startTime = time;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(startTime, endTime);
        }
    }

    public void setTag(int tag) {
    }

    /**
     * TRIM or CUT, which decides which side of the handles onDraw shades.
     */
    public void setType(int type) {
        rangeType = type;
        invalidate();
    }

    public void startPlaying() {
        playing = true;
        invalidate();
    }

    public void stopPlaying() {
        playing = false;
        invalidate();
    }

    /**
     * Callbacks: callCurrentTime on each scroll move and setPlayProcess when a scroll ends;
     * onRangeChanged on each handle move and from setStartTime/setEndTime; onRangeChangedFinish
     * when a drag ends; onStartDruging on every press.
     */
    public interface EditWaveListener {

        void callCurrentTime(long time);

        void onRangeChanged(long startTime, long endTime);

        void onRangeChangedFinish(long startTime, long endTime);

        void onStartDruging(AudioEditWaveView audioEditWaveView);

        void setPlayProcess(long process);

    }
}
