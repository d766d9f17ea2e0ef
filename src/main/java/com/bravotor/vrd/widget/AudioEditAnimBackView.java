/*
 * Draws the edit timeline background: a fixed ruler of 79 ticks with time labels, plus one
 * waveform bar per tick from the tenth tick on, and converts between x-positions and milliseconds.
 * setTotalTime picks the scale (bigTableTime per ten ticks, smallTableTime per tick). It must run
 * before getEndPosition, getPositionByTime or getSplitTimeByPosition, because smallTableTime
 * starts at zero and is a divisor there. setWaveData pads the volume samples so that sample index
 * times mVolumeMills approximates each sample's time, which is how bar heights are looked up. A
 * touch-down inside the area below the ruler strip is logged and consumed.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.ui.base.BaseDrawView;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEditAnimBackView extends BaseDrawView implements View.OnTouchListener {
    //顶部标尺boundary
    public final int topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_26);
    // 每个刻度宽度
    public final int tickWidth;
    // 刻度间隔
    public final int tickSpacing;
    public final Paint tickPaint;
    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final Paint wavePaint;
    public final int minWaveHeight;
    public final int maxWaveHeight;
    // 总时长
    public long totalTime;
    // 大格表示的时间，
    public long bigTableTime;
    // 获取到的音频波形图数据
    public CopyOnWriteArrayList<HAEAudioVolumeObject> waveData;
    /**
     * Milliseconds per waveData sample, 20 by default; both the padding in setWaveData and the
     * indexing in getSplitTimeWaveHeight use it, so set it before passing wave data.
     */
    public int mVolumeMills;
    // 小格表示的时间
    public long smallTableTime;
    public AudioEditAnimBackView(Context context) {
        this(context, null);
    }

    public AudioEditAnimBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AudioEditAnimBackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tickSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_4);
        minWaveHeight = getResources().getDimensionPixelSize(R.dimen.dimen_2);
        maxWaveHeight = getResources().getDimensionPixelSize(R.dimen.dimen_152);
        getResources().getDimensionPixelSize(R.dimen.dimen_20);
        getResources().getDimensionPixelSize(R.dimen.dimen_3);
        tickWidth = getResources().getDimensionPixelSize(R.dimen.dimen_1);
        tickPaint = new Paint();
        textPaint = new Paint();
        backgroundPaint = new Paint();
        wavePaint = new Paint();
        mVolumeMills = 20;
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_10));
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        tickPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.color_F6FEFF));
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        wavePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));
        setOnTouchListener(this);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Rect rect = new Rect(0, topMargin, viewWidth, viewHeight);
        //绘制背景色
        canvas.drawRect(rect, backgroundPaint);
        if (totalTime > 0) {
            //绘制刻度
            boolean bigTable;
            int tickHeight;
            int tickMargin;
            // Tick k sits at x = (k+1)*tickSpacing + k*tickWidth, so tick 9 lands on
            // getStartPosition and marks time 0; ticks 0 to 8 are a lead-in with no bars, and each
            // later tick adds smallTableTime.
            for (int index = 0; index < 79; index++) {
                int ticPositionX = (index + 1) * tickSpacing + index * tickWidth;
                int ticPositionCenter = (2 * ticPositionX + tickWidth) / 2;
                // Every fifth tick (indices 4, 9, 14, ...) is a big tick, drawn from its own top
                // with its own length.
                if ((index + 1) % 5 == 0) {
                    bigTable = true;
                } else {
                    bigTable = false;
                }
                if (bigTable) {
                    tickHeight = getResources().getDimensionPixelSize(R.dimen.dimen_14);
                } else {
                    tickHeight = getResources().getDimensionPixelSize(R.dimen.dimen_20);
                }
                if (bigTable) {
                    tickMargin = getResources().getDimensionPixelSize(R.dimen.dimen_12);
                } else {
                    tickMargin = getResources().getDimensionPixelSize(R.dimen.dimen_6);
                }
                canvas.drawLine(ticPositionCenter, tickHeight, ticPositionCenter, tickHeight + tickMargin, tickPaint);

                // The bar for a tick shows time (index - 9) * smallTableTime and is skipped once
                // that reaches totalTime; e.g. smallTableTime 900 and totalTime 47000 give bars on
                // indices 9 to 61.
                if (index>=9){
                    if (smallTableTime*(index - 9)<totalTime){
                        if (waveData!=null&&waveData.size()>0){
                            int splitTime = (int) ((index - 9)*smallTableTime);
                            int waveHeight = getSplitTimeWaveHeight(splitTime);
                            int waveMargin = (viewHeight-topMargin-waveHeight)/2;
                            canvas.drawLine(ticPositionCenter, topMargin+waveMargin, ticPositionCenter, viewHeight-waveMargin, wavePaint);
                        }
                    }
                }

                if (bigTable) {
                    // Labels fall on indices 9, 19, ...; index / 10 is integer division, so tick 9
                    // reads 0, tick 19 reads bigTableTime, and so on.
                    if ((index + 1) % 10 == 0) {
                        String textTime = DataUtils.millsToHms(index / 10 * bigTableTime);
                        canvas.drawText(textTime, ticPositionCenter - DisplayUtils.getTextWidth(textPaint, textTime) / 2,
                                tickHeight - getResources().getDimensionPixelSize(R.dimen.dimen_4), textPaint);
                    }
                }
            }
        }
    }

    public void setVolumeMills(int volumeMills) {
        mVolumeMills = volumeMills;
    }

    /**
     * Maps totalTime to the x where content ends: whole ticks plus a partial gap. E.g. totalTime
     * 47000 with smallTableTime 900 gives 52 whole ticks and 200 ms left over, drawn 200 *
     * tickSpacing / 900 pixels further.
     */
    public int getEndPosition() {
        int tableSize = (int) (totalTime / smallTableTime);
        int restTime = (int) (totalTime % smallTableTime);
        int restSizePosition = (int) (restTime * tickSpacing / smallTableTime);
        int endPosition = getStartPosition() + tableSize * tickSpacing + (tableSize + 1) * tickWidth + restSizePosition;
        return endPosition;
    }

    // 根据时间获取当前时间节点相对的位置
    public int getPositionByTime(long time) {
        int startPosition = getStartPosition();
        int endPosition = getEndPosition();
        // Linear interpolation between start and end; a totalTime of 0 maps every time to the
        // start.
        if (totalTime > 0) {
            return startPosition + (int) ((float) time / totalTime * (endPosition - startPosition));
        } else {
            return startPosition;
        }
    }

    // 根据位置获取当前位置相对的时间节点
    public long getSplitTimeByPosition(int position) {
        int startPosition = getStartPosition();
        int endPosition = getEndPosition();
        // Keeps the divisor non-zero when start and end coincide; results are not clamped, so
        // positions outside the range give times below 0 or above totalTime.
        if (endPosition == startPosition) {
            endPosition = startPosition + 1;
        }
        return (long) (totalTime * (float) (position - startPosition) / (endPosition - startPosition));
    }

    public int getStartPosition(){
        return 10*tickSpacing+9*tickWidth;
    }

    /**
     * Time of ten ticks: 2000 ms under 10 s, otherwise about a fifth of the duration rounded to
     * the nearest second. E.g. 47 s: 47 % 5 = 2, so 9000 ms; 48 s: 48 % 5 = 3, so 10000 ms. Either
     * way the duration fits within the 70 ticks after the start.
     */
    private long getPerBigTableTimes() {
        long seconds = totalTime / 1000;
        long perTime = 0;
        if (seconds < 10) {
            perTime = 2000;
        } else {
            if (seconds % 5 < 3) {
                seconds = seconds / 5;
            } else {
                seconds = seconds / 5 + 1;
            }
            perTime = seconds * 1000;
        }
        return perTime;
    }

    /**
     * After this, smallTableTime is at least 200 ms, so the conversions no longer divide by zero.
     */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        bigTableTime = getPerBigTableTimes();
        smallTableTime = bigTableTime / 10;
        invalidate();
    }

    private int getSplitTimeWaveHeight(int splitTime) {
        int waveHeight = minWaveHeight;
        if (waveData != null && waveData.size() != 0) {
            // Samples per tick, e.g. 900 / 20 = 45; the window spans half of that on each side of
            // splitTime's sample, so a bar shows the loudest sample around its tick.
            int startIndex = (int) (smallTableTime/mVolumeMills);
            int position = splitTime/mVolumeMills;
            int range = startIndex/2;
            int maxValue = 0;
            for (int i = -range;i< range;i++){
                // Indices outside 1..size-1 are skipped, so windows near either end use fewer
                // samples.
                if (waveData!=null&&waveData.size()>position+i&&position+i>0){
                    try {
                        maxValue = Math.max(maxValue,waveData.get(position+i).getVolume());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // A volume of 30000 maps to maxWaveHeight, and the result is clamped into
            // [minWaveHeight, maxWaveHeight]; an empty window keeps maxValue 0 and so gives the
            // minimum.
            waveHeight = Math.max(Math.min(maxValue * maxWaveHeight/30000, maxWaveHeight), minWaveHeight);
        }
        return waveHeight;
    }
    public void setWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> waveData) {
        // Adds zero-volume entries every mVolumeMills to the front of the caller's own list. E.g.
        // a first sample at 60 ms with mVolumeMills 20 adds entries at 40, 20 and 0.
        if (waveData!=null&&waveData.size()>0){
            HAEAudioVolumeObject object = waveData.get(0);
            if (object!=null){
                long startTime = object.getTime();
                int waveValue = 0;
                if (startTime>0){
                    while (startTime-mVolumeMills>=0){
                        waveData.add(0,new HAEAudioVolumeObject(startTime-mVolumeMills,waveValue,object.getMaxValue()));
                        startTime = startTime-mVolumeMills;
                    }
                }
            }
        }
        this.waveData = waveData;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only an ACTION_DOWN inside the view and below the ruler strip is consumed; every other
        // event returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() >= 0 && event.getX() <= viewWidth && event.getY() >= getResources().getDimensionPixelSize(R.dimen.dimen_26)
                    && event.getY() <= viewHeight) {
                LogReportUtils.getInstance().report("edit_clickTrack",null,null);
                return true;
            }
            return false;
        }
        return false;
    }
}
