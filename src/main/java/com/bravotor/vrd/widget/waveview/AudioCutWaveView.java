/*
 * Draws a horizontally scrolling waveform for trimming audio: a time ruler along the top, one
 * volume bar per 100 ms below it, and a shaded selection between start and end handles, with the
 * playback position (process) fixed at the horizontal centre. Volume samples arrive through
 * addWaveData, are folded into bars on a background HandlerThread, and are read by onDraw under
 * the recordInfos lock. A touch either drags a handle, changing startTime or endTime and reporting
 * through EditWaveListener, or scrubs the position by moving process through offset and
 * pendingOffset. Both kinds of drag clamp against duration, which setDuration sets.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * 录音截取波形视图式样      1.绘制录音时间刻度和音量刻度
 */
public class AudioCutWaveView extends View {
    /**
     * Divisor that scales a sample volume to the full wave height in drawVolumeBar; volumes at or
     * above it draw a full-height bar.
     */
    public static final int HW_SDK_MAX_VOLUME = 20000;
    public final int minBarHeight;
    public final Paint guidePaint = new Paint();
    public final Paint tickPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint volumePaint = new Paint();
    public final Paint handlePaint = new Paint();
    public final Paint rangeFillPaint = new Paint();
    public final Paint cursorPaint = new Paint();
    /**
     * Every volume sample received so far, appended on the handler thread; recordInfos is rebuilt
     * from all of it on each addWaveData.
     */
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> stageWaveData = new CopyOnWriteArrayList<>();
    /**
     * One entry per 100 ms bar, written on the handler thread and read by onDraw; every access
     * holds this list's monitor.
     */
    public final ArrayList<RecordInfo> recordInfos = new ArrayList<>();
    public final int padding;
    public final int barSpacing;
    public final int handleSize;
    /**
     * Height of the ruler band at the top; the waveform, selection and handles are laid out below
     * it.
     */
    public final int rulerTop;
    /**
     * Set on every onDraw to nine tenths of the height below the ruler; drawVolumeBar scales
     * against it.
     */
    public int waveHeight;
    public int viewWidth;
    public int viewHeight;
    public long startTime;
    public long endTime;
    public long duration;
    public long process;
    /**
     * Committed scrub position, kept equal to process minus duration, so it runs from -duration
     * (process 0) to 0 (process at the end).
     */
    public float offset;
    public float touchStartX;
    public boolean playing = false;
    public boolean slideEnabled = true; // 存储外部传入的滑动模式
    public HandlerThread handlerThread;
    public Handler handler;
    public float lastRawX;
    public EditWaveListener listener;
    /**
     * Scrub position while a drag is in progress; it becomes offset on ACTION_UP or ACTION_CANCEL.
     */
    public float pendingOffset;
    /**
     * Chosen on ACTION_DOWN: draggingRange means a handle is held and draggingStart says which
     * one; when draggingRange is false the gesture scrubs.
     */
    public boolean draggingStart;
    public boolean draggingRange;
    public AudioCutWaveView(Context context) {
        super(context);
        minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
        padding = getResources().getDimensionPixelSize(R.dimen.dimen_1);
        barSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        handleSize = getResources().getDimensionPixelSize(R.dimen.dimen_28);
        rulerTop = getResources().getDimensionPixelSize(R.dimen.dimen_26);
        initPaints();
    }

    public AudioCutWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
        padding = getResources().getDimensionPixelSize(R.dimen.dimen_1);
        barSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        handleSize = getResources().getDimensionPixelSize(R.dimen.dimen_28);
        rulerTop = getResources().getDimensionPixelSize(R.dimen.dimen_26);
        initPaints();
    }

    public AudioCutWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
        padding = getResources().getDimensionPixelSize(R.dimen.dimen_1);
        barSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        handleSize = getResources().getDimensionPixelSize(R.dimen.dimen_28);
        rulerTop = getResources().getDimensionPixelSize(R.dimen.dimen_26);
        initPaints();
    }

    /**
     * Draws one tick ending at rulerTop, tall on whole seconds and short otherwise, and labels
     * only whole seconds whose seconds-of-minute value is even; for example 4000 ms gets a tall
     * tick and a label, 5000 ms a tall tick only, and 4100 ms a short tick.
     */
    private void drawScaleMark(Canvas canvas, float x, long timeMs) {
        boolean isSecond = (timeMs % 1000 == 0);
        int tickHeight = getResources().getDimensionPixelSize(isSecond ? R.dimen.dimen_12 : R.dimen.dimen_6);

        int top = rulerTop - tickHeight;
        int bottom = rulerTop;
        canvas.drawLine(x, top, x, bottom, tickPaint);

        // Negative times, which fall left of zero when process is near the start, get a tick but
        // no label.
        if (timeMs < 0) return;

        long timeInSeconds = (timeMs / 1000) % 60;
        if (isSecond && timeInSeconds % 2 == 0) {
            String text = DataUtils.millsToHms(timeMs);
            float textX = x - DisplayUtils.getTextWidth(textPaint, text) / 2;
            float textY = bottom - tickHeight - getResources().getDimensionPixelSize(R.dimen.dimen_5);
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    /**
     * Appends samples and rebuilds the bars on the background handler, starting a new thread if
     * onDetachedFromWindow stopped the previous one.
     */
    public void addWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> data) {
        if (handlerThread == null) {
            startHandlerThread();
        }
        handler.post(() -> {
            if (data != null) {
                stageWaveData.addAll(data);
            }
            // One bar per 100 ms: the loudest sample of each bucket, rebuilt from all samples.
            synchronized (recordInfos) {
            recordInfos.clear();
            for (HAEAudioVolumeObject volumeObject : stageWaveData) {
                // Samples at 250 ms and 290 ms both land in bar 2, which keeps the louder of the
                // two; bars 0 and 1 are created with volume 0 if no sample filled them.
                int index = (int) (volumeObject.getTime() / 100);
                while (recordInfos.size() <= index) {
                    recordInfos.add(new RecordInfo(recordInfos.size(), (short) 0));
                }
                RecordInfo info = recordInfos.get(index);
                info.volume = (short) Math.max(info.volume, volumeObject.getVolume());
            }
            }
            // postInvalidate rather than invalidate, because this runs off the UI thread.
            postInvalidate();
        });
    }

    /**
     * Draws a vertical line centred on centerY whose full length is the volume scaled to
     * waveHeight, clamped between minBarHeight and waveHeight in integer arithmetic. With
     * waveHeight 300, volume 10000 gives 150, so the line runs from centerY-75 to centerY+75;
     * volume 0 still draws minBarHeight. Negative volumes draw nothing.
     */
    private void drawVolumeBar(Canvas canvas, Paint paint, float x, int centerY, int volume) {
        if (volume < 0) return;

        int barHeight = Math.min(Math.max(volume * waveHeight / HW_SDK_MAX_VOLUME, minBarHeight), waveHeight) / 2;
        int top = centerY + barHeight;
        int bottom = centerY - barHeight;
        canvas.drawLine(x, top, x, bottom, paint);
    }


    /**
     * Starts the background thread used by addWaveData, then sets up the paints from color and
     * dimension resources.
     */
    private void initPaints() {
        startHandlerThread();

        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_10));

        guidePaint.setAntiAlias(true);
        guidePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        guidePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_1));

        tickPaint.setAntiAlias(true);
        tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        tickPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_1));

        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F6FEFF));

        volumePaint.setAntiAlias(true);
        volumePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        volumePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));

        handlePaint.setAntiAlias(true);
        handlePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0659F6));
        handlePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));

        rangeFillPaint.setAntiAlias(true);
        rangeFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1A0659F6));

        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        cursorPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // quitSafely lets rebuilds already queued still run; nulling the field makes the next
        // addWaveData start a fresh thread and handler.
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    private void startHandlerThread() {
        handlerThread = new HandlerThread("AudioCutWaveView");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                }
            }
        };
    }

    /**
     * Drops raw samples only; existing bars stay drawn until the next addWaveData rebuilds them
     * from whatever samples are present then.
     */
    public void clearStageWaveData() {
        LogUtil.i("AudioCutWaveView","clearStageWaveData = ");
        if (stageWaveData != null){
            stageWaveData.clear();
        }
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
     * Resets timing and scroll state but keeps startTime, endTime and the wave data.
     */
    public void initData() {
        duration = 0;
        process = 0;
        offset = 0;
        pendingOffset = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Geometry is recomputed each frame, so touch handling uses the size from the last draw;
        // before the first draw viewWidth is 0.
        viewWidth = getWidth();
        viewHeight = getHeight();
        waveHeight = (getHeight() - rulerTop) * 9 / 10;
        long process = getProcess();
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));

        int centerX = viewWidth / 2;
        // X position of time 0, chosen so the process time sits at centerX; with centerX 540,
        // barSpacing 10 and process 2000 ms it is 340, and the bar for 100*i ms is drawn at 340 +
        // 10*i.
        float baseOffset = centerX - (process * (float) barSpacing) / 100f;
        int centerY = (viewHeight + rulerTop) / 2;

        // 绘制音量条
        synchronized (recordInfos) {
        // Draws duration/100 + 1 bars and skips any outside the view; bars that no sample has
        // filled yet are drawn at minimum height.
        for (int i = 0; i < duration / 100 + 1; i++) {
            float x = baseOffset + i * barSpacing;
            if (!(x < 0) && !(x > viewWidth)) {
                if (i < recordInfos.size()) {
                    RecordInfo recordInfo = recordInfos.get(i);
                    drawVolumeBar(canvas, volumePaint, x, centerY, recordInfo.volume);
                } else {
                    drawVolumeBar(canvas, volumePaint, x, centerY, 0);
                }
            }
        }
        }

        // Marks step by 100 ms outward from the centre in both directions, shifted left by the
        // part of process past the last 100 ms boundary. With process 1230 and barSpacing 10 the
        // shift is 3 px, so the first left mark is 1200 ms at centerX-3 and the first right mark
        // is 1300 ms at centerX+7.
        long process10ms = process % 100;
        for (int s = 0; s <= centerX / barSpacing + 1; s++) {
            int xOffset = s * barSpacing;
            long offset = (barSpacing * process10ms) / 100;
            long tV = (100 * s);
            drawScaleMark(canvas, centerX - xOffset - offset, process - process10ms - tV);
            drawScaleMark(canvas, centerX + barSpacing - offset + xOffset, 100 - process10ms + process + tV);
        }

        // Selection edges use the same time-to-x mapping as the bars and are clamped to the view,
        // so a handle that is off screen is drawn at the edge.
        float startX = baseOffset + (startTime * (float) barSpacing) / 100f;
        float endX = baseOffset + (endTime * (float) barSpacing) / 100f;
        startX = startX < 0 ? 0 : startX;
        endX = endX > viewWidth ? viewWidth : endX;
        RectF rect = new RectF(startX, rulerTop + padding, endX, viewHeight - padding);
        canvas.drawRect(rect, rangeFillPaint);

        canvas.drawLine(startX, rulerTop, startX, viewHeight, handlePaint);
        RectF topCircle = new RectF(startX - handleSize / 2f, rulerTop, startX + handleSize / 2f, rulerTop + handleSize);
        canvas.drawRoundRect(topCircle, padding * 4, padding * 4, handlePaint);
        // These two cursorPaint lines meet at their left ends, forming a left-pointing chevron on
        // the start handle's top knob.
        canvas.drawLine(startX - padding * 7, rulerTop + handleSize / 2f, startX + padding * 4, rulerTop + handleSize / 4f, cursorPaint);
        canvas.drawLine(startX - padding * 7, rulerTop + handleSize / 2f, startX + padding * 4, rulerTop + handleSize - handleSize / 4f, cursorPaint);

        canvas.drawLine(endX, rulerTop, endX, viewHeight, handlePaint);
        // The end handle's knob sits at the bottom, while the start handle's sits at the top.
        RectF bottomCircle = new RectF(endX - handleSize / 2f, viewHeight - handleSize, endX + handleSize / 2f, viewHeight);
        canvas.drawRoundRect(bottomCircle, padding * 4, padding * 4, handlePaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With sliding off, touches fall through to default View handling.
        if (!slideEnabled) {
            return super.onTouchEvent(event);
        }

        int centerX = viewWidth / 2;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getRawX();
            long process = getProcess();
            float baseOffset = centerX - (process * (float) barSpacing) / 100f;
            float startX = baseOffset + (startTime * (float) barSpacing) / 100f;
            float endX = baseOffset + (endTime * (float) barSpacing) / 100f;
            startX = startX < 0 ? 0 : startX;
            endX = endX > viewWidth ? viewWidth : endX;
            // The start handle's hit zone reaches from 21 paddings left of it to 5 paddings right;
            // the end handle's zone mirrors it. When the handles are under 10 paddings apart, a
            // touch right of their midpoint takes the end handle, so both stay reachable.
            if ((event.getX() < startX + padding * 5 && event.getX() > startX - padding * 21)) {
                draggingStart = true;
                draggingRange = true;
                if ((endX - startX) < padding * 10 && (event.getX() > (endX + startX) / 2f)) {
                    draggingStart = false;
                }
            } else if (event.getX() > endX - padding * 5 && event.getX() < endX + padding * 21) {
                draggingStart = false;
                draggingRange = true;
            } else {
                draggingRange = false;
            }

            lastRawX = touchStartX;
            if (listener != null) {
                listener.onStartDruging(this);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (draggingRange) {
                float currentX = event.getRawX();
                float deltaX = currentX - lastRawX;
                lastRawX = event.getRawX();
                // Converts the finger's movement since the previous event to milliseconds at 100
                // ms per barSpacing, truncated toward zero; with barSpacing 10, a 25 px move is
                // 250 ms.
                long timeDelta = (long) (deltaX * 100f / barSpacing);
                // startTime is kept within 0 to endTime, and endTime within startTime to duration.
                if (draggingStart) {
                    startTime += timeDelta;
                    if (startTime > endTime) {
                        startTime = endTime;
                    }
                    if (startTime < 0) {
                        startTime = 0;
                    }
                } else {
                    endTime += timeDelta;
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
                float currentX = event.getRawX();
                // Distance is measured from the ACTION_DOWN point rather than the previous event,
                // multiplied by 15 and added to the committed offset, so moving the finger right
                // lowers process.
                float deltaX = (touchStartX - currentX) * 15;
                float pendingOffset = offset + deltaX;
                // Clamps pendingOffset to [-duration, 0]; with duration 10000, offset -4000 and a
                // 100 px move right, pendingOffset becomes -5500 and process becomes 4500.
                if (pendingOffset >= 0) {
                    deltaX = -offset;
                } else if ((int) (pendingOffset) + duration <= 0) {
                    deltaX = -offset - duration;
                }
                this.pendingOffset = offset + deltaX;
                process = (int) (this.pendingOffset) + duration;
                if (listener != null) {
                    listener.callCurrentTime(getProcess());
                }
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (draggingRange) {
                if (listener != null) {
                    listener.onRangeChangedFinish(startTime, endTime);
                }
            } else {
                // Commits the scrub so the next drag continues from this position.
                offset = pendingOffset;
                touchStartX = 0;
                if (listener != null) {
                    listener.setPlayProcess(getProcess());
                }
            }
        }
        // Consumes every event in slide mode so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Clears samples and bars and resets position and duration, leaving startTime, endTime, the
     * listener and the handler thread as they are.
     */
    public void release() {
        LogUtil.i("AudioCutWaveView","release");
        stageWaveData.clear();
        synchronized (recordInfos) {
            recordInfos.clear();
        }
        process = 0;
        duration = 0;
        pendingOffset = 0;
        offset = 0;
    }

    public interface EditWaveListener {
        void callCurrentTime(long currentTime);

        void onStartDruging(AudioCutWaveView editWaveView);

        void setPlayProcess(long currentTime);

        void onRangeChanged(long startTime, long endTime);

        void onRangeChangedFinish(long startTime, long endTime);
    }

    public void resumePlaying() {
        playing = true;
        invalidate();
    }

    /**
     * Selects the whole recording and moves the position to its start, keeping offset equal to
     * process minus duration.
     */
    public void setDuration(long duration1) {
        LogUtil.d("AudioCutWaveView","setDuration = "+duration1);
        startTime = 0;
        duration = duration1;
        process = 0;
        offset = -duration;
        pendingOffset = offset;
        endTime = duration;
        invalidate();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        invalidate();
    }

    public void setListener(EditWaveListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to [0, duration] and keeps offset and pendingOffset consistent with the new process.
     */
    public void setProcess(long process) {
        LogUtil.i("AudioCutWaveView","setProcess==  " + process);
        if (process < 0) {
            process = 0;
        }
        if (process > getDuration()) {
            process = getDuration();
        }
        this.process = process;
        offset = process - getDuration();
        pendingOffset = offset;
        invalidate();
    }

    /**
     * Sets both edges without clamping them against each other or against duration.
     */
    public void setRangeTime(long startTime1, long endTime1) {
        this.startTime = startTime1;
        this.endTime = endTime1;
        invalidate();
    }

    public void setSlideEnable(boolean slidable) {
        // 设置滑动模式
        slideEnabled = slidable;

    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
}
