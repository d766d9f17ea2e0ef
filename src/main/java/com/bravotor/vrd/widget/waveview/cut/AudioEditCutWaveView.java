/*
 * Draws an audio clip as a scrollable, zoomable timeline: time ticks along a top band, one volume
 * bar under each tick, and a tinted band marking the part to keep (trim) or to remove (cut).
 * setWaveData must run first, because it loads the samples and derives tickSpacing, msPerTick and
 * pixelsPerMs. Every time-to-pixel conversion uses x = time * pixelsPerMs + scrollOffset.
 * Scrolling moves scrollOffset, zooming changes msPerTick while tickSpacing stays fixed, and the
 * drag and step methods move startTime and endTime in milliseconds while keeping them at least
 * 1000 ms apart. drawContent recomputes endXPosition, which the scroll limits then read.
 */
package com.bravotor.vrd.widget.waveview.cut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.ui.base.BaseDrawView;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEditCutWaveView extends BaseDrawView {
    /**
     * Margin kept at both ends. With scrollOffset equal to it, the clip starts this many pixels
     * from the left edge. Scrolling is clamped to these margins.
     */
    public final float edgePadding = getResources().getDimensionPixelOffset(R.dimen.dimen_20);
    /**
     * X coordinate of time 0; it goes negative as the clip is scrolled left.
     */
    public float scrollOffset = edgePadding;
    /**
     * Set by setWaveData to viewWidth minus the offset at that moment, i.e. the right limit of the
     * content area; the progress methods measure against it.
     */
    public float lastX = 0;
    public float endXPosition = 0; // 最后一个刻度的横坐标，即时间轴的终点
    public float tickSpacing = getResources().getDimensionPixelOffset(R.dimen.dimen_7);
    public final int tickLineWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_1);// 定义刻度线宽度（px）
    /**
     * Always recomputed as tickSpacing / msPerTick. It stays 0 until setWaveData runs, so
     * setWaveData has to come before any time and position conversion.
     */
    public float pixelsPerMs = 0; // 每毫秒对应的像素数
    public final int timelineTop = getResources().getDimensionPixelSize(R.dimen.dimen_26);
    /**
     * The paints are static, so every instance shares them and each constructor reconfigures the
     * same objects.
     */
    public static final Paint textPaint = new Paint();
    public static final Paint linePaint = new Paint();
    public static final Paint tickPaint = new Paint();
    public static final Paint selectPaint = new Paint();
    /**
     * Half widths of the two label formats, used to center a time label on its tick.
     */
    public int halfShortLabelWidth = 0;
    public int halfLongLabelWidth = 0;
    public int totalDuration;
    /**
     * msPerTick ranges from 100 up to maxMsPerTick, the scale at which setWaveData fits the whole
     * clip into the view.
     */
    public int msPerTick = 100;
    public int maxMsPerTick = 100;
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> volumeData = new CopyOnWriteArrayList<>();
    public int maxWaveHeight;
    public final int minWaveHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
    /**
     * Denominator for bar heights; replaced by the first sample's getMaxValue when samples are
     * loaded.
     */
    public int maxVolume = 20000;
    public int cutType = CUT_TYPE_TRIM;
    /**
     * Subtracted from each sample's time so that sample times line up with tick times starting at
     * 0.
     */
    public int startTimeOffset;
    public int startTime = 0;  //单位ms
    public int endTime = 0;  //单位ms
    /**
     * Cursor into volumeData shared by the ticks of one drawContent pass; reset at the start of
     * each pass.
     */
    public int volumeIndex = 0;
    public static final int CUT_TYPE_TRIM = 1;
    public static final int CUT_TYPE_CUT = 2;

    public AudioEditCutWaveView(Context context) {
        this(context, null);
    }

    public AudioEditCutWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioEditCutWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_8E8E8E));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_10));
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1));// 设置线条宽度
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_D5D5D5));
        tickPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_2));// 设置线条宽度
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1A0659F5));

        halfShortLabelWidth = DisplayUtils.getTextWidth(textPaint, "00:00") / 2;
        halfLongLabelWidth = DisplayUtils.getTextWidth(textPaint, "00:00:00") / 2;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bars get 80% of the height below the timeline; e.g. viewHeight 226 and timelineTop 26
        // give 200 * 8 / 10 = 160 px.
        maxWaveHeight = (viewHeight - timelineTop) * 8 / 10;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        volumeIndex = 0;
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        // Integer division drops a partial last tick. For example, 11000 ms at 200 ms per tick
        // gives 55, and the loop then draws ticks 0 to 55, the last one at endXPosition.
        int tickCount = totalDuration / msPerTick;
        endXPosition = tickCount * tickSpacing + scrollOffset;
        boolean isLongTick;
        boolean showTime;
        float currentX = 0;
        int currentMs;
        for (int i = 0; i < tickCount + 1; i++) {
            // currentX is computed even for hidden ticks, so after the loop it holds the last
            // tick's x, which the cut branch uses as its right edge.
            currentX = scrollOffset + i * tickSpacing;
            // 只绘制屏幕可见范围内的刻度
            if (currentX >= 0 && currentX <= viewWidth) {
                currentMs = i * msPerTick;
                int volume = 0;
                // The first visible tick skips the samples that belong to the ticks before it.
                if (i > 0 && volumeIndex == 0) {
                    // Starts the scan at the first sample later than the previous tick; e.g. a
                    // first visible tick 40 at 200 ms per tick skips samples up to 7800 ms.
                    volumeIndex = firstSampleAfter((i - 1) * msPerTick);
                }
                // Takes the loudest sample in the interval after the previous tick up to this
                // tick. The scan stops at the first later sample and leaves volumeIndex there for
                // the next tick, so samples must be sorted by time.
                for (int j = volumeIndex; j < volumeData.size(); j++) {
                    HAEAudioVolumeObject volumeObject = volumeData.get(j);
                    if ((volumeObject.getTime() - startTimeOffset) > currentMs) {
                        volumeIndex = j;
                        break;
                    }
                    volume = Math.max(volume, volumeObject.getVolume());
                }
                // Tick 0 and every tenth tick are long and labelled, and other multiples of 5 are
                // long without a label; e.g. at 200 ms per tick, labels fall every 2000 ms.
                if (i == 0) {
                    isLongTick = true;
                    showTime = true;
                    drawTick(canvas, currentX, isLongTick, showTime, currentMs, volume);
                } else {
                    if (i % 5 == 0) {
                        isLongTick = true;
                        if (i % 10 == 0) {
                            showTime = true;
                        } else {
                            showTime = false;
                        }
                        drawTick(canvas, currentX, isLongTick, showTime, currentMs, volume);
                    } else {
                        isLongTick = false;
                        showTime = false;
                        drawTick(canvas, currentX, isLongTick, showTime, currentMs, volume);
                    }
                }
            }
        }
        // Trim tints the kept range between the handles. Cut tints the two outside pieces, clipped
        // to the span from max(0, scrollOffset) to min(last tick x, viewWidth).
        if (cutType == CUT_TYPE_TRIM) {
            canvas.drawRect(getStartPosition(), timelineTop, getEndPosition(), viewHeight, selectPaint);
        } else {
            float startX = Math.max(0, scrollOffset);
            if (getStartPosition() > startX) {
                canvas.drawRect(startX, timelineTop, Math.min(getStartPosition(), viewWidth), viewHeight, selectPaint);
            }
            float endX = Math.min(currentX, viewWidth);
            if (getEndPosition() < endX) {
                canvas.drawRect(Math.max(0, getEndPosition()), timelineTop, endX, viewHeight, selectPaint);
            }
        }
    }

    /**
     * Binary search for the first index whose offset-adjusted time is greater than ms, or
     * volumeData.size() if there is none; it requires samples sorted by time. E.g. relative times
     * 0, 100, 200, 300 with ms 150 return 2.
     */
    private int firstSampleAfter(int ms) {
        int low = 0;
        int high = volumeData.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if ((volumeData.get(mid).getTime() - startTimeOffset) > ms) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }

    /**
     * 绘制刻度线
     *
     * @param canvas     画布
     * @param currentX   横坐标点
     * @param isLongTick 是否长刻度线
     * @param time       时间
     */
    public final void drawTick(Canvas canvas, float currentX, boolean isLongTick, boolean showTime, int time, int volume) {
        int tickHeight = isLongTick ? getResources().getDimensionPixelSize(R.dimen.dimen_12)
                : getResources().getDimensionPixelSize(R.dimen.dimen_6);
        // 计算刻度线的起点和终点
        canvas.drawLine(currentX, timelineTop - tickHeight, currentX,
                timelineTop, linePaint);
        if (showTime && isLongTick) {
            // Subtracting half the label width centers the label; times from 3600000 ms (one hour)
            // on use the wider hours-format width.
            canvas.drawText(DataUtils.millsToHms(time), currentX - (time >= 3600000 ? halfLongLabelWidth : halfShortLabelWidth),
                    timelineTop - tickHeight - getResources().getDimensionPixelSize(R.dimen.dimen_5), textPaint);
        }
        int waveHeight, startY, endY, centerY;
        // Negative volumes draw as silence, i.e. as a minimum-height bar.
        int currentVolume = (volume < 0 ? 0 : volume);
        centerY = (viewHeight - timelineTop) / 2 + timelineTop;
        // Scales volume to maxWaveHeight, clamps it between minWaveHeight and maxWaveHeight, and
        // centers the bar on centerY. For example, volume 10000 with maxVolume 20000 and
        // maxWaveHeight 160 gives an 80 px bar.
        waveHeight = Math.min(Math.max(currentVolume * maxWaveHeight / maxVolume, minWaveHeight), maxWaveHeight);
        startY = centerY + waveHeight / 2;
        endY = centerY - waveHeight / 2;
        canvas.drawLine(currentX, startY, currentX, endY, tickPaint);
    }

    /**
     * 是否可以拖动
     *
     * @return true：可以，false：不可以
     */
    public boolean canScroll() {
        // True when the clip's start is already scrolled past the left margin, or its end (as of
        // the last draw) lies past the right margin.
        return scrollOffset < edgePadding || endXPosition > viewWidth - edgePadding;
    }

    /**
     * @param dx 要滚动的距离
     * @return true:能滚动， false：不能滚动
     */
    public boolean canScrollAndScrollTo(float dx) {
        // Positive dx moves the content right, clamped so scrollOffset never exceeds edgePadding;
        // e.g. scrollOffset 5, edgePadding 20 and dx 30 move it by 15. Negative dx stops the end
        // at viewWidth - edgePadding. The offset is truncated to whole pixels, and dx 0 still
        // returns true.
        if (dx > 0) {
            // 手指向右滑动，不断接近右边界
            if (scrollOffset >= edgePadding) {
                return false;
            }
            dx = Math.min(dx, edgePadding - scrollOffset);
            scrollOffset = (int) (scrollOffset + dx);
        } else if (dx < 0) {
            // 手指向左滑动，不断接近左边界
            if (endXPosition <= viewWidth - edgePadding) {
                return false;
            }
            dx = Math.max(dx, viewWidth - edgePadding - endXPosition);
            scrollOffset = (int) (scrollOffset + dx);
        }
        invalidate();
        return true;
    }

    /**
     * @return 是否可以放大
     */
    public boolean canZoomIn() {
        // Raising msPerTick shows more time per tick; it stops at maxMsPerTick, where the whole
        // clip fits.
        return msPerTick < maxMsPerTick;
    }

    /**
     * @return 是否可以缩小
     */
    public boolean canZoomOut() {
        // 100 ms per tick is the finest scale either zoom method allows.
        return msPerTick > 100;
    }

    public void changeCutType(int cutType) {
        this.cutType = cutType;
        invalidate();
    }

    public int getEndPosition() {
        return (int) (endTime * pixelsPerMs + scrollOffset);
    }

    public int getStartPosition() {
        return (int) (startTime * pixelsPerMs + scrollOffset);
    }

    public float getZeroXPosition() {
        return scrollOffset;
    }

    public float getEndXPosition() {
        return endXPosition;
    }

    /**
     * 根据位置获取进度
     *
     * @return 当前播放百分比
     */
    public float getProcessByCurrentPosition() {
        // Percent of the scroll range already scrolled. The range is the content width minus the
        // visible width (lastX - edgePadding), and the remaining part is how far the end sticks
        // out past lastX. E.g. a range of 500 with 200 remaining gives 100 - 40 = 60; an
        // unscrolled clip gives 0.
        return 100 - (endXPosition - lastX) * 100
                / (endXPosition - scrollOffset - (lastX - edgePadding));
    }

    public void setScrollProcess(int process) {
        // Inverse of getProcessByCurrentPosition; e.g. process 60 with a 500 px range puts
        // scrollOffset 300 px left of edgePadding.
        scrollOffset = edgePadding - (endXPosition - scrollOffset - (lastX - edgePadding)) * process / 100;
        invalidate();
    }

    /**
     * @return 裁剪后的时间
     */
    public int getSelectDuration() {
        // Cut removes the selection, so the result is what remains; e.g. total 10000 and selection
        // 2000..5000 give 3000 for trim and 7000 for cut.
        int selectTime = endTime - startTime;
        if (cutType == CUT_TYPE_TRIM) {
            return selectTime;
        } else {
            return totalDuration - selectTime;
        }
    }

    public void setWaveData(int duration, CopyOnWriteArrayList<HAEAudioVolumeObject> volumeObjects, int viewWidth, int startTime) {
        // Clears old samples first, so a null or empty list leaves no bars but still sets the
        // timeline length.
        volumeData.clear();
        this.totalDuration = duration;
        this.startTimeOffset = startTime;
        if (volumeObjects != null && volumeObjects.size() > 0) {
            // The first sample's getMaxValue becomes the bar scale for every sample.
            maxVolume = volumeObjects.get(0).getMaxValue();
            volumeData.addAll(volumeObjects);
        }
        LogUtil.i("AudioEditCutWaveView", "initData----", viewWidth);
        // Uses the current scrollOffset, which is edgePadding on a fresh view, so endXPosition
        // starts at the right margin.
        this.lastX = this.endXPosition = viewWidth - this.scrollOffset;
        float waveViewWidth = viewWidth - 2 * this.scrollOffset;
        // Clips of 5500 ms or more get 55 ticks across the width, e.g. 11000 ms gives 200 ms per
        // tick. Shorter clips get roughly one tick per 100 ms, e.g. 3000 ms gives 30 ticks. Under
        // 100 ms the count is 0 and the previous scale is kept.
        if (totalDuration >= 5500) {
            tickSpacing = (waveViewWidth - tickLineWidth) / 55f;// 默认一屏显示55个刻度
            msPerTick = totalDuration / 55;// 每个刻度代表多少毫秒
            maxMsPerTick = msPerTick;
        } else {
            int count = totalDuration / 100;
            if (count > 0) {
                tickSpacing = (waveViewWidth - tickLineWidth) / count;
                msPerTick = totalDuration / count;
                maxMsPerTick = msPerTick;
            }
        }
        // 计算像素比
        pixelsPerMs = tickSpacing / msPerTick;
        // The handles start at the clip's ends, so an untouched selection is the whole clip.
        this.startTime = 0;
        endTime = totalDuration;
        invalidate();
    }

    public float getPositionByTime(int timestamp) {
        float x = timestamp * pixelsPerMs + scrollOffset;
        // Clamped to the timeline end as of the last draw.
        return Math.min(x, endXPosition);
    }

    public int getTimeByPosition(float x) {
        // Inverse of getPositionByTime, truncated to whole milliseconds.
        return (int) ((x - scrollOffset) / pixelsPerMs);
    }

    public boolean setSelectPosition(int selectPosition, int position, boolean isStartPosition) {
        // For the start handle, selectPosition is the new x and position is the end handle's x.
        // For the end handle, position is the new x and selectPosition the start handle's x. Moves
        // left of time 0, past the timeline end, or leaving under 1000 ms of pixels between
        // handles are rejected; e.g. at 0.1 px/ms the gap must be at least 100 px.
        if (isStartPosition) {
            if (selectPosition < scrollOffset) {
                return false;
            }
            if (position - selectPosition < 1000 * pixelsPerMs) {
                return false;
            }
            startTime = (int) ((selectPosition - scrollOffset) / pixelsPerMs);
        } else {
            if (position - selectPosition < 1000 * pixelsPerMs) {
                return false;
            }
            if (position > endXPosition) {
                return false;
            }
            endTime = (int) ((position - scrollOffset) / pixelsPerMs);
        }
        invalidate();
        return true;
    }

    public boolean setSelectPositionByTime(int selectPosition, boolean isStartPosition) {
        if (isStartPosition) {
            // Unlike the drag and step methods, this applies no range or gap check.
            startTime = selectPosition;
        } else {
            endTime = selectPosition;
        }
        invalidate();
        return true;
    }

    public void zoomIn() {
        if (canZoomIn()) {
            msPerTick *= 2;
            msPerTick = Math.min(msPerTick, maxMsPerTick);
            // 计算像素比
            pixelsPerMs = tickSpacing / msPerTick;
            // At the fit scale the whole clip fits, so its start returns to the left margin.
            if (msPerTick == maxMsPerTick) {
                scrollOffset = edgePadding;
            } else {
                if (scrollOffset < edgePadding) {
                    // When scrolled, recenters the clip; e.g. viewWidth 1000 and a 1600 px clip
                    // give 500 - 800 = -300, never more than edgePadding.
                    scrollOffset = viewWidth / 2 - (int) (pixelsPerMs * totalDuration) / 2;
                    scrollOffset = Math.min(scrollOffset, edgePadding);
                }
            }
            invalidate();
        }
    }

    public void zoomOut() {
        if (canZoomOut()) {
            msPerTick /= 2;
            msPerTick = Math.max(msPerTick, 100);
            // 计算像素比
            pixelsPerMs = tickSpacing / msPerTick;
            invalidate();
        }
    }

    public boolean isStartTimeCanReduce() {
        return startTime > 0;
    }

    public boolean startTimeReduce() {
        if (isStartTimeCanReduce()) {
            // Steps move a handle by 100 ms, clamped to 0 and totalDuration and never closer than
            // 1000 ms to the other handle; e.g. start 0 and end 1050 let startTimeAdd set start to
            // min(50, 100) = 50.
            startTime = Math.max(0, startTime - 100);
            invalidate();
            return true;
        }
        return false;
    }

    public boolean isStartTimeCanAdd() {
        return (endTime - startTime) > 1000;
    }

    public boolean isEndTimeCanAdd() {
        return endTime < totalDuration;
    }

    public boolean startTimeAdd() {
        if (isStartTimeCanAdd()) {
            startTime = Math.min(endTime - 1000, startTime + 100);
            invalidate();
            return true;
        }
        return false;
    }

    public boolean isEndTimeCanReduce() {
        return (endTime - startTime) > 1000;
    }

    public boolean endTimeReduce() {
        if (isEndTimeCanReduce()) {
            endTime = Math.max(startTime + 1000, endTime - 100);
            invalidate();
            return true;
        }
        return false;
    }

    public boolean endTimeAdd() {
        if (isEndTimeCanAdd()) {
            endTime = Math.min(totalDuration, endTime + 100);
            invalidate();
            return true;
        }
        return false;
    }

    public int getStartPositionTime() {
        return startTime;
    }

    public int getEndPositionTime() {
        return endTime;
    }

}
