/*
 * Hosts the cut waveform view with overlays for its start and end handles, a play marker, a scroll
 * thumb, and undo, redo and zoom buttons. A touch on the container does one of three things: it
 * drags a handle, it scrolls the waveform and shows the thumb, or, as a still tap, it moves the
 * play marker. Handle edits come from drags and from the time views' minus and plus buttons, and
 * each one pushes the handle's previous time onto the undo stack. After a handle change,
 * setTimeAndPositionData realigns the handles and the marker, then refreshes the labels. Every
 * child view field is assigned in initWidget, so the other methods need it to have run first.
 */
package com.bravotor.vrd.widget.waveview.cut;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.button.MaterialButton;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.view.BaseRelativeLayout;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEditWaveContainerView
        extends BaseRelativeLayout<IPresenter<?>>
        implements AudioEditWaveViewContract,
        View.OnClickListener, View.OnTouchListener,
        TimeWithPlusView.OnButtonClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Side of the square hit area around each handle; handle layouts are placed at their x minus
     * half this, so they sit centered on it.
     */
    public final int handleSize = getResources().getDimensionPixelOffset(R.dimen.dimen_28);
    /**
     * Width of the play marker; setProcessXPosition subtracts half of it so the marker's center
     * lands on the given x.
     */
    public final int processWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_6);

    public OnProcessListener processListener;
    public MaterialButton btnUndo;
    public MaterialButton btnRedo;
    public MaterialButton btnZoomIn;
    public TimeWithPlusView timeStartView;
    public TimeWithPlusView timeEndView;
    public TextView selectDurationText;
    public AudioEditCutWaveView waveView;
    public RelativeLayout startTimeLayout, endTimeLayout;
    public LinearLayout processLayout;
    public MaterialButton btnZoomOut;
    public ImageView seekView, leftIcon, rightIcon;
    /**
     * 1 keeps playback inside the selection (isTrim); any other value treats the selection as
     * removed and keeps the marker outside it.
     */
    public int cutType = 1;
    /**
     * Each Action holds a handle's time from before an edit; every fresh edit clears redoStack, so
     * redo never replays over a new change.
     */
    public final Stack<Action> undoStack = new Stack<>();
    public final Stack<Action> redoStack = new Stack<>();
    /**
     * The dragging flags are set on ACTION_DOWN by hit-testing. handleChanged turns true only when
     * a move really shifts a handle, so pressing a handle without moving it adds no undo entry.
     */
    public boolean draggingStart, draggingEnd,handleChanged;
    public float touchDownX, lastTouchX, touchDownY;
    /**
     * Last snapshot built by createAction; a drag fills it on ACTION_DOWN and pushes it on
     * ACTION_UP or ACTION_CANCEL.
     */
    public Action pendingAction;
    /**
     * Milliseconds, as used by postDelayed, that the scroll thumb stays visible after a touch
     * ends.
     */
    public final int hideDelay = 1000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideSeekRunnable;
    /**
     * Starts as the screen width in initWidget and is replaced by the laid-out width; the thumb
     * can travel from 0 to viewWidth minus seekWidth.
     */
    public long viewWidth = 0;
    public final long seekWidth;
    /**
     * Raw screen x of the last thumb event, kept by SeekTouchListener because raw coordinates do
     * not shift as the thumb itself moves.
     */
    public float lastRawX;
    /**
     * Time at the play marker, as returned by getTimeByPosition; zoom and scroll reposition the
     * marker from this value.
     */
    public int playTime;

    public AudioEditWaveContainerView(Context context) {
        this(context, null);
    }

    public AudioEditWaveContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioEditWaveContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_24);
        // Hides the thumb; it is posted with hideDelay when a touch ends and removed when
        // scrolling or thumb dragging resumes, so the thumb stays up while in use.
        hideSeekRunnable = new Runnable() {
            @Override
            public void run() {
                seekView.setVisibility(GONE);
            }
        };
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditWaveContainerPresenter(context, this);
    }


    private int getSelectDuration() {
        return waveView.getSelectDuration();
    }

    /**
     * Swaps the handle arrow icons, pauses playback and refreshes the labels. initProcessPosition
     * is posted so it runs after this call returns, and then moves the marker if it lies in the
     * part the new type forbids.
     */
    public void changeCutType(int type) {
        cutType = type;
        waveView.changeCutType(type);
        if (type == 1) {
            leftIcon.setImageResource(R.drawable.ic_right);
            rightIcon.setImageResource(R.drawable.ic_left);
        } else {
            leftIcon.setImageResource(R.drawable.ic_left);
            rightIcon.setImageResource(R.drawable.ic_right);
        }
        if (processListener != null) {
            processListener.pausePlay();
        }
        updateTimeViews();
        processLayout.post(new Runnable() {
            @Override
            public void run() {
                initProcessPosition();
            }
        });
    }

    // =================== 初始化 ================================
    public void initData(int index, CopyOnWriteArrayList<HAEAudioVolumeObject> data,
                         int startTime, int duration) {
        // Wave data must be set first because the position update, the zoom check and the button
        // states all read from the wave view.
        waveView.setWaveData(index, data, startTime, duration);
        setTimeAndPositionData();
        updateZoomButtons();
        updateUndoRedoButtons();
    }


    /********************* Action 管理 *********************/
    public final void pushAction(Action action, boolean undo) {
        // A null action is ignored; otherwise undo true goes on undoStack and false on redoStack,
        // and both buttons are refreshed.
        if (action != null) {
            if (undo) {
                undoStack.push(action);
            } else {
                redoStack.push(action);
            }
            updateUndoRedoButtons();
        }
    }

    /**
     * Type 1 snapshots the start handle and any other type the end handle; the snapshot is also
     * kept in pendingAction.
     */
    public final Action createAction(int type) {
        int time = type == 1 ? waveView.getStartPositionTime() : waveView.getEndPositionTime();
        int position = type == 1 ? waveView.getStartPosition() : waveView.getEndPosition();
        pendingAction = new Action(type, time, position);
        return pendingAction;
    }

    /**
     * An empty stack makes its button unclickable and dims its icon.
     */
    public final void updateUndoRedoButtons() {
        boolean undoEmpty = undoStack.empty();
        btnUndo.setClickable(!undoEmpty);
        btnUndo.setIconResource(undoEmpty ? R.drawable.ic_cut_undo_unfocus : R.drawable.ic_cut_undo);

        boolean redoEmpty = redoStack.empty();
        btnRedo.setClickable(!redoEmpty);
        btnRedo.setIconResource(redoEmpty ? R.drawable.ic_cut_redo_unfocus : R.drawable.ic_cut_redo);
    }

    /**
     * True while either stack has entries, so undoing every edit still counts as changed, because
     * the entries then sit on the redo stack.
     */
    public boolean haveChanged() {
        return !undoStack.empty() || !redoStack.empty();
    }


    /********************* 按钮事件 *********************/
    @Override
    public void onButtonClick(boolean add, View v) {
        // The snapshot is taken before the step and pushed only when the wave view reports the
        // step applied; otherwise type stays -1, so a step the wave view refuses records nothing.
        int id = v.getId();
        int type = -1;
        Action action = null;
        if (id == R.id.txt_time_start) {
            action = createAction(1);
            if (add) {
                if (waveView.startTimeAdd()) {
                    setTimeAndPositionData();
                    type = 1;
                }
            } else {
                if (waveView.startTimeReduce()) {
                    setTimeAndPositionData();
                    type = 1;
                }
            }
        } else if (id == R.id.txt_time_end) {
            action = createAction(2);
            if (add) {
                if (waveView.endTimeAdd()) {
                    setTimeAndPositionData();
                    type = 2;
                }
            } else {
                if (waveView.endTimeReduce()) {
                    setTimeAndPositionData();
                    type = 2;
                }
            }
        }
        if (type != -1 && action != null) {
            redoStack.clear();
            pushAction(action, true);
        }
    }

    /**
     * Records which handle changed (1 start, 2 end) and its time before the change; undo and redo
     * restore the handle through setSelectPositionByTime.
     */
    public class Action {
        public final int type; // 1: 开始 2: 结束
        public final int time;
        public Action(int type, int time, int position) {
            this.type = type;
            this.time = time;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_undo) {
            LogReportUtils.getInstance().report("click_edit_left", null, null);
            // Before restoring, the same handle's current state is captured for the opposite
            // stack. Example: dragging start from 2000 to 5000 leaves 2000 on undoStack; undo
            // moves start back to 2000 and puts 5000 on redoStack, which redo then reapplies.
            if (!undoStack.empty()) {
                Action action = undoStack.pop();
                if (action != null) {
                    Action redoAction = createAction(action.type);
                    boolean isStart = action.type ==1;
                    waveView.setSelectPositionByTime(action.time,isStart);
                    setTimeAndPositionData();
                    pushAction(redoAction, false);
                }
            }
        } else if (id == R.id.img_redo) {
            LogReportUtils.getInstance().report("click_edit_right", null, null);
            if (!redoStack.empty()) {
                Action action = redoStack.pop();
                if (action != null) {
                    Action undoAction = createAction(action.type);
                    boolean isStart = action.type == 1;
                    waveView.setSelectPositionByTime(action.time,isStart);
                    setTimeAndPositionData();
                    pushAction(undoAction, true);
                }
            }
        } else if (id == R.id.img_zoom_in) {
            LogReportUtils.getInstance().report("click_edit_zoom_in", null, null);
            // Handles and marker are realigned even when zoom is unavailable;
            // setLinePositionAndProcess keeps the marker on playTime because pixel positions
            // change with zoom.
            if (waveView.canZoomIn()) {
                waveView.zoomIn();
            }
            setLinePositionAndProcess();
            updateZoomButtons();
        } else if (id == R.id.img_zoom_out) {
            LogReportUtils.getInstance().report("click_edit_zoom_out", null, null);
            if (waveView.canZoomOut()) {
                waveView.zoomOut();
            }
            setLinePositionAndProcess();
            updateZoomButtons();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.i("AudioEditWaveContainerView","onTouchEvent----",event.getAction());
        int action = event.getAction();
        // Handle pixel positions are read before this event is applied, so a handle drag passes
        // the other handle's position as it was.
        int startX = waveView.getStartPosition();
        int endX = waveView.getEndPosition();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                lastTouchX = touchDownX;
                touchDownY = event.getY();
                pendingAction = null;
                // A down outside the wave's vertical span returns false, declining the gesture.
                // Inside it, the start handle is hit within a handleSize square at the top of
                // startTimeLayout centered on startX; e.g. startX 300 and handleSize 84 give x 258
                // to 342. The end handle uses a square at the bottom of endTimeLayout, and if both
                // match, start wins.
                if(touchDownY > waveView.getTop() && touchDownY < waveView.getBottom()) {
                    if (touchDownY < startTimeLayout.getTop() + handleSize &&
                            touchDownY > startTimeLayout.getTop() &&
                            touchDownX >= startX - handleSize / 2 && touchDownX <= startX + handleSize / 2) {

                        draggingStart = true;
                        handleChanged = false;
                        timeStartView.setViewSelect(true);
                        timeEndView.setViewSelect(draggingEnd);
                        // The handle's state at press time becomes the undo entry if the drag
                        // later moves it.
                        createAction(1);
                    } else if (touchDownY < endTimeLayout.getBottom() &&
                            touchDownY > endTimeLayout.getBottom() - handleSize &&
                            touchDownX >= endX - handleSize / 2 && touchDownX <= endX + handleSize / 2) {

                        draggingEnd = true;

                        handleChanged = false;
                        timeStartView.setViewSelect(draggingStart);
                        timeEndView.setViewSelect(draggingEnd);
                        createAction(2);
                    }
                } else {
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // delta is measured from the previous move, not from the press, so each move
                // scrolls only the new distance.
                float delta = event.getX() - lastTouchX;
                if (draggingStart) {
                    // setSelectPosition returns true only when it applied the new x; the other
                    // handle's x is passed unchanged.
                    if (waveView.setSelectPosition((int) event.getX(), endX,true)) {
                        setTimeAndPositionData();
                        // 操作了时，才有效
                        handleChanged = true;
                    }
                } else if (draggingEnd) {
                    if (waveView.setSelectPosition(startX, (int) event.getX(),false)) {
                        setTimeAndPositionData();
                        // 操作了时，才有效
                        handleChanged = true;
                    }
                } else {
                    // A drag on neither handle scrolls the waveform, and the marker is then
                    // redrawn from playTime so it stays on the same time.
                    if (delta != 0 && waveView.canScrollAndScrollTo(delta)) {
                        updateHandlePositions();
                        setPlayProcess(playTime);
                    }
                    if (waveView.canScroll()) {
                        float curPosition = waveView.getProcessByCurrentPosition();
                        //调试日志信息
                        LogUtil.i("AudioEditWaveContainerView", "visibleProcessSeekBar:" + curPosition);
                        // The scroll progress is read as 0 to 100 and scaled to the thumb's
                        // travel; e.g. 50 with viewWidth 1080 and seekWidth 72 gives 504.
                        float setSeekPosition = curPosition / 100.0F * (viewWidth - seekWidth);
                        setSeekPosition(setSeekPosition);
                        // The pending hide is removed so the thumb stays shown while scrolling.
                        handler.removeCallbacks(hideSeekRunnable);
                        seekView.setVisibility(VISIBLE);
                    }
                }
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 如果没有拖拽 点击了横线有效
                if (action == MotionEvent.ACTION_UP && !draggingStart && !draggingEnd && touchDownX == event.getX() && touchDownY == event.getY()) {
                    float clickX = touchDownX;
                    float zeroX = waveView.getZeroXPosition();
                    float endXPosition = waveView.getEndXPosition();
                    if(clickX <= endXPosition && clickX >= zeroX) {
                        if (cutType == 1) {
                            if (clickX <= endX && clickX >= startX) {
                                setPlayProcess(clickX);
                            }
                        } else if (clickX <= startX || clickX >= endX) {
                            setPlayProcess(clickX);
                        }
                    }
                }

                // ACTION_CANCEL also commits a drag that moved a handle, as a new edit that clears
                // redo history.
                if (handleChanged) {
                    redoStack.clear();
                    pushAction(pendingAction, true);
                }
                draggingStart = false;
                draggingEnd = false;
                handleChanged = false;
                timeStartView.setViewSelect(false);
                timeEndView.setViewSelect(draggingEnd);
                // The hide is posted even when the thumb was never shown.
                handler.postDelayed(hideSeekRunnable, hideDelay);
                break;
        }
        return true;
    }

    /**
     * Private float overload that moves the marker to x and reports the resulting time to the
     * listener; calls passing the int playTime resolve to the public int overload instead.
     */
    private void setPlayProcess(float x) {
        setProcessXPosition(x);

        if (processListener != null) {
            processListener.setPlayProcess(playTime);
        }
    }

    // 设置播放跳点位置
    private void setProcessXPosition(float x) {
        // Storing the time here keeps playTime in step with every marker move.
        playTime = waveView.getTimeByPosition(x);
        processLayout.setX(x - processWidth / 2);
    }

    // 初始化播放跳点位置，小技巧：跳点从左到右增长，所以是小于endTime即可,当设置的时间点在选择时间轴之外，就从起点重新播放
    public void initProcessPosition() {
        //获取播放跳点位置
        float linX = processLayout.getX() + processWidth / 2;
        //获取开始跳点位置
        int startX = waveView.getStartPosition();
        //获取结束跳点位置
        int endX = waveView.getEndPosition();
        // Trim resets the marker to the start handle when it sits before start or at or after end,
        // as at the end of playback. Otherwise it resets the marker to the wave's start when it
        // sits inside the removed span or at or past the wave's end.
        if (cutType == 1) {
            if (linX < startX || linX >= endX) {
                //如果是起始位置开始播放
                float x = startX;
                setProcessXPosition(x);
                if (processListener != null) {
                    processListener.setPlayProcess(waveView.getTimeByPosition(x));
                }
            }
        } else {
            if (linX > startX && linX <= endX || linX >= waveView.getEndXPosition()) {
                //从波形起点开始播放
                float x = waveView.getZeroXPosition();
                setProcessXPosition(x);
                if (processListener != null) {
                    processListener.setPlayProcess(waveView.getTimeByPosition(x));
                }
            }
        }
    }

    public void setPlayProcess(int time) {
        // Despite their names, startX and endX hold the handles' times, not pixels.
        int startX = waveView.getStartPositionTime();
        int endX = waveView.getEndPositionTime();
        float process = waveView.getPositionByTime(time);
        // Trim clamps the marker between the handles. Once time reaches the end time, playback is
        // paused and initProcessPosition, seeing the marker at the end handle, moves it back to
        // the start handle.
        if (cutType == 1) {
            // 与编辑时间同步
            setProcessXPosition(Math.max(Math.min(process,waveView.getEndPosition()),waveView.getStartPosition()));
            //到达最后自动停止
            if (time >= endX) {
                if (processListener != null) {
                    processListener.pausePlay();
                }
                initProcessPosition();
            }
        } else {
            // In the removed span the marker jumps to the end handle and the listener is told to
            // seek to the end time, so playback skips the cut part; e.g. with handles at 2000 and
            // 5000, time 3000 seeks to 5000.
            if (time >= startX && time < endX) {
                setProcessXPosition(waveView.getEndPosition());
                if (processListener != null) {
                    processListener.setPlayProcess(endX);
                }
            } else {
                setProcessXPosition(process);
            }
        }
    }

    /**
     * Clamps a pixel margin, despite the parameter name, to 0 through viewWidth minus seekWidth
     * and applies it as the thumb's start margin. The clamped value is returned so
     * SeekTouchListener computes progress from where the thumb really sits.
     */
    public final float setSeekPosition(float percentage) {

        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > viewWidth - seekWidth) {
            percentage = viewWidth - seekWidth;
        }

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) seekView.getLayoutParams();
        layoutParams.setMarginStart((int) percentage);
        seekView.setLayoutParams(layoutParams);


        return percentage;
    }

    /********************* 其他方法 *********************/
    public final void updateHandlePositions() {
        // Centers each handle layout on its handle's x.
        int startX = waveView.getStartPosition();
        int endX = waveView.getEndPosition();
        startTimeLayout.setX(startX - handleSize / 2);
        endTimeLayout.setX(endX - handleSize / 2);
    }

    public final void updateZoomButtons() {
        boolean canZoomIn = waveView.canZoomIn();
        boolean canZoomOut = waveView.canZoomOut();

        btnZoomIn.setIconResource(canZoomIn ? R.drawable.ic_cut_zoom_in : R.drawable.ic_cut_zoomin_unfocus);
        btnZoomOut.setIconResource(canZoomOut ? R.drawable.ic_cut_zoom_out : R.drawable.ic_cut_zoomout_unfocus);

        // The thumb is hidden whenever zoom-in is unavailable.
        if (!canZoomIn) {
            seekView.setVisibility(GONE);
        }
    }

    // 设置线的位置
    public void setLinePosition() {
        // Unlike setLinePositionAndProcess, this keeps the marker's pixel x and moves the marker
        // only if it now lies in a forbidden part.
        updateHandlePositions();
        initProcessPosition();
    }

    // 设置线的位置并设置播放跳点位置
    public void setLinePositionAndProcess() {
        // After zoom or scroll the pixel scale changes, so the marker is placed from playTime
        // rather than from its old x.
        updateHandlePositions();
        setPlayProcess(playTime);
    }

    /**
     * Also sets the plus and minus tints for each handle from the wave view's limits.
     */
    public final void updateTimeViews() {
        timeStartView.setTimeText(DataUtils.millsToHmsPointMs(waveView.getStartPositionTime()));
        timeEndView.setTimeText(DataUtils.millsToHmsPointMs(waveView.getEndPositionTime()));
        selectDurationText.setText(DataUtils.millsToHmsPointMs(getSelectDuration()));
        timeStartView.setButtonImage(waveView.isStartTimeCanReduce(), waveView.isStartTimeCanAdd());
        timeEndView.setButtonImage(waveView.isEndTimeCanReduce(), waveView.isEndTimeCanAdd());
    }

    public int getEndPositionTime() {
        return waveView.getEndPositionTime();
    }

    public int getStartPositionTime() {
        return waveView.getStartPositionTime();
    }

    public void setOnProcessListener(OnProcessListener onProcessListener) {
        this.processListener = onProcessListener;
    }

    public void setTimeAndPositionData() {
        setLinePosition();
        updateTimeViews();
    }

    /**
     * Callbacks to the player: setPlayProcess receives the time to seek to, and pausePlay stops
     * playback.
     */
    public interface OnProcessListener {
        void setPlayProcess(int process);

        void pausePlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_audio_edit_cut_wave_container;
    }

    @Override
    public final void initWidget() {
        btnUndo = findViewById(R.id.img_undo);
        btnRedo = findViewById(R.id.img_redo);
        btnZoomIn = findViewById(R.id.img_zoom_in);
        btnZoomOut = findViewById(R.id.img_zoom_out);
        timeStartView = findViewById(R.id.txt_time_start);
        timeEndView = findViewById(R.id.txt_time_end);
        selectDurationText = findViewById(R.id.txt_time);
        waveView = findViewById(R.id.wave_view);
        startTimeLayout = findViewById(R.id.layout_time_start);
        endTimeLayout = findViewById(R.id.layout_time_end);
        processLayout = findViewById(R.id.layout_process);
        seekView = findViewById(R.id.iv_seek);
        leftIcon = findViewById(R.id.icon_left);
        rightIcon = findViewById(R.id.icon_right);
        // A first width before layout; onSizeChanged replaces it with the view's own width.
        viewWidth = ScreenUtils.getScreenWidth();
        //debug logs
        LogUtil.i("AudioEditWaveContainerView", "mViewWidth view width:" + viewWidth);

        btnUndo.setOnClickListener(this);
        btnRedo.setOnClickListener(this);
        btnZoomIn.setOnClickListener(this);
        btnZoomOut.setOnClickListener(this);
        timeStartView.setOnButtonClick(this);
        timeEndView.setOnButtonClick(this);
        setOnTouchListener(this);
        // Thumb drags are handled by SeekTouchListener, which writes lastRawX and the scroll
        // progress back through this view.
        seekView.setOnTouchListener(new SeekTouchListener(this));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth reports the last layout, so during the first measure this can be 0 until
        // onSizeChanged stores the real width.
        viewWidth = this.getWidth();
        //调试日志信息
        LogUtil.i("AudioEditWaveContainerView", "onMeasure view width:" + viewWidth);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getWidth();
        //调试日志信息
        LogUtil.i("AudioEditWaveContainerView", "onSizeChanged view width:" + viewWidth);
    }

    public boolean isTrim() {
        return cutType == 1;
    }
}
