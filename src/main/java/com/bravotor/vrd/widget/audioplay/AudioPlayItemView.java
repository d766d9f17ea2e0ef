/*
 * Shows and drives playback for one recording in a list item. Button taps become typed ItemType
 * events for a caller's callback, and the play button toggles the presenter between pause and
 * resume. The presenter's callbacks update the play icon, the slider percentage, the time labels
 * and a playback notification. Each callback first forwards to the optional audioPlayListener. The
 * playStatus and lastPlayProcess fields are shared by all of these paths, and initWidget must run
 * before initData2 because initData2 attaches listeners to the views that initWidget looks up.
 */
package com.bravotor.vrd.widget.audioplay;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.view.BaseRelativeLayout;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;
import com.bravotor.vrd.widget.main.MainListItemView;

/**
 *
 *  薄层 实现类
 *
 * */
public class AudioPlayItemView extends BaseRelativeLayout<IAudioPlayItemContract.IAudioPlayItemPresenter>
        implements IAudioPlayItemContract.IAudioPlayItemView, View.OnClickListener, Slider.OnChangeListener {

    /**
     * Used by initializeViews to put the slider back at its start.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * 播放状态，默认全部为未播放
     *
     * @value ItemPlayStatus
     */
    public int playStatus = ItemPlayStatus.TYPE_PAUSE;

    /**
     * Position in ms at the last notification sync, which onPlayProgress uses to limit
     * notification updates to moves of at least 1000 ms.
     */
    public long lastPlayProcess = 0;

    /**
     * The play button's report in onClick tests the raw value 2, which is TYPE_PAUSE.
     */
    public interface ItemPlayStatus {
        int TYPE_PLAY = 1;
        int TYPE_PAUSE = 2;
    }

    /**
     * Codes sent as the first argument of OnClickListener.onClick; this view's own buttons send
     * only PLAY_SETTING, PLAY_DIALOG, PLAY_EXTRACTOR and AI_SUMMARY.
     */
    public interface ItemType {
        // 分享
        int TYPE_SHARE = 1;
        // 播放设置
        int TYPE_PLAY_SETTING = 2;
        // 放大播放
        int TYPE_PLAY_DIALOG = 3;
        // 更多功能
        int TYPE_FUN_MORE = 4;
        // 长按
        int TYPE_ITEM_LONG_CLICK = 5;
        // 点击
        int TYPE_ITEM_CHECK = 6;
        // 更新icon
        int TYPE_ITEM_CHANGE_ICON = 7;
        // 删除
        int TYPE_VOICE_DELETE = 8;
        // 取消删除
        int TYPE_VOICE_RESTORE = 9;
        // 提取
        int TYPE_PLAY_EXTRACTOR = 10;
        // 剪切分割
        int TYPE_SPLIT_CUT = 11;
        //开始提取 文件开始提取，UI显示用
        int TYPE_VOICE_START = 12;
        //取消提取 文件全部提取后，UI显示用
        int TYPE_VOICE_UN_START = 13;
        //AI摘要
        int TYPE_AI_SUMMARY = 14;
    }


    /**
     * These view fields stay null until initWidget has run.
     */
    public TextView startTimeView, currentTimeView, endTimeView, mExTractorEndTime;
    public ImageView backButton, forwardButton;
    public Slider slider;
    public MaterialButton playSettingButton, extractorButton, cutSplitButton, playLargeButton, playButton;
    public LinearLayout extractorTimeLayout;

    // 点击回调
    public OnClickListener itemClickListener;
    /**
     * Optional second receiver of presenter events, called before this view updates its own UI.
     */
    public IAudioPlayItemContract.IAudioPlayItemView audioPlayListener;

    // 当前信息
    public VoiceInfo voiceInfo;
    /**
     * Handed back unchanged through OnClickListener.onClick.
     */
    public MainListItemView listItemView;

    public interface OnClickListener {
        /**
         * @param type {@link ItemType}
         * @param voice
         * @param itemView 处理UI如果在itemView 内部实现ui变动，最好传入itemView，减少数据刷新
         * @param info
         */
        void onClick(int type, VoiceInfo voice, MainListItemView itemView, ItemInfo info);
    }

    /**
     * Has no members, and onItemClick always passes null where one is expected.
     */
    public class ItemInfo {
    }

    public AudioPlayItemView(Context context) {
        this(context, null);
    }

    public AudioPlayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_audio_play_item;
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        // getPresenter below does not read this instance back; it resolves one through
        // getAudioPlayPresenter(this) on each call.
        return new AudioPlayItemPresenter(context);
    }

    @Override
    public IAudioPlayItemContract.IAudioPlayItemPresenter getPresenter() {
        return AudioPlayItemPresenter.getAudioPlayPresenter(this);
    }

    @Override
    public final void initData2() {
        // Starting as paused means the first play tap goes through resumeAudio.
        playStatus = ItemPlayStatus.TYPE_PAUSE;
        playSettingButton.setOnClickListener(this);
        extractorButton.setOnClickListener(this);
        cutSplitButton.setOnClickListener(this);
        playLargeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        slider.addOnChangeListener(this);
    }

    @Override
    public final void initWidget() {
        startTimeView = findViewById(R.id.start_time);
        currentTimeView = findViewById(R.id.current_time);
        endTimeView = findViewById(R.id.end_time);
        backButton = findViewById(R.id.iv_back);
        forwardButton = findViewById(R.id.iv_forward);
        mExTractorEndTime = findViewById(R.id.extractor_end_time);
        slider = findViewById(R.id.slider);
        playSettingButton = findViewById(R.id.iv_play_setting);
        extractorButton = findViewById(R.id.iv_extractor);
        cutSplitButton = findViewById(R.id.iv_cut_split);
        playLargeButton = findViewById(R.id.iv_play_large);
        playButton = findViewById(R.id.iv_play);
        extractorTimeLayout = findViewById(R.id.ly_extractor_time);
        extractorButton.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_extractor));
        // The cut/split button shows the AI summary icon, which matches onClick sending
        // TYPE_AI_SUMMARY for iv_cut_split.
        cutSplitButton.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_ai_summary));
    }

    public void setAudioPlayListener(IAudioPlayItemContract.IAudioPlayItemView view) {
        audioPlayListener = view;
    }

    public void initPlayInfo(VoiceInfo fileVoiceInfo, OnClickListener callback, MainListItemView itemView) {
        itemClickListener = callback;
        voiceInfo = fileVoiceInfo;
        listItemView = itemView;
        // The presenter call is posted to run on a later pass of the UI thread, after the three
        // fields above are set.
        this.post(() -> getPresenter().initVoiceInfo(fileVoiceInfo, AudioPlayItemView.class.getSimpleName()));

    }

    /**
     * The callback always gets a null ItemInfo, and a null or empty logTag skips the report.
     */
    public void onItemClick(int type, String logTag) {
        if (itemClickListener != null) {
            itemClickListener.onClick(type, voiceInfo, listItemView, null);
        }
        if (!TextUtils.isEmpty(logTag)) {
            LogReportUtils.getInstance().report(logTag, null, null);
        }

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_play_setting) {
            onItemClick(ItemType.TYPE_PLAY_SETTING, "click_play_setting");

        } else if (id == R.id.iv_cut_split) {
            onItemClick(ItemType.TYPE_AI_SUMMARY, "gemini_click");

        } else if (id == R.id.iv_play_large) {
            onItemClick(ItemType.TYPE_PLAY_DIALOG, "click_expand_play");

        } else if (id == R.id.iv_play) {
            // Logged before changePlayStatus flips the state, so "play" means this tap is about to
            // start playback.
            LogReportUtils.getInstance().report("click_list_start_or_pause", "play_status", this.playStatus == 2 ? "play" : "pause");

            changePlayStatus();

        } else if (id == R.id.iv_extractor) {
            onItemClick(ItemType.TYPE_PLAY_EXTRACTOR, "click_extractor");
        }
    }


    @Override
    public void importVoiceInfoSuccess() {
        if (audioPlayListener != null) {
            audioPlayListener.importVoiceInfoSuccess();
        }
        // Both end labels show the presenter's total length once the file is imported.
        endTimeView.setText(DataUtils.millsToHms(getPresenter().getEndTime()));
        mExTractorEndTime.setText(DataUtils.millsToHms(getPresenter().getEndTime()));
        if (voiceInfo != null) {
            // Applies the recording's stored speed to the newly imported audio.
            getPresenter().setSpeed(voiceInfo.getSpeed());
        }
    }

    /**
     * Keeps playStatus and the play button icon in step.
     */
    private void setPlayStatus(boolean isPlaying) {
        if (isPlaying) {
            playStatus = ItemPlayStatus.TYPE_PLAY;
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_play_pause));
        } else {
            playStatus = ItemPlayStatus.TYPE_PAUSE;
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_play_start));
        }
    }

    public void initializeViews() {
        playStatus = ItemPlayStatus.TYPE_PAUSE;
        playButton.setIcon(getResources().getDrawable(R.drawable.ic_play_start));
        // Resets the view to a paused state at position zero without touching the presenter.
        startTimeView.setText("00:00.00");
        currentTimeView.setText("00:00.00");
        slider.setValue(ZERO_VALUE);
    }


    /**
     * Hides the AI summary, enlarge and extractor buttons and the start and end labels, while
     * hideMain hides a different set: the seek arrows, the extractor time row and the current
     * time.
     */
    public void hideExtractor() {
        cutSplitButton.setVisibility(GONE);
        playLargeButton.setVisibility(GONE);
        extractorButton.setVisibility(GONE);
        startTimeView.setVisibility(GONE);
        endTimeView.setVisibility(GONE);
    }

    public void hideMain() {
        forwardButton.setVisibility(GONE);
        backButton.setVisibility(GONE);
        extractorTimeLayout.setVisibility(GONE);
        currentTimeView.setVisibility(GONE);
    }

    /**
     * slider 滑动范围
     */
    public Rect getSliderProcessRect() {
        // getHitRect fills the slider's bounds in its parent's coordinates.
        Rect rect = new Rect();
        slider.getHitRect(rect);
        return rect;
    }


    @Override
    public void onPlayStart() {
        LogUtil.i("AudioPlayItemView", "onPlayStart");
        if (audioPlayListener != null) {
            audioPlayListener.onPlayStart();
        }
        setPlayStatus(true);
        // The notification is created first, then syncPlayNotification records the position and
        // sends the state.
        MainListItemHelpUtils.getInstance().createNotification();
        syncPlayNotification();
    }

    @Override
    public void onPlayFinished() {
        LogUtil.i("AudioPlayItemView", "onPlayFinished");
        if (audioPlayListener != null) {
            audioPlayListener.onPlayFinished();
        }
        //当前是否为循环播放
        if (voiceInfo != null && voiceInfo.getIsLoop() == 1) {
            // When looping, playback restarts from the beginning and playStatus stays TYPE_PLAY;
            // otherwise the view shows paused.
            getPresenter().start();
        } else {
            setPlayStatus(false);
        }
        syncPlayNotification();
    }

    @Override
    public void onPlayProgress(long progress) {
        if (audioPlayListener != null) {
            audioPlayListener.onPlayProgress(progress);
        }
        setPlayProgress(progress);
        // With lastPlayProcess 5000, progress 5800 skips the sync and 6000 triggers it; because of
        // abs, a backward jump of 1000 ms or more also syncs.
        if (Math.abs(progress - lastPlayProcess) >= 1 * 1000)
            syncPlayNotification();
    }

    @Override
    public void setPlayPositionBack() {
        if (audioPlayListener != null) {
            audioPlayListener.setPlayPositionBack();
        }
        // The slider and labels jump to the presenter's current position, and playback resumes
        // only if the view was playing.
        setPlayProgress(getPlayProcess());
        // 只有播放状态才需要继续播放
        if (playStatus == ItemPlayStatus.TYPE_PLAY) {
            getPresenter().resume();
        }
        syncPlayNotification();
    }


    @Override
    public void onPlayStopped() {
        LogUtil.i("AudioPlayItemView", "onPlayStopped");
        if (audioPlayListener != null) {
            audioPlayListener.onPlayStopped();
        }
        setPlayStatus(false);
        // Stores the stop position but updates the notification through the helper directly
        // instead of sendPlayNotification.
        lastPlayProcess = getPlayProcess();
        MainListItemHelpUtils.getInstance().updatePlayNotification();
    }


    @Override
    public void onPlayFailed() {
        LogUtil.i("AudioPlayItemView", "onPlayFailed");
        if (audioPlayListener != null) {
            audioPlayListener.onPlayFailed();
        }
        setPlayStatus(false);
        syncPlayNotification();
    }

    public final void syncPlayNotification() {
        // Moves the base that onPlayProgress measures its 1000 ms threshold from.
        lastPlayProcess = getPlayProcess();
        getPresenter().sendPlayNotification();
    }

    public void setSpeed(float speed) {
        getPresenter().setSpeed(speed);
    }

    public void setPlayProgress(long currentProgress) {
        long endTime = getPresenter().getEndTime();
        // A zero length becomes 1 to avoid division by zero, so any positive position then clamps
        // to 100.
        endTime = endTime == 0 ? 1 : endTime;
        // Integer percent, e.g. 45000 ms of 180000 gives 4500000 / 180000 = 25, then clamped to
        // the range 0 to 100; the labels show the raw ms.
        long progress = currentProgress * 100 / endTime;
        progress = progress < 100 ? progress : 100;
        progress = progress > 0 ? progress : 0;
        slider.setValue(progress);
        startTimeView.setText(DataUtils.millsToHms2(currentProgress));
        currentTimeView.setText(DataUtils.millsToHms2(currentProgress));
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user drags seek; the setValue calls in setPlayProgress report fromUser false, so
        // they do not seek back.
        if (fromUser) {
            // Turns a percent back into ms, e.g. 25 of 180000 gives 45000, with the cast dropping
            // any fraction.
            int process = (int) (value * getPresenter().getEndTime() / 100);
            getPresenter().setPlayPosition(process);
        }
    }


    public void seekBack(long time) {
        LogUtil.d("AudioPlayItemView", "seekBack");
        getPresenter().seekBack(time);
    }

    public void seekForward(long time) {
        LogUtil.d("AudioPlayItemView", "seekForward");
        getPresenter().seekForward(time);
    }

    public void setAudioPlayProcess(int process) {
        // Passes the ms position straight through with no clamping.
        getPresenter().setPlayPosition(process);

    }

    public void loopEnable(boolean isLoop) {
        if (voiceInfo != null){
            // Read only by onPlayFinished, and does nothing when no recording is bound.
            voiceInfo.setIsLoop(isLoop ? 1 : 0);
        }
    }
    /**
     * 是否开启降噪
     */
    public void noiseReduction(boolean isOn) {
        if (isOn) {
            getPresenter().noiseReduction();
        } else {
            getPresenter().noiseReductionStop();
        }
    }
    public long getPlayProcess() {
        return getPresenter().getPlayProcess();
    }

    public int getPlayStatus() {
        return playStatus;
    }
    public void release() {
        getPresenter().releasePlayManager();
    }

    public void pauseAudio() {
        getPresenter().pause();
    }

    public void resumeAudio() {
        long currentProcess = getPresenter().getPlayProcess();
        // A position of 0, or at or past the end, restarts from the beginning, e.g. 180000 of
        // 180000 calls start; any other position resumes.
        if (currentProcess == 0 || currentProcess >= getPresenter().getEndTime()) {
            getPresenter().start();
        } else {
            getPresenter().resume();
        }
    }

    public void changePlayStatus() {
        // The icon and state flip before the presenter call, so the UI changes at once, and an
        // unknown status is ignored.
        switch (playStatus) {
            case AudioPlayItemView.ItemPlayStatus.TYPE_PLAY:
                setPlayStatus(false);
                pauseAudio();
                break;
            case AudioPlayItemView.ItemPlayStatus.TYPE_PAUSE:
                setPlayStatus(true);
                resumeAudio();
                break;
            default:
        }
    }
    public void initializeViewByPlayPresenter() {
        // Rebuilds the icon and progress from the presenter's actual player state, counting only
        // State.PLAY as playing.
        setPlayStatus(getPresenter().getCurrentState().getValue()
                == HuaweiAudioEditor.State.PLAY.getValue());
        setPlayProgress(getPlayProcess());
    }
}
