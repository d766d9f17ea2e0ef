/*
 * Recording waveform built on CommonWaveView. Volume values go into recordList, either appended in
 * bulk or written into the slot for the current center time, and each time mark draws its stored
 * value. recording() moves the scroll offset and centerTime to the live recording time and redraws
 * unless pauseDrawFlag is set.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.util.log.LogUtil;

import java.util.List;

public class AudioRecordWaveView extends CommonWaveView {

    public AudioRecordWaveView(Context context) {
        this(context, null);
    }

    public AudioRecordWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void callBackVolumeData(List<Integer> volumeList) {
        if (volumeList != null && volumeList.size() > 0) {
            recordList.addAll(volumeList);
        }
    }

    @Override
    public void callBackVolumeData(int volume) {
        // The slot is getCenterTime() divided by recordInterval. A slot past the end appends a
        // single entry, even when several slots were skipped, and an earlier slot is overwritten.
        int mIndex = getCenterTime() / recordInterval;
        if (mIndex < 0) mIndex = 0;
        if (mIndex > recordList.size() - 1) {
            recordList.add(volume);
        } else {
            recordList.set(mIndex, volume);
        }
    }

    @Override
    public final void onInit() {
        // Starts the list with a zero entry, so slot 0 exists before any volume arrives.
        recordList.add(0);
    }

    @Override
    public final void onDrawTimeMark(int time, int positionTag, boolean isMiddle, float offsetX, Canvas canvas) {
        if (isMiddle || getCenterTime() < duration) {
            Paint mPaint = centerLinePaint;
            if (recordList != null && recordList.size() > positionTag) {
                // Marks at or after the current recording time use progressPaint, but only on
                // isMiddle marks and only while the record time is not -1; null entries draw as 0.
                if (time >= RecorderHelper.getInstance().getCurrentRecordTime() &&
                        RecorderHelper.getInstance().getCurrentRecordTime() != -1 && isMiddle) {
                    mPaint = progressPaint;
                }
                Integer n = recordList.get(positionTag);
                drawVolumeBar(canvas, mPaint, offsetX, n == null ? 0 : n);
            } else {
                if (isMiddle) {
                    drawVolumeBar(canvas, mPaint, offsetX, 0);
                }
            }
        }
    }

    @Override
    public void recording(int duration, int millsCurrentRecordTime) {
        // 同步更新duration和时间
        scrollOffset = (float) -millsCurrentRecordTime / (100.0f / (barSpacing + barStrokeWidth));
        this.centerTime = millsCurrentRecordTime;
        this.duration = duration;
        if (!pauseDrawFlag) {
            invalidate();
        }
    }

    @Override
    public void stopRecord() {
        LogUtil.d("AudioRecordWaveView", "stopRecord");
        super.stopRecord();
        if (!pauseDrawFlag) {
            invalidate();
        }
    }
}
