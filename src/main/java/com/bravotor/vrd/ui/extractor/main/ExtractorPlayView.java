/*
 * A playback bar with a slider, current and end time labels, play/pause, 5-second back and forward
 * seeks, a settings dialog and a speaker switch. All audio work goes to an AudioPlayItemPresenter.
 * User input arrives through onClick and onValueChange and becomes presenter calls. Presenter
 * callbacks come back through the IAudioPlayItemView methods: each is first forwarded to the
 * optional playViewListener, and then the icon, slider and labels are updated here. playStatus
 * mirrors whether audio is playing, and changes are reported to progressListener, which
 * setPlayProgress and the speaker switch use without a null check, so setListener must run first.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.view.BaseRelativeLayout;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.dialog.ExtractorDialog;
import com.bravotor.vrd.utils.VoiceSDKUtils;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemPresenter;
import com.bravotor.vrd.widget.audioplay.IAudioPlayItemContract;

public class ExtractorPlayView extends BaseRelativeLayout
        implements IAudioPlayItemContract.IAudioPlayItemView, View.OnClickListener, Slider.OnChangeListener, ExtractorDialog.ListenerCallback {
    public Slider slider;
    public TextView currentTimeView;
    public TextView endTimeView;
    public MaterialButton backButton;
    public MaterialButton forwardButton;
    public MaterialButton playSettingButton;
    public MaterialButton playButton;
    public SwitchMaterial speakerSwitch;
    public LinearLayout timeLayout;
    public ImageView speakerIcon;
    /**
     * The two values playStatus can take; playStatus starts as PLAY_PAUSE.
     */
    public static final int PLAY_PLAY = 1;
    public static final int PLAY_PAUSE = 2;
    public int playStatus = PLAY_PAUSE;
    /**
     * Receives every presenter callback before this view updates itself. It may be null, and each
     * use checks for that.
     */
    public IExtractorContract$IExtractorPlayView playViewListener;
    /**
     * The logical speaker state. onClick flips this field and pushes it to the switch rather than
     * reading the switch's own checked state.
     */
    public boolean speakerChecked = false;
    public VoiceInfo voiceInfo;
    /**
     * Created on the first settings click and reused afterwards.
     */
    public ExtractorDialog dialog;
    public ProgressListener progressListener;

    public ExtractorPlayView(Context context) {
        this(context, null);
    }

    public ExtractorPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtractorPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioPlayItemPresenter(context, this);
    }

    @Override
    public IAudioPlayItemContract.IAudioPlayItemPresenter getPresenter() {
        return (IAudioPlayItemContract.IAudioPlayItemPresenter) mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.extractor_play_layout;
    }

    @Override
    public final void initWidget() {
        currentTimeView = findViewById(R.id.current_time);
        backButton = findViewById(R.id.iv_back);
        forwardButton = findViewById(R.id.iv_forward);
        endTimeView = findViewById(R.id.extractor_end_time);
        slider = findViewById(R.id.slider);
        playSettingButton = findViewById(R.id.iv_play_setting);
        playButton = findViewById(R.id.iv_play);
        speakerIcon = findViewById(R.id.iv_speaker);
        speakerSwitch = findViewById(R.id.speaker_switch);
        timeLayout = findViewById(R.id.ly_extractor_time);
    }

    @Override
    public final void initData2() {
        playSettingButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        slider.addOnChangeListener(this);
        // The switch uses a click listener instead of a checked-change listener, so toggling is
        // handled in onClick and setSpeakerSwitch does not re-trigger it.
        speakerSwitch.setOnClickListener(this);
    }

    /**
     * Syncs the icon and slider with the presenter's real state by comparing State values, then
     * redraws the current position.
     */
    public void initializeViewByPlayPresenter() {
        setPlayStatus(getPresenter().getCurrentState().getValue() == HuaweiAudioEditor.State.PLAY.getValue());
        setPlayProgress(getPlayProcess());
    }

    /**
     * Forces a paused, zeroed display. Setting the slider to 0 here does not seek, because
     * onValueChange ignores changes that are not fromUser.
     */
    public void initializeViews() {
        playStatus = PLAY_PAUSE;
        pauseAudio();
        playButton.setIcon(getResources().getDrawable(R.drawable.ic_transcript_play_start));
        currentTimeView.setText("00:00.00");
        slider.setValue(0);
    }

    /**
     * Changes only playStatus and the button icon. Callers make the matching presenter call
     * themselves.
     */
    private void setPlayStatus(boolean isPlay) {
        if (isPlay) {
            playStatus = PLAY_PLAY;
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_transcript_play_pause));
        } else {
            playStatus = PLAY_PAUSE;
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_transcript_play_start));
        }
    }

    /**
     * When disabled, the switch cannot be toggled and the icon switches to its disabled drawable.
     */
    public void setSpeakerEnable(boolean isShow) {
        if (isShow) {
            speakerSwitch.setEnabled(true);
            speakerIcon.setImageResource(R.drawable.ic_transcript_speaker);
        } else {
            speakerSwitch.setEnabled(false);
            speakerIcon.setImageResource(R.drawable.ic_transcript_speaker_unenable);
        }
    }

    public void setSpeakerSwitch(boolean isChecked) {
        speakerChecked = isChecked;
        speakerSwitch.setChecked(speakerChecked);
    }

    public boolean isSpeakerChecked() {
        return speakerChecked;
    }

    /**
     * Speaker controls are shown only when lang equals the languageCode of some entry in the
     * Amazon language list. TextUtils.equals lets a null lang match only a null code. INVISIBLE
     * keeps the controls' space in the layout.
     */
    public void setSpeakerVisible(String lang) {
        boolean isVisible = VoiceSDKUtils.getAmazonLanguageList()
                .stream()
                .anyMatch(language -> TextUtils.equals(language.languageCode, lang));
        if (isVisible) {
            speakerSwitch.setVisibility(View.VISIBLE);
            speakerIcon.setVisibility(View.VISIBLE);
        } else {
            speakerSwitch.setVisibility(View.INVISIBLE);
            speakerIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects a View visibility constant such as View.GONE, and applies it to both speaker
     * controls.
     */
    public void setSpeakerVisible(int isVisible) {
        speakerSwitch.setVisibility(isVisible);
        speakerIcon.setVisibility(isVisible);
    }

    /**
     * When isSettingVisible is 1, the time row is removed (GONE) and the speaker controls are
     * hidden. Otherwise the time row shows, and the speaker controls are shown outright when
     * isData is true, or are decided by lang otherwise.
     */
    public void setLayoutStatus(int isSettingVisible, String lang, boolean isData) {
        if (isSettingVisible == 1) {
            timeLayout.setVisibility(View.GONE);
            speakerIcon.setVisibility(View.INVISIBLE);
            speakerSwitch.setVisibility(View.INVISIBLE);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            if (isData) {
                speakerIcon.setVisibility(View.VISIBLE);
                speakerSwitch.setVisibility(View.VISIBLE);
            } else {
                setSpeakerVisible(lang);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_play_setting) {
            LogReportUtils.getInstance().report("click_extractor_setting", null, null);
            if (dialog == null) {
                dialog = new ExtractorDialog(getContext());
            }
            // The callback is set again and the dialog is re-initialised on every open, so a
            // reused dialog shows the current voiceInfo settings.
            dialog.setListenerCallBack(this);
            if (voiceInfo != null) {
                dialog.init(voiceInfo);
            }
            dialog.show();
        } else if (id == R.id.iv_play) {
            LogReportUtils.getInstance().report("click_extractor_play", null, null);
            changePlayStatus();
        } else if (id == R.id.iv_back) {
            LogReportUtils.getInstance().report("click_extractor_quit", null, null);
            // 5000 ms, so each press moves the position by 5 seconds.
            seekBack(5000);
        } else if (id == R.id.iv_forward) {
            LogReportUtils.getInstance().report("click_extractor_forward", null, null);
            seekForward(5000);
        } else if (id == R.id.speaker_switch) {
            // Flips the state and tells progressListener, always with isRefresh false. The report
            // that follows sends "1" or "0" for the new state.
            if (speakerChecked) {
                speakerChecked = false;
                speakerSwitch.setChecked(speakerChecked);
                progressListener.setSpeaker(false, false);
            } else {
                speakerChecked = true;
                speakerSwitch.setChecked(speakerChecked);
                progressListener.setSpeaker(true, false);
            }

            LogReportUtils.getInstance().report("transcript_switch_speaker", "isSpeaker", speakerChecked ? "1" : "0");
        }
    }

    /**
     * Toggles between pause and resume, then reports the resulting playStatus. The icon is set to
     * playing before resumeAudio runs.
     */
    public void changePlayStatus() {
        switch (playStatus) {
            case PLAY_PLAY:
                pauseAudio();
                break;
            case PLAY_PAUSE:
                setPlayStatus(true);
                resumeAudio();
                break;
        }
        if (progressListener != null) {
            progressListener.changePlayStatus(playStatus);
        }
    }

    /**
     * Unlike changePlayStatus, this starts or resumes whatever the current status is.
     */
    public void playAudio() {
        setPlayStatus(true);
        resumeAudio();
        if (progressListener != null) {
            progressListener.changePlayStatus(playStatus);
        }
    }


    public void pauseAudio() {
        setPlayStatus(false);
        getPresenter().pause();
    }

    public void release() {
        getPresenter().releasePlayManager();
    }

    public void setSpeed(float speed) {
        getPresenter().setSpeed(speed);
    }

    public void setAudioPlayListener(IExtractorContract$IExtractorPlayView playViewListener) {
        this.playViewListener = playViewListener;
    }

    public void setAudioPlayProcess(int process) {
        getPresenter().setPlayPosition(process);
    }

    /**
     * Restarts from the beginning when the position is 0 or equals the current end time, and
     * continues otherwise. For example, position 0 calls start, while position 12000 with an end
     * of 60000 calls resume.
     */
    public void resumeAudio() {
        long playProcess = getPlayProcess();
        if ((playProcess == 0 || playProcess == getPresenter().getCurrentEndTime())) {
            getPresenter().start();
        } else {
            getPresenter().resume();
        }
    }


    public long getPlayProcess() {
        return getPresenter().getPlayProcess();
    }

    public int getPlayStatus() {
        return playStatus;
    }

    @Override
    public void onPlayProgress(long currentTimeMillis) {
        if (playViewListener != null) {
            playViewListener.onPlayProgress(currentTimeMillis);
        }
        setPlayProgress(currentTimeMillis);
    }

    /**
     * When voiceInfo loops (getIsLoop() == 1), playback restarts and playStatus stays PLAY_PLAY.
     * Otherwise the view drops to paused and notifies progressListener.
     */
    @Override
    public void onPlayFinished() {
        if (playViewListener != null) {
            playViewListener.onPlayFinished();
        }
        if (voiceInfo != null && voiceInfo.getIsLoop() == 1) {
            getPresenter().start();
        } else {
            setPlayStatus(false);
            if (progressListener != null) {
                progressListener.changePlayStatus(playStatus);
            }
        }
    }

    /**
     * Shows paused, but unlike onPlayFinished it does not notify progressListener.
     */
    @Override
    public void onPlayFailed() {
        if (playViewListener != null) {
            playViewListener.onPlayFailed();
        }
        setPlayStatus(false);
    }

    @Override
    public void onPlayStopped() {
        if (playViewListener != null) {
            playViewListener.onPlayStopped();
        }
        setPlayStatus(false);
    }

    @Override
    public void onPlayStart() {
        if (playViewListener != null) {
            playViewListener.onPlayStart();
        }
        setPlayStatus(true);
    }

    /**
     * After the presenter moves the position, redraws the slider at the new spot and resumes only
     * if the view was playing.
     */
    @Override
    public void setPlayPositionBack() {
        if (playViewListener != null) {
            playViewListener.setPlayPositionBack();
        }
        setPlayProgress(getPlayProcess());

        if (playStatus == PLAY_PLAY) {
            getPresenter().resume();
        }
    }

    /**
     * Once audio is loaded, shows its length and re-applies voiceInfo's stored speed to the
     * presenter.
     */
    @Override
    public void importVoiceInfoSuccess() {
        if (playViewListener != null) {
            playViewListener.importVoiceInfoSuccess();
        }
        endTimeView.setText(DataUtils.millsToHms2(getPresenter().getEndTime()));
        if (voiceInfo != null) {
            getPresenter().setSpeed(voiceInfo.getSpeed());
        }
    }

    public void setListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void seekForward(long forwardTime) {
        getPresenter().seekForward(forwardTime);
    }

    public void seekBack(long replayTime) {
        getPresenter().seekBack(replayTime);
    }

    /**
     * With a null voiceInfo, the presenter is not initialised, but the views are still reset to
     * paused at zero.
     */
    public void initPlayInfo(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
        if (voiceInfo != null) {
            getPresenter().initVoiceInfo(voiceInfo, ExtractorPlayView.class.getSimpleName());
        }
        initializeViews();
    }

    /**
     * Maps milliseconds to a 0–100 slider percentage with integer division. An endTime of 0
     * becomes 1 to avoid dividing by zero. For example, 30000 of 120000 gives 25, and 130000 of
     * 120000 gives 108, which is capped to 100.
     */
    public void setPlayProgress(long progress) {
        long endTime = getPresenter().getEndTime();
        if (endTime == 0) {
            endTime = 1;
        }
        long value = progress * 100 / endTime;
        value = value < 100 ? value : 100;
        slider.setValue(value);
        currentTimeView.setText(DataUtils.millsToHms2(progress));
        progressListener.setProgress(progress);
    }

    /**
     * The reverse of setPlayProgress. With value 25 and an end time of 120000, time = 30000. Only
     * user drags seek, so the programmatic setValue in setPlayProgress does not loop back.
     */
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            int time = (int) (value * getPresenter().getEndTime() / 100);
            getPresenter().setPlayPosition(time);
        }
    }

    /**
     * Records the choice in voiceInfo as 1 or 0, then starts or stops noise reduction in the
     * presenter.
     */
    @Override
    public void noiseReduction(boolean enabled) {
        if (voiceInfo != null) {
            voiceInfo.setIsNoiseReduction(enabled ? 1 : 0);
        }
        if (enabled) {
            getPresenter().noiseReduction();
        } else {
            getPresenter().noiseReductionStop();
        }
    }

    /**
     * Only stores the flag in voiceInfo. Nothing here passes it to the presenter.
     */
    @Override
    public void skipSilenceEnable(boolean enabled) {
        if (voiceInfo != null) {
            voiceInfo.setIsSkip(enabled ? 1 : 0);
        }
    }

    /**
     * Stores the speed so importVoiceInfoSuccess can re-apply it, then applies it immediately.
     */
    @Override
    public void speedChange(float speed) {
        if (voiceInfo != null) {
            voiceInfo.setSpeed(speed);
        }
        getPresenter().setSpeed(speed);
    }

    /**
     * Host callbacks: progress in milliseconds, the new playStatus value, and speaker switch
     * changes.
     */
    public interface ProgressListener {
        void setProgress(long time);

        void changePlayStatus(int status);

        void setSpeaker(boolean isSpeaker, boolean isRefresh);
    }
}
