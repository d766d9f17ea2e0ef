/*
 * Draws a horizontally scrolling timeline on a SurfaceView, with the current elapsed time held at
 * the horizontal centre, a tick every 200 ms, and vertical volume bars for RecordInfo entries left
 * of the centre. startAnim runs a single-thread scheduled task that, under lock, advances
 * elapsedTime from startTime, reports it to the listener, files new recordList entries into 200 ms
 * buckets in recordCache through cacheRecords, and redraws through drawFrame unless paused.
 * Surface callbacks set the drawing size and pause or unpause drawing, while stop, resume and
 * release idle, restart or end the task.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bravotor.recorder.bean.RecordInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimeLineView extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder surfaceHolder;
    /**
     * Guards running, paused, startTime and elapsedTime between the scheduler task and the control
     * methods; each whole tick, drawing included, runs while holding it.
     */
    public final Object lock = new Object();
    public final Paint linePaint;
    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final Paint volumePaint;
    /**
     * Set from surfaceChanged's third argument, which the SurfaceHolder.Callback contract passes
     * as the surface width, so height holds the horizontal pixel size and width the vertical one,
     * and drawFrame and cacheRecords use them that way.
     */
    public int height;
    public int width;
    /**
     * Milliseconds since startTime as of the last tick; frozen while running is false, and resume
     * rebuilds startTime from it.
     */
    public long elapsedTime = 0;
    public long startTime;

    public ScheduledExecutorService scheduler;
    public final ArrayList<RecordInfo> recordList = new ArrayList<>();
    /**
     * Maps the decimal string of a 200 ms bucket start, such as "1200", to the RecordInfo list
     * filed there; insertion order lets cacheRecords evict the oldest bucket first.
     */
    public final LinkedHashMap recordCache = new LinkedHashMap();
    /**
     * Read only when startAnim schedules the task, so changing it later affects only the next
     * startAnim.
     */
    public long sleepTime = 20;

    public boolean running = true;
    public boolean paused = false;
    /**
     * Pixel spacing between neighbouring ticks, each standing for 200 ms.
     */
    public final int tickInterval;
    /**
     * Y coordinate where ticks end; labels sit above it and volume bars below it.
     */
    public final int baseline;
    public final int minBarHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
    public final int maxBarHeight;

    /**
     * Volume that maps to a full maxBarHeight bar; louder values are clamped.
     */
    public static final int HW_SDK_MAX_VOLUME = 30000;

    public TimeLineListener timeLineListener;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Paint paint = new Paint();
        linePaint = new Paint();
        textPaint = new Paint();
        backgroundPaint = new Paint();
        volumePaint = new Paint();

        // 初始化常量
        tickInterval = getResources().getDimensionPixelSize(R.dimen.dimen_5);
        baseline = getResources().getDimensionPixelSize(R.dimen.dimen_26);
        maxBarHeight = getResources().getDimensionPixelSize(R.dimen.dimen_152);

        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_10));

        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_D5D5D5));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));

        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.color_F6FEFF));

        volumePaint.setAntiAlias(true);
        volumePaint.setColor(getResources().getColor(R.color.color_D5D5D5));
        volumePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));

        getHolder().addCallback(this);
    }

    /**
     * Draws a tick ending at baseline, taller on whole seconds; a label follows only for
     * non-negative even seconds, so ticks before time zero stay bare.
     */
    public final void drawTick(Canvas canvas, float posX, int ms) {
        boolean isTimeKey = (ms % 1000) == 0;
        final int tickHeight = isTimeKey ? getResources().getDimensionPixelSize(R.dimen.dimen_12) : getResources().getDimensionPixelSize(R.dimen.dimen_6);
        final int startY = baseline - tickHeight;
        final int stopY = baseline;
        canvas.drawLine(posX, startY, posX, stopY, linePaint);

        if (ms < 0) return;

        int sec = ms / 1000;
        sec = sec % 60;
        // As 60 is even, sec % 60 has the same parity as the full second count, so labels fall at
        // 0 s, 2 s, 4 s and so on.
        if (isTimeKey && (sec % 2 == 0)) {
            final String timeText = DataUtils.millsToHms(ms);
            int marginBottom = getResources().getDimensionPixelSize(R.dimen.dimen_5);
            canvas.drawText(timeText, posX - DisplayUtils.getTextWidth(textPaint, timeText) / 2, startY - marginBottom, textPaint);
        }
    }

    /**
     * Paints one frame with the given time at the horizontal centre; ticks snapped to 200 ms
     * multiples run left into the past and right into the future.
     */
    public final void drawFrame(Canvas canvas, final long milliseconds) {
        // 绘制背景
        canvas.drawColor(getResources().getColor(R.color.color_FFFFFF));

        int right = height;
        int bottom = width;

        // 绘制基线下方背景
        canvas.drawRect(new Rect(0, baseline, right, bottom), backgroundPaint);
        final int lineWidth = getResources().getDimensionPixelSize(R.dimen.dimen_1);

        int center = height / 2;
        // count ticks fit in each half; cacheRecords keeps about this many buckets.
        int count = center / tickInterval;
        int offset = (int) (milliseconds % 200);

        for (int i = 0; i <= count; ++i) {
            // Example with tickInterval 10 and milliseconds 1250: offset is 50, so i = 0 puts the
            // 1200 ms tick at center - 2, and each further i steps 200 ms and 10 px left.
            int posX = center - offset * tickInterval / 200 - i * tickInterval;
            int ms = (int) (milliseconds - offset - i * 200);
            // Equals posX - lineWidth / 2, centring the line on posX.
            float transX = (posX - lineWidth + posX) / 2.0f;
            drawTick(canvas, transX, ms);
            //画声音波形
            if (ms >= 0) {
                // 将时间戳向下取整到200毫秒，并获取对应区间的对象列表
                int millis = ms - ms % 200;
                List<RecordInfo> list = (List<RecordInfo>) recordCache.get(millis + "");
                if (list != null && list.size() > 0) {
                    int totalVolume = 0;
                    for (RecordInfo recordInfo : list) {
                        // Takes the loudest entry in the bucket.
                        totalVolume = Math.max(recordInfo.volume, totalVolume);
                    }
                    LogUtil.i("TimeLineView", "totalVolume====", totalVolume);
                    int volumeRange = maxBarHeight;
                    // Scales volume linearly into minBarHeight..maxBarHeight; volume 15000 with
                    // maxBarHeight 152 gives 76 px, and volume 0 still gives minBarHeight.
                    int barHeight = Math.min(
                        Math.max(totalVolume * volumeRange / HW_SDK_MAX_VOLUME, minBarHeight),
                        volumeRange);
                    // Centres the bar between baseline and the bottom: with width 200, baseline 26
                    // and barHeight 76, yStart is 49, so the bar runs from 75 to 151, about the
                    // area centre 113.
                    int yStart = (width - baseline - barHeight) / 2;//总高度(width) 减去baseline减去音波高度
                    int yStop = (width - yStart);//取上下对称
                    canvas.drawLine((int) transX, baseline + yStart, (int) transX, yStop, volumePaint);
                }
            }
        }

        // Future ticks only, without bars; the first sits at the next 200 ms multiple, e.g. 1400
        // ms at center + 8 in the example above.
        for (int i = 0; i < count; ++i) {
            int posX = center + tickInterval - tickInterval * offset / 200 + i * tickInterval;
            int ms = (int) (milliseconds + (200 - offset) + i * 200);
            float transX = (posX + (posX + lineWidth)) / 2.0f;
            drawTick(canvas, transX, ms);
        }
    }

    /**
     * Each call resets startTime to now and schedules another fixed-rate task on the existing or
     * newly created scheduler.
     */
    public void startAnim() {
        // 按需创建定时线程池
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        startTime = System.currentTimeMillis();// 重置开始时间

        // 线程逻辑
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // A stopped view keeps its task firing but returns at once, leaving
                    // elapsedTime and the canvas untouched.
                    if (!running) return;
                    long currentTime = System.currentTimeMillis();
                    elapsedTime = currentTime - startTime;
                    if (timeLineListener != null) {
                        timeLineListener.callBackTime(elapsedTime);
                    }
                    // Buckets are filed even while paused, so bars for that interval are present
                    // once drawing resumes.
                    cacheRecords(TimeLineView.this, elapsedTime);
                    if (!paused) {
                        // lockCanvas returns null when no surface is available, and the frame is
                        // then skipped.
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {
                            drawFrame(canvas, elapsedTime);
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        }, 0, sleepTime, TimeUnit.MILLISECONDS);
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int height, int width) {
        this.height = height;
        this.width = width;
        int center = (width - baseline) / 2;
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            drawFrame(canvas, elapsedTime);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }

        // When no scheduler exists a new one is created and the listener is told the surface is
        // ready; otherwise only paused is cleared.
        if (scheduler == null || surfaceHolder == null) {
            scheduler = Executors.newScheduledThreadPool(1);
            if (timeLineListener != null) {
                timeLineListener.onSurfaceCreated();
            }
        } else {
            synchronized (lock) {
                paused = false;
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only drawing stops; the task keeps advancing time and filing records.
        synchronized (lock) {
            paused = true;
        }
    }

    /**
     * A record counts as new when its id exceeds the last id in the current bucket, or in the
     * previous bucket when this one is being created, so ids in recordList must rise in list
     * order. If that list is missing or empty, seqStamp stays -1 and every record with an id above
     * -1 is added.
     */
    public static void cacheRecords(final TimeLineView timeLine, final long ms) {
        long millis = ms - ms % 200; // 向下取整到200毫秒

        // Matches drawFrame's left-hand tick count; only one bucket is evicted per call, so the
        // cache shrinks gradually if the view narrows.
        int maxCacheRecordCount = timeLine.height / 2 / timeLine.tickInterval;
        if (timeLine.recordCache.size() > maxCacheRecordCount) {
            // 移除最早的记录
            String firstKey = (String) timeLine.recordCache.keySet().iterator().next();
            timeLine.recordCache.remove(firstKey);
        }
        List<RecordInfo> list = new ArrayList<>();
        List<RecordInfo> preList = null;
        if (timeLine.recordCache.containsKey(millis + "")) {
            preList = (List<RecordInfo>) timeLine.recordCache.get(millis + "");
            list = preList;
        } else {
            preList = (List<RecordInfo>) timeLine.recordCache.get((millis - 200) + "");
            // The empty list goes into the cache first and is filled in place below.
            timeLine.recordCache.put(millis + "", list);
        }
        long seqStamp = -1;
        if (preList != null && preList.size() > 0) {
            seqStamp = preList.get(preList.size() - 1).id;
        }
        List<RecordInfo> allRecords = new ArrayList<>();
        if (timeLine.recordList.size() != 0) {
            try {
                // Iterates a serialized copy rather than the live list; if copying throws,
                // allRecords stays empty and nothing is added this tick.
                List<RecordInfo> cloneList = (ArrayList<RecordInfo>) timeLine.deepCopy(timeLine.recordList);
                allRecords = cloneList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (allRecords != null && allRecords.size() > 0) {
            for (RecordInfo recordInfo : allRecords) {
                if (recordInfo.id > seqStamp) {
                    if (list != null) {
                        list.add(recordInfo);
                    }
                }
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            running = false;
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Rebuilds startTime so time continues from its frozen value: stopped at 5000 ms and resumed 3
     * s later, the next tick reads about 5000, not 8000.
     */
    public void resume() {
        synchronized (lock) {
            running = true;
            paused = false;
            // 按已用时间回推开始时间
            startTime = System.currentTimeMillis() - elapsedTime;
        }
    }

    public void setRunning(boolean able) {
        synchronized (lock) {
            this.running = able;
        }
    }

    /**
     * Round-trips src through Java serialization, so the list and each element must be
     * Serializable or an exception is thrown.
     */
    public List deepCopy(List src) throws IOException, ClassNotFoundException {
        // 写入字节流
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        // 分配内存，写入原始对象，生成新对象
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // 返回生成的新对象
        return (List) in.readObject();
    }

    /**
     * After a live scheduler is shut down, running stays false, so a later startAnim makes a new
     * scheduler whose task idles until resume or setRunning(true).
     */
    public void release() {
        if (scheduler != null && !scheduler.isShutdown()) {
            synchronized (lock) {
                running = false;
                scheduler.shutdown();
                scheduler = null;
            }
        }
        surfaceHolder = null;
    }

    public void setTimeLineListener(TimeLineListener listener) {
        this.timeLineListener = listener;
    }

    /**
     * Returns the live list; entries added to it are picked up by cacheRecords on the next tick.
     */
    public ArrayList<RecordInfo> getRecList() {
        return recordList;
    }

    /**
     * callBackTime gets elapsedTime on the scheduler thread each tick while running;
     * onSurfaceCreated fires from surfaceChanged when no scheduler exists.
     */
    public interface TimeLineListener {
        void onSurfaceCreated();

        void callBackTime(long time);
    }
}
