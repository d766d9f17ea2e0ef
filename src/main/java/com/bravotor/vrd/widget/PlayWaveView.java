/*
 * Draws a horizontally scrolling playback waveform in which the centre of the view marks the
 * current position. Bars left of centre use the played colour, bars right of it use the future
 * colour, and a time ruler runs along the top margin. Volume samples arrive through addWaveData
 * and are kept in volumeList, where an entry's index is read as its time divided by 10 ms.
 * setProcess moves the position and redraws, and onDraw lays out one tick and one bar per 100 ms
 * slot through drawTimeTick and drawVolumeBar.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioWaveResponse;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayWaveView extends View {


    /**
     * Volume samples at 10 ms steps, so index i stands for time i*10 ms; addWaveData pads the
     * front to keep that mapping.
     */
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> volumeList = new CopyOnWriteArrayList<>();
    public long endTime = 0;
    public long progress = 0;
    public final Paint linePaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint futurePaint = new Paint();
    public final Paint playedPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public int viewWidth;
    public int viewHeight;
    public final int sampleIntervalMs = 100;
    public final int barSpacing;
    public final int minBarHeight;
    /**
     * Recomputed on every draw as 90% of the height below topMargin, so drawVolumeBar relies on
     * onDraw having set it first.
     */
    public int maxBarHeight;
    public final int tickGap;
    public final int topMargin;
    public boolean running=true;
    public PlayWaveView(Context context) {
        this(context, null);
    }
    public PlayWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PlayWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        minBarHeight = getResources().getDimensionPixelSize(R.dimen.dimen_2);
        tickGap = getResources().getDimensionPixelSize(R.dimen.dimen_3);
        topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_26);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(getResources().getColor(R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_10));

        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));

        futurePaint.setAntiAlias(true);
        futurePaint.setDither(true);
        futurePaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        futurePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));

        playedPaint.setAntiAlias(true);
        playedPaint.setDither(true);
        playedPaint.setColor(getResources().getColor(R.color.color_FF9696));
        playedPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));

        backgroundPaint.setAntiAlias(false);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(getResources().getColor(R.color.color_F6FEFF));
    }
    /**
     * Every full second gets a long tick with a label on even seconds; other 100 ms slots get a
     * short tick placed lower.
     */
    public final void drawTimeTick(Canvas canvas, float x, long currentTime) {
        int startY, stopY;
        boolean isLargeTick = currentTime % 1000 == 0;

        startY = getResources().getDimensionPixelSize(isLargeTick ? R.dimen.dimen_14 : R.dimen.dimen_20);
        stopY=startY+getResources().getDimensionPixelSize(isLargeTick ? R.dimen.dimen_12 : R.dimen.dimen_6);
        canvas.drawLine(x, startY, x, stopY, linePaint);


        // The label test uses seconds within the minute, e.g. 62000 ms gives 2, which is even, so
        // a label is drawn.
        int second = (int) ((currentTime / 1000) % 60);
        if (isLargeTick && second % 2 == 0) {
            String timeText = DataUtils.millsToHms(currentTime);
            canvas.drawText(timeText, x - DisplayUtils.getTextWidth(textPaint, timeText) / 2, startY - getResources().getDimensionPixelSize(R.dimen.dimen_4), textPaint);

        }
    }
    public boolean isRunning() {return running;}

    /**
     * Only the running flag and a redraw change here; onDraw draws the same way whatever the flag
     * is.
     */
    public void resume() {
        running=true;
        invalidate();
    }
    public void stop() {
        running=false;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The waveform area is everything below topMargin, which is left for the ruler.
        maxBarHeight = (getHeight() - topMargin) * 9 / 10;
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        canvas.drawRect(new Rect(0, topMargin,  viewWidth, viewHeight), backgroundPaint);

        long nextMs = (endTime) - (endTime % sampleIntervalMs) - progress;
        long prevDebt = (progress / sampleIntervalMs) + 1;
        // Example: progress 1250 with a 10 px barSpacing gives offsetMs 50 and offset 5 px, so the
        // 1200 ms bar sits 5 px left of centre and the 1100 ms bar 15 px left.
        long offsetMs = progress % sampleIntervalMs;

        int offset = (int) (offsetMs * (long) barSpacing / (long) sampleIntervalMs);

        LogUtil.i("PlayWaveView", "drawLeftArea--firstMargin==", offset);
        int midX = viewWidth / 2;

        // prevDebt stops the played side at time 0; at progress 1250 it allows 13 bars, 1200 down
        // to 0.
        int maxBarsDisplay = (int) Math.min((midX / tickGap + 5), prevDebt);
        long time = 0;
        for (int contIdx = 0; contIdx  < maxBarsDisplay; contIdx++) {
            // bars left of the centre, stepping back in time
            int x0 = midX - offset - barSpacing * contIdx;
            // Since time stays 0, the x passed below works out to x0.
            long wTime = progress - progress % sampleIntervalMs - (long) sampleIntervalMs * contIdx;
            drawTimeTick(canvas, (x0 + time + x0) / 2.f, wTime);
            drawVolumeBar(canvas, playedPaint, (x0 + time + x0) / 2.f, wTime);
        }

        // Counts the future slots up to endTime rounded down to 100 ms. Example: endTime 2030 and
        // progress 1250 give 750, and ceil(7.5) gives 8 bars, 1300 to 2000 ms; ticks past that are
        // still drawn but get no bar.
        nextMs = (long) Math.ceil((double) nextMs / sampleIntervalMs);
        // Mirrors the left side: at progress 1250 the 1300 ms bar sits 5 px right of centre. When
        // progress is on a slot boundary, the first future bar is one full barSpacing away.
        offset = barSpacing - (int) (progress % sampleIntervalMs * (long) barSpacing / (long) sampleIntervalMs);

        midX = viewWidth / 2;
        time = 0;
        int NextBarsDisplay = midX / tickGap + 5;
        for (int contIdx = 0; contIdx < NextBarsDisplay; contIdx++) {

            int x0 = midX + offset + barSpacing * contIdx;
            long wTime = progress + (long) sampleIntervalMs - progress % sampleIntervalMs + (long) sampleIntervalMs * contIdx;

            drawTimeTick(canvas, (x0 + time + x0) / 2.f, wTime);
  
            if (contIdx  < nextMs)
                drawVolumeBar(canvas, futurePaint, (x0 + time + x0) / 2.f, wTime);
        }
    }
    /**
     * Takes the loudest sample within 50 ms either side of timeMs, e.g. 1200 ms reads indexes 115
     * to 124, and scales it against 30000 so the bar height stays between minBarHeight and
     * maxBarHeight. The bar is centred in the area below topMargin. With no samples, a
     * minimum-height bar is drawn.
     */
    public final void drawVolumeBar(Canvas canvas, Paint paint, float x, long timeMs) {
        int index = (int) timeMs / 10,value;
        int noise = minBarHeight;
        if (volumeList != null && volumeList.size() != 0) {
            int Range = sampleIntervalMs / 10 / 2;
            int begin = index - Range;
            int end = index + Range;
            value=0;
            for (int idx = begin; idx < end; idx++) {
                if (idx >= 0&& idx<volumeList.size()) {
                    try {
                        value = Math.max(value, volumeList.get(idx).getVolume());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            noise = Math.max(Math.min(value * maxBarHeight / 30000, maxBarHeight), noise);
        }
        int y0 = (viewHeight - topMargin - noise) / 2;
        canvas.drawLine(x, topMargin + y0, x, viewHeight - y0, paint);
    }


    /**
     * No redraw is triggered; the new end time takes effect on the next draw.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setProcess(long ms) {
        this.progress=ms;
        invalidate();
    }

    public void clearWaveData(){
         if (volumeList != null) {
                volumeList.clear();
         }
    }

    /**
     * Samples are appended. On the first batch only, zero-time padding is inserted into the
     * response's own list at 10 ms steps before the first sample's time, e.g. a first time of 30
     * gives 0, 10 and 20 ahead of it, so list indexes line up with time/10.
     */
    public void addWaveData(AudioWaveResponse responseBean) {
        if (responseBean != null) {
            CopyOnWriteArrayList<HAEAudioVolumeObject> list=   responseBean.receivedVolumeObjects;
            if (list != null && list.size() > 0&&volumeList.size()==0) {
                HAEAudioVolumeObject heaAudioVolumeObject=list.get(0);
                if (heaAudioVolumeObject != null) {
                    long timeStart=heaAudioVolumeObject.getTime();
                    if(timeStart>0){
                        while (true){
                            timeStart-=10;
                            if(timeStart<0)
                                break;

                            list.add(0,new HAEAudioVolumeObject(timeStart,0,heaAudioVolumeObject.getMaxValue()));
                        }
                    }
                }
            }
            if (list != null) {
                volumeList.addAll(list);
            }
        }
    }
}
