/*
 * Hosts a playback panel for one audio file: a title, a seek slider with start and end time
 * labels, a waveform container, and play, save and share buttons. User actions go to a
 * VocalRemoveViewPresenter, and the presenter reports back through the contract callbacks here,
 * which update the icon, labels, slider and waveform. initVoice must run once before the play
 * button does anything, and the slider range is set only in importVoiceInfoSuccess. A slider drag
 * sets a tracking flag that mutes progress updates, then pauses and seeks, and playback resumes
 * afterwards only if it was running when the drag began.
 */
package com.bravotor.vrd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.view.BaseRelativeLayout;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.VocalRemove.IVocalRemoveViewContract;
import com.bravotor.vrd.widget.VocalRemove.VocalRemoveViewPresenter;
import com.bravotor.vrd.widget.waveview.CommonWaveView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

import javax.security.auth.callback.Callback;

/**
 * Shows the audio waveform with playback controls and save/share buttons
 */
public class VocalRemoveView extends BaseRelativeLayout
        implements View.OnClickListener, IVocalRemoveViewContract.IVocalRemoveViewView, Callback, Slider.OnChangeListener,
        Slider.OnSliderTouchListener, CommonWaveView.AudioWaveListener {
    private static final String TAG = "VocalRemoveView";

    public TextView titleView;
    public TextView endTimeView;
    public TextView startTimeView;
    public MaterialButton playButton;
    public Slider slider;
    public Button saveButton;
    public Button shareButton;
    public WaveViewContainer waveContainer;
    public RelativeLayout loadingLayout;
    public String filePath;
    /**
     * Receives play, save and share clicks; when null, save and share do nothing and play only
     * acts on playback.
     */
    public ButtonCallback callback;
    /**
     * Set by the first initVoice call; play clicks do nothing until it is true.
     */
    public boolean initialized = false;
    /**
     * Whether dragging the slider
     */
    public boolean tracking = false;
    /**
     * The play state code before start dragging the slider
     */
    public int previousPlayState = 2;

    public VocalRemoveView(Context context) {
        this(context, null);
    }

    public VocalRemoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VocalRemoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        // Each view builds its own presenter and passes itself, so the presenter can call the
        // contract callbacks below; the rest of this class casts getPresenter() back to this type.
        return new VocalRemoveViewPresenter(context, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vocal_remove_view;
    }

    @Override
    public void initWidget() {
        titleView = findViewById(R.id.title);
        endTimeView = findViewById(R.id.end_time);
        startTimeView = findViewById(R.id.start_time);
        playButton = findViewById(R.id.btn_play);
        slider = findViewById(R.id.slider);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        waveContainer = findViewById(R.id.play_wave_view);
        loadingLayout = findViewById(R.id.rl_loading);

        playButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The slider starts at 0 with the play icon shown; its range is set later in
        // importVoiceInfoSuccess.
        slider.setValue(0);
        playButton.setIconResource(R.drawable.ic_play_small);
        slider.addOnChangeListener(this);
        slider.addOnSliderTouchListener(this);
        // The waveform container reports drags through dragToSpecifyPosition and the other
        // AudioWaveListener methods.
        waveContainer.setListener(this);
    }

    public void initVoice(String path) {
        // Only the first path is used, since nothing in this class clears the flag again.
        if (initialized) return;
        initialized = true;
        this.filePath = path;
        ((VocalRemoveViewPresenter) getPresenter()).initData(this.filePath);
        waveContainer.setMiddleVisibility(View.VISIBLE);
        waveContainer.initFilePath(this.filePath);
        LogUtil.d(TAG, "path==", this.filePath);
    }

    public void setTextView(int id) {
        titleView.setText(id);
    }

    public void pauseAudio() {
        ((VocalRemoveViewPresenter) getPresenter()).pauseAudio();
        playButton.setIconResource(R.drawable.ic_play_small);
    }

    public void setBtCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick: mPath = " + filePath);
        int viewId = v.getId();
        if (viewId == R.id.btn_play) {
            if (!initialized) return;
            // Codes 1 and 2 are treated as not playing and 0 as playing, matching the check in
            // onPlayProgressSetSuccess.
            if (((VocalRemoveViewPresenter) getPresenter()).getCurrentPlayStateCode() == 1 ||
                    ((VocalRemoveViewPresenter) getPresenter()).getCurrentPlayStateCode() == 2) {
                // Set first, so a failed playAudio (onPlayFailed) can put the play icon back.
                playButton.setIconResource(R.drawable.ic_pause_small);
                // A slider at its maximum is taken as finished playback, so playback starts over
                // with playAudio instead of resuming at the end.
                if (slider.getValue() == slider.getValueTo()) {
                    ((VocalRemoveViewPresenter) getPresenter()).playAudio();
                } else {
                    ((VocalRemoveViewPresenter) getPresenter()).resumeAudio();
                }

                if (callback != null) {
                    callback.onClickPlay(this);
                }
            } else if (((VocalRemoveViewPresenter) getPresenter()).getCurrentPlayStateCode() == 0) {
                ((VocalRemoveViewPresenter) getPresenter()).pauseAudio();
                playButton.setIconResource(R.drawable.ic_play_small);
            }
        } else if (viewId == R.id.btn_save) {
            if (callback != null) {
                // Passes the current title text and the path given to initVoice, which is still
                // null before initVoice runs.
                callback.onSave(this, titleView.getText().toString(), filePath);
            }
        } else if (viewId == R.id.btn_share) {
            if (callback != null) {
                callback.onShare(this, titleView.getText().toString(), filePath);
            }
        }
    }

    /**
     * Example: progress 1500 with an end time of 6000 gives 1500 * 100 / 6000 = 25; progress past
     * the end is capped at 100. The long multiply keeps large millisecond values from overflowing
     * int.
     */
    public int getAudioPos(long progress) {
        // Playback progress as a percentage of the audio length, capped at 100
        int pos = (int) (progress * 100L / getAudioEndTime());
        if (pos > 100) {
            pos = 100;
        }
        return pos;
    }

    /**
     * Obtain a playable length of time
     */
    public int getAudioEndTime() {
        // Prefers the presenter's end time and falls back to the waveform container's duration
        // when that is zero or negative.
        int endTime = (int) ((VocalRemoveViewPresenter) getPresenter()).getEndTime();
        if (endTime <= 0) {
            endTime = waveContainer.getDuration();
        }
        // The floor of 1 keeps getAudioPos from dividing by zero and keeps the slider's valueTo
        // above its valueFrom of 0, which the Material Slider requires.
        return endTime <= 0 ? 1 : endTime;
    }

    @Override
    public void importVoiceInfoSuccess() {
        saveButton.setEnabled(true);
        shareButton.setEnabled(true);
        slider.setEnabled(true);
        loadingLayout.setVisibility(GONE);
        endTimeView.setText(DataUtils.millsToHms2(getAudioEndTime()));
        slider.setValueFrom(0);
        // The slider range is in milliseconds, so slider values map directly to playback
        // positions.
        slider.setValueTo(getAudioEndTime());
        System.out.println("getAudioEndTime() = " + getAudioEndTime());
    }

    @Override
    public void onPlayProgress(long progress) {
        // While the user drags, progress updates would pull the thumb away from the finger, so
        // they are dropped.
        if (tracking) return;

        // The waveform cannot be touched during playback; onPlayFinished, onPlayFailed and
        // onPlayStopped make it touchable again.
        waveContainer.setTouchable(false);
        startTimeView.setText(DataUtils.millsToHms2(progress));
        // Clamping keeps setValue within the slider range, since the Material Slider does not
        // accept values above valueTo.
        if (progress < slider.getValueTo()) {
            slider.setValue(progress);
        } else {
            slider.setValue(slider.getValueTo());
        }
        if (waveContainer != null) {
            waveContainer.setProcess(progress);
        }
    }

    @Override
    public void onPlayProgressSetSuccess(long progress) {
        // Resumes only if playback was running (code 0) when the drag began. The value goes back
        // to 2 after each seek, so a seek without a prior drag leaves playback paused.
        int stateBeforeDrag = previousPlayState;
        previousPlayState = 2;
        if (stateBeforeDrag == 0) {
            ((VocalRemoveViewPresenter) getPresenter()).resumeAudio();
            playButton.setIconResource(R.drawable.ic_pause_small);
        }
    }

    @Override
    public void onPlayFinished() {
        playButton.setIconResource(R.drawable.ic_play_small);
        waveContainer.setTouchable(true);
    }

    @Override
    public void onPlayFailed() {
        playButton.setIconResource(R.drawable.ic_play_small);
        waveContainer.setTouchable(true);
    }

    @Override
    public void callCurrentTime(long millSeconds) {
        startTimeView.setText(DataUtils.millsToHms2(millSeconds));
        // Same clamp as onPlayProgress, but without the tracking check or the waveform update.
        if (millSeconds < slider.getValueTo()) {
            slider.setValue(millSeconds);
        } else {
            slider.setValue(slider.getValueTo());
        }
    }

    @Override
    public void dragToSpecifyPosition(int position) {
        ((VocalRemoveViewPresenter) getPresenter()).setPlayMills(position);
    }

    @Override
    public void onPlayStart() {
        playButton.setIconResource(R.drawable.ic_pause_small);
        // The end label comes from the presenter directly, without the fallback getAudioEndTime
        // applies.
        endTimeView.setText(DataUtils.millsToHms2(((VocalRemoveViewPresenter) getPresenter()).getEndTime()));
        waveContainer.setTouchable(false);
    }

    @Override
    public void onPlayStopped() {
        waveContainer.setTouchable(true);
    }

    public interface ButtonCallback {
        void onClickPlay(VocalRemoveView view);

        void onSave(VocalRemoveView view, String title, String path);

        void onShare(VocalRemoveView view, String title, String path);

    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs the base class's onWillDestroy whenever the view leaves the window.
        onWillDestroy();
    }

    @Override
    public void callbackWaveDataFinish() {
        LogUtil.d(TAG, "callbackWaveDataFinish");
    }

    @Override
    public void onTouching(boolean isTouching) {

    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        tracking = true;
        // Records the state at drag start so onPlayProgressSetSuccess can resume only if playback
        // was running.
        previousPlayState = ((VocalRemoveViewPresenter) getPresenter()).getCurrentPlayStateCode();
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // Pauses, then seeks to the thumb position in milliseconds; any resume happens in
        // onPlayProgressSetSuccess using previousPlayState.
        tracking = false;
        ((VocalRemoveViewPresenter) getPresenter()).pauseAudio();
        ((VocalRemoveViewPresenter) getPresenter()).setPlayMills((int) slider.getValue());
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user moves update the waveform and start label here; the programmatic setValue
        // calls in onPlayProgress and callCurrentTime set the label themselves.
        if (fromUser) {
            waveContainer.setProcess((long) value);
            startTimeView.setText(DataUtils.millsToHms2((long) value));
        }
    }
}
