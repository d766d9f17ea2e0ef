/*
 * Draws two volume waveforms on one scrollable time axis: the original audio as bars around an
 * upper line and the imported audio around a lower line. Volume samples are appended through
 * addOriginalData or addImportData, and rebuildRecords keeps every sample and rebuilds one bar per
 * 100 ms slot from them. The visible position is a centre time derived from duration and
 * centerOffset, changed by horizontal drags or by setProcess, and onDraw shifts both rows so that
 * time sits at the view's horizontal middle. Drags report the centre time to a MergeWaveListener
 * while moving and again on release.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.recorder.bean.RecordInfo;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceMergeWaveView extends View {
    /**
     * Volume that maps to a full-height bar in drawBar; louder values are clamped to maxBarHeight.
     */
    public static final int HW_SDK_MAX_VOLUME = 20000;
    public final Paint trackPaint;
    /**
     * Vertical centres of the two bar rows, recomputed in each onDraw from the view height.
     */
    public int waveTopY;
    public int waveBottomY;
    public final int minBarHeight;
    /**
     * Tallest bar in pixels, set in onDraw to 90% of the per-row wave height.
     */
    public int maxBarHeight;
    /**
     * Horizontal pixels between neighbouring bars, so the axis scale is barSpacing pixels per
     * timeStepMs milliseconds.
     */
    public final int barSpacing;
    public int viewWidth;
    // Milliseconds covered by one bar
    public final int timeStepMs;
    /**
     * scrollDelta is the offset change of the drag in progress, scrollOffset is the committed
     * offset after the last release or setProcess, and centerOffset is the offset currently shown;
     * all are in milliseconds from -duration to 0.
     */
    public float scrollDelta;
    public float scrollOffset;
    public float centerOffset;
    public float touchStartX;
    // Maximum duration of audio, in milliseconds
    public int duration;
    public MergeWaveListener listener;
    /**
     * When false, touches go to View's default handling and the waveform cannot be scrolled.
     */
    public boolean slideEnabled;

    /**
     * Raw samples are kept so each rebuild can regroup all of them; the record lists hold the bars
     * derived from them.
     */
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> originalVolumes;
    public final ArrayList<RecordInfo> originalRecords;
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> importVolumes;
    public final ArrayList<RecordInfo> importRecords;

    public VoiceMergeWaveView(Context context) {
        this(context, null);
    }

    public VoiceMergeWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceMergeWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint fallPaint = new Paint();
        Paint risePaint = new Paint();
        trackPaint = new Paint();
        minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
        barSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        timeStepMs = 100;
        duration = 0;
        slideEnabled = true;

        // Waveform data of the original and the imported audio
        originalVolumes = new CopyOnWriteArrayList<>();
        originalRecords = new ArrayList<>();
        importVolumes = new CopyOnWriteArrayList<>();
        importRecords = new ArrayList<>();

        fallPaint.setAntiAlias(true);
        fallPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_99000000));
        fallPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));
        risePaint.setAntiAlias(true);
        risePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF0659F6));
        risePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        trackPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));
    }

    /**
     * Appends volume samples and rebuilds the bars, one per time step
     *
     * @param originalRecords The bars to rebuild
     * @param originalVolumes All volume samples collected so far
     * @param addVolumes      The volume samples to append
     */
    public final void rebuildRecords(ArrayList<RecordInfo> originalRecords,
                                CopyOnWriteArrayList<HAEAudioVolumeObject> originalVolumes,
                                CopyOnWriteArrayList<HAEAudioVolumeObject> addVolumes) {
        // Null arguments are replaced by empty local lists so the rest of the method runs without
        // null checks.
        if (originalRecords == null) originalRecords = new ArrayList<>();
        if (originalVolumes == null) originalVolumes = new CopyOnWriteArrayList<>();

        // Padding applies only when nothing has been collected yet, so later batches are appended
        // as they arrive.
        if (addVolumes != null && addVolumes.size() > 0 && originalVolumes.size() == 0) {
            // On the first data, pad with silent samples from time 0 up to the first sample
            HAEAudioVolumeObject firstData = addVolumes.get(0);
            if (firstData != null) {
                long firstTime = firstData.getTime();
                if (firstTime > 0) {
                    // Starting from zero point with a padding-in interval
                    long initTime = (firstTime - 10);
                    // Samples are inserted at the front in falling time, which leaves the list
                    // ascending. Example: a first sample at 35 ms adds 25, 15 and 5 ms, giving 5,
                    // 15, 25, 35. The caller's addVolumes list is changed in place.
                    while (initTime >= 0) {
                        addVolumes.add(0,
                                new HAEAudioVolumeObject(initTime, 0, firstData.getMaxValue()));
                        initTime -= 10;
                    }
                }
            }
        }

        // Synchronize the addVolumes into originalVolumes
        if (addVolumes != null) {
            originalVolumes.addAll(addVolumes);
        }

        // Bars are rebuilt from every stored sample on each call, so the cost grows with the audio
        // length.
        originalRecords.clear();
        int preSecond = -1;
        short maxVolumeWithinSecond = 0;
        for (HAEAudioVolumeObject object : originalVolumes) {
            // A sample in a later 100 ms slot closes the current slot as a bar. Example: samples
            // at 20, 80 and 130 ms with volumes 5, 9 and 4 give a bar for slot 0 with 9 and one
            // for slot 1 with 4.
            if (preSecond < (int) (object.getTime() / timeStepMs)) {
                if (preSecond >= 0) {
                    originalRecords.add(new RecordInfo(preSecond, maxVolumeWithinSecond));
                }
                preSecond = (int) (object.getTime() / timeStepMs);
                maxVolumeWithinSecond = 0;
            }
            // Samples whose time falls before the current slot are left out, so they never raise
            // an earlier bar's value.
            if (object.getTime() < ((preSecond + 1) * (long) timeStepMs)
                    && object.getTime() >= (preSecond * (long) timeStepMs)) {
                maxVolumeWithinSecond = (short) Math.max(maxVolumeWithinSecond, object.getVolume());
            }
        }
        // The last open slot has no later sample to close it, so it is added here; with no
        // samples, nothing is added.
        if (preSecond >= 0) {
            originalRecords.add(new RecordInfo(preSecond, maxVolumeWithinSecond));
        }
        invalidate();
    }

    /**
     * Appends volume data of the imported audio
     *
     * @param addVolumes Volume samples to append
     */
    public void addImportData(CopyOnWriteArrayList<HAEAudioVolumeObject> addVolumes) {
        rebuildRecords(importRecords, importVolumes, addVolumes);
    }

    /**
     * Appends volume data of the original audio
     *
     * @param addVolumes Volume samples to append
     */
    public void addOriginalData(CopyOnWriteArrayList<HAEAudioVolumeObject> addVolumes) {
        rebuildRecords(originalRecords, originalVolumes, addVolumes);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Layout values are recomputed each frame, so they follow size changes. Example: a height
        // of 400 gives halfHeight 200, waveHeight 175, maxBarHeight 157, waveTopY 87 and
        // waveBottomY 313.
        viewWidth = getWidth();
        int viewHeight = getHeight();

        int halfHeight = viewHeight / 2;
        int waveHeight = halfHeight * 7 / 8;

        maxBarHeight = waveHeight * 9 / 10;
        waveTopY = waveHeight / 2;
        waveBottomY = viewHeight - waveTopY;

        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));

        int centerX = viewWidth / 2;
        int startX;

        // Shifts the bars so the one for getCenterTime falls near centerX. Example: 1250 ms with
        // barSpacing 10 px gives 125, so startX is centerX - 125.
        int centerTimeRemainder = getCenterTime() % timeStepMs;
        int highlightCenterX = centerTimeRemainder * barSpacing / timeStepMs;
        int centerTimeScaled = getCenterTime() * barSpacing / timeStepMs;
        startX = centerX - centerTimeScaled;

        int index = 0;
        while (index < originalRecords.size()) {
            RecordInfo record = originalRecords.get(index);
            // A bar's x comes from its place in the list, not from the slot number stored in the
            // record, at barSpacing pixels per bar from startX.
            int currentX = startX + index * barSpacing;
            // Draw only the bars within the view
            if (currentX >= 0 && currentX <= viewWidth) {
                // Both rows use trackPaint, so they differ only by their vertical centre.
                drawBar(canvas, trackPaint, currentX, waveTopY, record.volume);
            }
            index++;
        }
        index = 0;
        while (index < importRecords.size()) {
            RecordInfo record = importRecords.get(index);
            int currentX = startX + index * barSpacing;
            // Draw only the bars within the view
            if (currentX >= 0 && currentX <= viewWidth) {
                drawBar(canvas, trackPaint, currentX, waveBottomY, record.volume);
            }
            index++;
        }
    }

    /**
     * Bar height scales linearly with volume, is clamped between minBarHeight and maxBarHeight,
     * then is split evenly above and below centerY. Example: volume 10000 with maxBarHeight 157
     * gives 78, so the line reaches 39 px each side. Negative volumes draw nothing.
     */
    public final void drawBar(Canvas canvas, Paint paint, int x, int centerY, int volume) {
        if (volume < 0) {
            return;
        }
        int halfHeight = Math.min(
                Math.max(
                        volume * maxBarHeight / HW_SDK_MAX_VOLUME,
                        minBarHeight
                ), maxBarHeight
        ) / 2;
        canvas.drawLine(x, centerY + halfHeight, x, centerY - halfHeight, paint);
    }

    public void setListener(MergeWaveListener listener) {
        this.listener = listener;
    }

    public void setDuration(int milliseconds) {
        LogUtil.d("VoiceMergeWaveView", "setDuration = " + milliseconds);
        // Duration is the upper bound of the centre time, so it sets the scroll range used by
        // drags and setProcess.
        this.duration = milliseconds;
        invalidate();
    }

    public long getDuration() {
        return this.duration;
    }

    public int getCenterTime() {
        // centerOffset stays between -duration and 0, so the centre time runs from 0 to duration;
        // before any drag or setProcess it equals duration.
        return duration + (int) centerOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideEnabled) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen x is used, so the drag distance is measured in screen coordinates.
            touchStartX = event.getRawX();
            scrollDelta = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float touchedX = event.getRawX();
            // Each pixel dragged moves 5 ms, and dragging left gives a positive delta and a later
            // time. Example: duration 10000, scrollOffset -4000 and a 100 px drag left give delta
            // 500, centerOffset -3500 and a centre time of 6500.
            scrollDelta = (touchStartX - touchedX) * 5;
            if (scrollOffset + scrollDelta >= 0) {
                scrollDelta = -scrollOffset; // Do not scroll past the end of the audio
            } else if ((int) (scrollOffset + scrollDelta) + duration <= 0) { // Do not scroll before its start
                scrollDelta = -scrollOffset - duration;
            }
            centerOffset = scrollOffset + scrollDelta;
            if (listener != null) {
                listener.callCurrentTime(getCenterTime());
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The drag is committed only on release or cancel; until then scrollOffset keeps its
            // value from the press, so each move is measured from the press point.
            scrollOffset += scrollDelta;
            touchStartX = 0;
            if (listener != null) {
                listener.setPlayProcess(getCenterTime());
            }
        }
        // Returning true claims the gesture, so the view keeps receiving the move and up events.
        return true;
    }

    /**
     * Clamps mills to 0..duration and sets both offsets to mills - duration, so the centre time
     * equals mills. Example: duration 10000 and mills 3000 give offsets of -7000. Only
     * callCurrentTime is notified, not setPlayProcess.
     */
    public void setProcess(long mills) {
        if (mills < 0) {
            mills = 0;
        }
        if (mills > getDuration()) {
            mills = getDuration();
        }
        scrollOffset = mills - getDuration();
        centerOffset = mills - getDuration();
        invalidate();
        if (listener != null) {
            listener.callCurrentTime(getCenterTime());
        }
    }

    public void setSlideEnable(boolean enable) {
        this.slideEnabled = enable;
    }

    public interface MergeWaveListener {
        void callCurrentTime(long timeValue);

        void setPlayProcess(long timeValue);
    }
}
