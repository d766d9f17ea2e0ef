/*
 * Bottom-sheet fragment that plays one recording, showing its title, length, a recorded-time
 * label, a waveform with a play position, and play, skip and setting buttons. It does not own the
 * player. setData takes the recording and the list item view whose AudioPlayItemView does the
 * playing. This fragment registers as that view's listener to get start, stop, finish and progress
 * events. setData must run before the view is created, because initData fills the views only when
 * both the recording and the player view are set.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.audioplay.IAudioPlayItemContract;
import com.bravotor.vrd.widget.main.MainListItemView;
import com.bravotor.vrd.widget.waveview.CommonWaveView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

import java.util.Date;

public class AudioPlayDialog extends BottomSheetDialogFragment implements View.OnClickListener, CommonWaveView.AudioWaveListener, IAudioPlayItemContract.IAudioPlayItemView, PlaySettingDialog.ListenerCallback {

    public static final String TAG = "AudioPlayDialog";
    public View contentView;
    public AudioPlayItemView audioPlayItemView;
    public MaterialButton playSettingButton;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvLong;
    public WaveViewContainer waveViewContainer;
    public TextView playTimeText;
    public MaterialButton playButton;
    public MaterialButton backButton;
    public MaterialButton forwardButton;

    /**
     * Taken from the dialog in onCreateDialog, which runs before onCreateView. It is used to lock
     * sheet dragging while the waveform is touched.
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    public VoiceInfo voiceInfo;
    public PlaySettingDialog playSettingDialog;
    public MainListItemView mainListItemView;

    public AudioPlayDialog() {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
        LogUtil.d(TAG, "onCreate");
    }

    @Override public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 获取 BottomSheetDialog 并设置属性
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        behavior = dialog.getBehavior();
        // Opens the sheet fully expanded rather than at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_audio_play, container, false);

        // The order matters: initData writes to the views that initView found, and only then does
        // setListener start taking player callbacks.
        initView();

        initData();

        setListener();

        return contentView;
    }

    private void setListener() {
        if (audioPlayItemView != null) {
            audioPlayItemView.setAudioPlayListener(this);
        }
    }

    private void initView() {
        LogUtil.d(TAG, "initView");

        playSettingButton = contentView.findViewById(R.id.iv_play_setting);
        tvName = contentView.findViewById(R.id.tv_name);
        tvTime = contentView.findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_time);
        tvLong = contentView.findViewById(R.id.tv_long);

        waveViewContainer = contentView.findViewById(R.id.play_wave_view);
        playTimeText = contentView.findViewById(R.id.tv_play_time);
        playButton = contentView.findViewById(R.id.iv_play);
        backButton = contentView.findViewById(R.id.iv_back);
        forwardButton = contentView.findViewById(R.id.iv_forward);
        playSettingButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    private void initData() {
        LogUtil.d(TAG, "initData");

          // Both are set by setData; without them the views keep their layout defaults.
          if (voiceInfo != null && audioPlayItemView != null) {
            tvName.setText(voiceInfo.getTitle());
            tvLong.setText(DataUtils.millsToHms2(voiceInfo.getRecordSeconds()));

            Long time = voiceInfo.getTime();
            Date recordDate = new Date(time);
            String dateToWeek = DataUtils.dateToWeek(DataUtils.longToDate(time), Constants.getWeek());
            // A recording from today shows clock time such as 14:05. One from earlier in the
            // current week shows the weekday string, and anything older shows the full date.
            if (DataUtils.isToday(time)) {
                tvTime.setText(DataUtils.convertMillisTime(time, "HH:mm"));
            } else if (DataUtils.isSameWeekWithToday(recordDate)) {
                tvTime.setText(dateToWeek);
            } else {
                //返回2019-01-01格式
                tvTime.setText(DataUtils.convertMillisTime(time, "yyyy-MM-dd"));
            }

            playTimeText.setText(DataUtils.millsToHms2(audioPlayItemView.getPlayProcess()));

            // Play status 1 is treated as playing and shows the pause icon; any other status shows
            // the start icon.
            if (audioPlayItemView.getPlayStatus() == 1) {
                playButton.setIconResource(R.drawable.ic_play_pause_b);
            } else {
                playButton.setIconResource(R.drawable.ic_play_start_b);
            }
              // Rebuilds the waveform first, then sets its position so the cursor lands on the
              // newly loaded wave.
              updateAudio();
            waveViewContainer.setProcess(audioPlayItemView.getPlayProcess());
        }
    }

    @Override public void dragToSpecifyPosition(int position) {
        if (audioPlayItemView != null) {
            audioPlayItemView.setAudioPlayProcess(position);
        }
    }

    @Override public void onTouching(boolean isTouching) {
        // While a finger is on the waveform the sheet cannot be dragged, so the gesture moves the
        // wave position instead of the sheet.
        behavior.setDraggable(!isTouching);
    }

    //设置播放结束后位置需要回到第一帧
    @Override public void setPlayPositionBack() {
        if (audioPlayItemView != null) {
            // Reads the position back from the player view, then syncs both the text and the
            // waveform to it.
            long playProcess = audioPlayItemView.getPlayProcess();
            if (playTimeText != null) {
                playTimeText.setText(DataUtils.millsToHms2(playProcess));
            }
            if (waveViewContainer != null) {
                waveViewContainer.setProcess(playProcess);
            }
        }
    }

    public void updateAudio() {
        if (waveViewContainer != null && voiceInfo != null) {
            // Releases the previous wave before reloading it from the recording's file path and
            // the presenter's end time, which is cut to int.
            waveViewContainer.release();
            waveViewContainer.setListener(this);
            int audioDuration = (int) audioPlayItemView.getPresenter().getEndTime();
            waveViewContainer.initFileDuration(audioDuration, voiceInfo.getFilePath());
            // The waveform takes touch only while the status is 2, which onClick treats as paused.
            // onPlayStart and onPlayStopped switch this later.
            waveViewContainer.setTouchable(audioPlayItemView.getPlayStatus() == 2);
        }
    }

    public final void updatePlayIcon(boolean isPlay) {
        if (isPlay) {
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_play_pause_b));
        } else {
            playButton.setIcon(getResources().getDrawable(R.drawable.ic_play_start_b));
        }
    }

    @Override public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_play) {//播放停止
            if (audioPlayItemView != null) {
                int status = audioPlayItemView.getPlayStatus();
                // Status 1 pauses and status 2 resumes, with the icon switched first; any other
                // status ignores the tap.
                switch (status) {
                    case 1:
                        updatePlayIcon(false);
                        audioPlayItemView.pauseAudio();
                        break;
                    case 2:
                        updatePlayIcon(true);
                        audioPlayItemView.resumeAudio();
                        break;
                }
            }
        } else if (viewId == R.id.iv_back) {//快退
            if (audioPlayItemView != null) {
                // Skips back or forward by a fixed 5000 of the player's position units.
                audioPlayItemView.seekBack(5000L);
            }
        } else if (viewId == R.id.iv_forward) {//快进
            if (audioPlayItemView != null) {
                audioPlayItemView.seekForward(5000L);
            }
        } else if (viewId == R.id.iv_play_setting) {
            // The setting dialog is created once and reused. Each tap re-inits it with the current
            // recording and list item view and registers this fragment for its callbacks again.
            if (playSettingDialog == null) {
                playSettingDialog = new PlaySettingDialog(getContext());
            }
            playSettingDialog.setListenerCallBack(this);
            playSettingDialog.init(voiceInfo, "DIALOG", mainListItemView);
            playSettingDialog.show();
        }
    }

    //变速倍数
    @Override public void speedChange(float speed) {

    }

    //播放时间进度
    @Override public void callCurrentTime(long time) {
        // A time reported here updates the label and is also pushed into the player view.
        // onPlayProgress, by contrast, only updates the display.
        if (playTimeText != null) {
            playTimeText.setText(DataUtils.millsToHms2(time));
        }
        if (audioPlayItemView != null) {
            audioPlayItemView.setPlayProgress(time);
        }
    }

    //语音播放进度
    @Override public void onPlayProgress(long progress) {
        if (playTimeText != null) {
            playTimeText.setText(DataUtils.millsToHms2(progress));
        }
        if (waveViewContainer != null) {
            waveViewContainer.setProcess(progress);
        }
    }

    //是否是循环播放
    @Override public void loopEnable(boolean enable) {

    }

    //降噪 暂无
    @Override public void noiseReduction(boolean enable) {
    }

    //录音文件信息更新
    @Override public void updateVoiceInfo(VoiceInfo voiceInfo) {

    }

    //外导成功
    @Override public void importVoiceInfoSuccess() {

    }

    @Override public void onPlayStart() {
        // Playing shows the pause icon and locks the waveform so it cannot be dragged during
        // playback.
        playButton.setIconResource(R.drawable.ic_play_pause_b);
        LogUtil.i("onPlaying", "onPlayStart==  " + TAG);
        if (waveViewContainer != null) {
            waveViewContainer.setTouchable(false);
        }
    }

    @Override public void onPlayStopped() {
        LogUtil.i("onPlaying", "onPlayStopped==  " + TAG);
        updatePlayIcon(false);
        if (waveViewContainer != null) {
            waveViewContainer.setTouchable(true);
        }
    }

    @Override public void onPlayFinished() {
        LogUtil.i("onPlaying", "onPlayFinished==  " + TAG);
        // A looping recording, where getIsLoop is 1, keeps the pause icon when it finishes.
        // Otherwise, or when no recording is set, the start icon comes back.
        if (voiceInfo == null || voiceInfo.getIsLoop() != 1) {
            updatePlayIcon(false);
        }
    }

    @Override public void onPlayFailed() {
        updatePlayIcon(false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (waveViewContainer != null) {
            // Destroys the waveform, then detaches this fragment from the player view and drops
            // the reference, so later playback events no longer reach it.
            waveViewContainer.destroy();
        }
        if (audioPlayItemView != null) {
            audioPlayItemView.setAudioPlayListener(null);
            audioPlayItemView = null;
        }
    }

    public void setData(VoiceInfo voiceInfo, MainListItemView mainListItemView) {
        if (this.voiceInfo != null) {
            this.voiceInfo.getId();
            voiceInfo.getId();
        }
        this.voiceInfo = voiceInfo;
        this.mainListItemView = mainListItemView;
        if (mainListItemView != null) {
            // The player view comes from the list item. With a null list item, the previous player
            // view is kept.
            audioPlayItemView = mainListItemView.getAudioPlayItemView();
        }
        LogUtil.d(TAG, "setData");
    }
}
