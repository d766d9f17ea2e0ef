/*
 * Hosts a waveform strip with a current-time label, a total-time label, a red progress line and a
 * selection range, and turns horizontal drags into either a playback position or a start/end range
 * in milliseconds. Times map to pixels linearly as time * waveWidth / duration, and waveWidth is
 * recomputed from the wave layout's width on every layout pass and whenever range mode is toggled.
 * In progress mode a drag must begin close to the current position and is refused while playing.
 * In range mode the touch picks the start or end handle by which side of the selection's midpoint
 * it lands on. Each gesture reports a start, its intermediate values and a finish to the listener,
 * and the touch handler, setProcess and updateRangeView all do nothing while duration is 0.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;

public class AudioWaveTouchView extends RelativeLayout {

    /**
     * Pixel inset resolved once from the application's resources when the class loads; it pads the
     * wave's sides in range mode and is added to the range label's x so the label lines up with
     * the padded wave.
     */
    public static final int timeLabelOffset = VrdApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dimen_10);

    public RelativeLayout waveLayout;
    public View rangeView;
    public View waveView;

    public TextView numberText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public View redLineView;

    /**
     * Times in milliseconds: setProcess keeps progress within [0, duration], and startTime/endTime
     * bound the selection used only in range mode.
     */
    public long duration = 0;
    public long progress = 0;
    public long startTime;
    public long endTime;

    /**
     * Whether audio is playing; the progress cannot be dragged while playing.
     */
    public boolean isPlaying;

    /**
     * Pixel width that spans 0..duration; time t sits at t * waveWidth / duration.
     */
    public int waveWidth;

    public boolean selected;

    public boolean rangeEnabled;
    /**
     * Chosen on ACTION_DOWN in range mode; true moves startTime and false moves endTime for the
     * rest of the gesture.
     */
    public boolean draggingStartHandle;
    public float downRawX;
    /**
     * Raw x of the previous event; each move converts only the delta from it into time.
     */
    public float lastRawX;
    public boolean touchEnabled;
    public AudioWaveTouchListener listener;

    public AudioWaveTouchView(Context context) {
        super(context);
        initView();
    }

    public AudioWaveTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioWaveTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor; the setters at the end use the child views looked up here, so
     * they must come after the lookups.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_wave_touch, this, true);
        waveLayout = findViewById(R.id.rl_content);
        numberText = findViewById(R.id.tv_id);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_all_time);
        rangeView = findViewById(R.id.view_range);
        waveView = findViewById(R.id.iv_wave);
        redLineView = findViewById(R.id.ll_red_line);

        setClipChildren(false);

        setRangeEnable(false);
        setTouchEnable(true);
        setNumTextShow(false);
        setSelected(false);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // waveWidth depends on waveLayout's laid-out width, which is only known after layout, so
        // it is refreshed here.
        updateWaveWidth();
    }

    public final void updateWaveWidth() {
        // Range mode subtracts dimen_20, the same amount updateRangeView adds back to the range
        // view's width; otherwise a dimen_2 margin is subtracted.
        if (rangeEnabled) {
            waveWidth = waveLayout.getWidth() - getResources().getDimensionPixelSize(R.dimen.dimen_20);
        } else {
            waveWidth = waveLayout.getWidth() - getResources().getDimensionPixelSize(R.dimen.dimen_2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        // Without a duration no time can be mapped to a pixel, so the touch falls through to
        // RelativeLayout's handling.
        if (duration == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            if (rangeEnabled) {
                // Midpoint of the selection in this view's x coordinates: start 2000, end 6000,
                // duration 10000 and waveWidth 500 give 200 px plus the layout's left edge, and
                // touches left of it grab the start handle.
                long left = (startTime + endTime) * waveWidth / duration / 2 + waveLayout.getLeft();
                if (event.getX() < left) {
                    draggingStartHandle = true;
                }
                if (event.getX() >= left) {
                    draggingStartHandle = false;
                }
            } else {
                // Returning false on DOWN means the rest of this gesture is not delivered here.
                if (isPlaying) {
                    return false;
                }
                // Pixel of the current progress; the drag is accepted only if the touch lands
                // within dimen_12 of it on either side.
                long left = progress * waveWidth / duration + waveLayout.getLeft();
                LogUtil.d("AudioWaveTouchView", "ACTION_DOWN: getRawX() = " + event.getRawX() + ",  getX() = " + event.getX());
                LogUtil.d("AudioWaveTouchView", "ACTION_DOWN: mDownX = " + event.getX() + ", mRlAudioWave.getLeft() = " + waveLayout.getLeft() + ", processOffset = " + left);
                if (event.getX() < left - getResources().getDimensionPixelSize(R.dimen.dimen_12)) {
                    return false;
                }
                if (event.getX() > left + getResources().getDimensionPixelSize(R.dimen.dimen_12)) {
                    return false;
                }
            }
            lastRawX = downRawX;
            if (listener != null) {
                listener.onDraggableStart(this);
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (rangeEnabled) {
                float touchX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                // Pixel delta to milliseconds: with duration 60000 and waveWidth 600, a 10 px move
                // gives 1000 ms, and the cast drops any fraction on each event.
                long changeTime = (long) (duration * touchX / waveWidth);


                if (draggingStartHandle) {
                    startTime += changeTime;
                    // Start is pinned to the end first and then to 0, so it stays in [0, endTime]
                    // while endTime is not negative.
                    if (startTime > endTime) {
                        startTime = endTime;
                    }
                    if (startTime < 0) {
                        startTime = 0;
                    }
                } else {
                    endTime += changeTime;
                    // End stays in [startTime, duration]; the duration clamp runs last, so it wins
                    // if startTime exceeds duration.
                    if (endTime < startTime) {
                        endTime = startTime;
                    }
                    if (endTime > duration) {
                        endTime = duration;
                    }
                }

                updateRangeView();

                if (listener != null) {
                    listener.onRangeChanged(startTime, endTime);
                }
            } else {
                float touchX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                long changeTime = (long) (duration * touchX / waveWidth);
                // Builds on the stored progress; the listener receives the clamped value before
                // setProcess stores and draws it.
                long moveTime = progress + changeTime;
                if (moveTime < 0) {
                    moveTime = 0;
                }
                if (moveTime > duration) {
                    moveTime = duration;
                }

                if (listener != null) {
                    listener.onDraggable(moveTime);
                }

                setProcess(moveTime);
            }
            return true;
        }
        // UP and CANCEL both report the final values, so a cancelled drag still ends with a finish
        // callback.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (rangeEnabled) {
                if (listener != null) {
                    listener.onRangeChangedFinish(startTime, endTime);
                }
            } else {
                if (listener != null) {
                    listener.onDraggableFinish(progress);
                }
            }

            return true;
        }

        // Any other action is consumed without effect.
        return true;
    }

    public void setRangeEnable(boolean enable) {
        rangeEnabled = enable;
        rangeView.setVisibility(enable ? VISIBLE : GONE);
        // In range mode the wave and the total-time label are inset by timeLabelOffset at the
        // edges.
        int padding = enable ? timeLabelOffset : 0;
        waveView.setPadding(padding, 0, padding, 0);
        totalTimeText.setPadding(0, 0, padding, 0);
        updateWaveWidth();

        // Enabling range resets the end to the full duration but keeps startTime; disabling leaves
        // both values as they are.
        if (enable) {
            endTime = duration;
            updateRangeView();
        }
    }

    public void setAudioWaveTouchListener(AudioWaveTouchListener listener) {
        this.listener = listener;
    }

    public void setNumText(String text) {
        numberText.setText(text);
    }

    public void setNumTextShow(boolean isVisible) {
        numberText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE keeps the label's layout space, unlike setCurrentTimeShow which uses GONE;
     * isCurrentTimeShow is false in both hidden cases.
     */
    public void setCurrentTimeVisible(boolean show) {
        currentTimeText.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setCurrentTimeShow(boolean show) {
        currentTimeText.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isCurrentTimeShow() {
        return currentTimeText.getVisibility() == VISIBLE;
    }

    public void setRedLineShow(boolean isVisible) {
        redLineView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public boolean isRedLineShow() {
        return redLineView.getVisibility() == VISIBLE;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnabled = touchEnable;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.selected = selected;
    }

    /**
     * Returns the flag stored by setSelected; the argument is not read.
     */
    public boolean isSelected(boolean isSelectMode) {
        return this.selected;
    }


    public void setDuration(long duration) {
        // setProcess(0) runs before the new duration is stored, so it checks the previous duration
        // and does nothing if that was 0.
        startTime = 0;
        setProcess(0);
        this.duration = duration;
        totalTimeText.setText(DataUtils.millsToHms2(duration));

        if (rangeEnabled) {
            endTime = this.duration;
            updateRangeView();
        }
    }

    /**
     * Stores the value as given, without clamping; setRangeTime does the same but only in range
     * mode.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        updateRangeView();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        updateRangeView();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setRangeTime(long startTime, long endTime) {
        if (!rangeEnabled) {
            return;
        }

        this.startTime = startTime;
        this.endTime = endTime;
        updateRangeView();
    }

    /**
     * Clamps into [0, duration]: with duration 10000, a process of 12000 stores 10000.
     */
    public void setProcess(long process) {
        if (duration == 0) {
            return;
        }

        progress = process;
        if (process < 0) {
            progress = 0;
        }
        if (process > duration) {
            progress = duration;
        }

        if (isRedLineShow()) {
            // With waveWidth 500 and duration 10000, progress 4000 puts the red line at 200 px.
            long position = waveWidth * progress / duration;
            redLineView.setTranslationX(position);
        }
        if (isCurrentTimeShow()) {
            // In range mode the label shows the selection length set by updateRangeView, so only
            // its position is refreshed here.
            if (!rangeEnabled) {
                currentTimeText.setText(DataUtils.millsToHms2(progress));
            }
            updateCurrentTimePosition();
        }
    }

    public final void updateRangeView() {
        if (duration == 0) {
            return;
        }

        // Selection width in pixels plus dimen_20, the inset removed from waveWidth in range mode:
        // start 2000, end 6000, duration 10000 and waveWidth 500 give 200 px plus dimen_20, placed
        // at x 100.
        long width = (endTime - startTime) * waveWidth / duration + getResources().getDimensionPixelSize(R.dimen.dimen_20);

        long position = startTime * waveWidth / duration;
        LayoutParams params = (LayoutParams) rangeView.getLayoutParams();
        params.width = (int) width;
        rangeView.setLayoutParams(params);
        rangeView.setX(position);

        updateCurrentTimePosition();
        // In range mode the current-time label shows the selection length, centered over the
        // selection.
        currentTimeText.setText(DataUtils.millsToHms2(endTime - startTime));
    }

    /**
     * Has no zero-duration check of its own; both callers in this class return earlier when
     * duration is 0.
     */
    public final void updateCurrentTimePosition() {
        if (!isCurrentTimeShow()) {
            return;
        }
        long position;
        if (rangeEnabled) {
            // Centers the label on the selection midpoint and shifts it by timeLabelOffset to
            // match the wave's padding in range mode.
            position = (startTime + endTime) * waveWidth / duration / 2 - currentTimeText.getWidth() / 2 + timeLabelOffset;
        } else {
            position = progress * waveWidth / duration - currentTimeText.getWidth() / 2;
        }
        // Keeps the label inside waveLayout, first not left of 0 and then not past the right edge;
        // if the label is wider than the layout, the right clamp wins and gives a negative x.
        if (position < 0) {
            position = 0;
        }
        if (position + currentTimeText.getWidth() > waveLayout.getWidth()) {
            position = waveLayout.getWidth() - currentTimeText.getWidth();
        }
        currentTimeText.setTranslationX(position);
    }

    /**
     * Read only by the progress-mode branch of ACTION_DOWN.
     */
    public void setIsPlaying(boolean isPlay) {
        this.isPlaying = isPlay;
    }

    /**
     * Progress drags call onDraggableStart, onDraggable and onDraggableFinish; range drags call
     * onDraggableStart, onRangeChanged and onRangeChangedFinish.
     */
    public interface AudioWaveTouchListener {
        void onDraggableStart(AudioWaveTouchView audioWaveTouchView);
        void onDraggable(long progress);
        void onDraggableFinish(long progress);
        void onRangeChanged(long startTime, long endTime);
        void onRangeChangedFinish(long startTime, long endTime);
    }
}
