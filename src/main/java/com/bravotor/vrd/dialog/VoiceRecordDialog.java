/*
 * Runs one voice recording session in a bottom sheet: it drives RecordService with action strings,
 * replays the paused recording through VoiceRecordPresenter, and turns recorder and playback
 * callbacks into wave-view, label and button updates. A status code (1 recording, 2 paused, 3
 * paused and playing back) read from the presenter is applied by applyRecordingStatus whenever it
 * or the sheet's expand state changes. showRecord comes first and either asks the service to
 * initialise, whose success shows the sheet, or shows it at once for a running recording; onShow
 * then picks a start path. Dismissal releases the receiver, wave view and presenter.
 */
package com.bravotor.vrd.dialog;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.bean.ServiceRecordInfo;
import com.bravotor.recorder.service.RecordService;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.animtor.AnimationListener;
import com.bravotor.util.animtor.ViewAnimator;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.contract.IVoiceRecordContract;
import com.bravotor.vrd.dialog.listener.VoiceRecordDialogListener;
import com.bravotor.vrd.dialog.presenter.VoiceRecordPresenter;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.widget.RecordButton;
import com.bravotor.vrd.widget.waveview.CommonWaveView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as the view for both the recorder (RecordListener) and the presenter (IVoiceRecordView), so
 * recording events and playback events land in the same object and share the wave container, time
 * labels and status buttons.
 */
public class VoiceRecordDialog extends BottomSheetDialog
        implements View.OnClickListener, DialogInterface.OnShowListener, PlaySettingDialog.ListenerCallback,
        DialogInterface.OnDismissListener, RecorderHelper.RecordListener, IVoiceRecordContract.IVoiceRecordView {

    public static final String TAG = "VoiceRecordDialog";
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Mirrors whether the sheet is fully expanded; it is written only in applyExpandState and read
     * by the record button handler and applyRecordingStatus to choose between stop and pause and
     * to decide whether the done button shows.
     */
    private boolean expanded = false;

    private MaterialButton playSettingButton;
    TextView nameText;
    private LinearLayout timeExpandedLayout;
    private TextView longExpandedText;
    private TextView longCollapsedText;

    private TextView recordPartialText;

    private RecordButton recordButton;
    private TextView doneText;

    private ScrollView recordPartialScroll;
    private RelativeLayout titleLayout;
    private LinearLayout playViewsLayout;
    private TextView playTimeText;

    /**
     * Pixel heights are read once in the constructor; the cc toggle and applyExpandState switch
     * the wave container between the expanded and collapsed values and the transcript scroll
     * between 0 and transcriptHeightExpanded.
     */
    private int waveHeightExpanded;
    private int waveHeightCollapsed;
    private int transcriptHeightExpanded;

    /**
     * Non-null only between onShow and a successful unregister in onDismiss.
     */
    private HeadphoneReceiver headphoneReceiver;

    private MaterialButton backButton;
    private MaterialButton playButton;
    private MaterialButton forwardButton;

    private WaveViewContainer waveContainer;
    private RelativeLayout transcriptLayout;
    private LinearLayout ccLayout;
    private ImageView ccImage;

    private TextView createTimeText;
    private int timeHeightCollapsed;

    private final VoiceRecordDialogListener listener;

    /**
     * Main-looper handler used to post the dismiss, the delayed show and transcript text updates
     * onto the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;

    // for sub thread
    private HandlerThread handlerThread;
    /**
     * Always refers to this dialog; assigned in onCreateDialog.
     */
    private VoiceRecordDialog bottomSheetDialog;

    private RelativeLayout recordLayout;
    private VoiceInfo voiceInfo;
    /**
     * Preference key recording whether the live transcript panel was last left open:
     * PRE_RECORD_BOTTOM_TYPE_COLLAPSED (0) or PRE_RECORD_BOTTOM_TYPE_EXPAND (1), written by the cc
     * toggle.
     */
    public static final String PRE_RECORD_BOTTOM_TYPE = "PRE_RECORD_BOTTOM_TYPE";

    /**
     * Set by showRecord only when no recording is running; a non-null value makes onShow and
     * initRecordSuccess treat the session as an existing file rather than a live recording.
     */
    private RecordConfig recordConfig;
    /**
     * The same instance is passed with every RecordService action; its currentTime field carries
     * the wave cursor position for drag actions.
     */
    private final ServiceRecordInfo serviceRecordInfo = new ServiceRecordInfo();

    private boolean changeModeVisible = false;
    private MaterialButton changeModeButton;

    public static final int PRE_RECORD_BOTTOM_TYPE_COLLAPSED = 0;
    public static final int PRE_RECORD_BOTTOM_TYPE_EXPAND = 1;

    private SelectRecordModeDialog selectRecordModeDialog;
    /**
     * Playback settings (speed, noise reduction, loop) copied in by setData, changed by the
     * PlaySettingDialog callbacks, and copied into each VoiceInfo built by initVoiceInfo.
     */
    private final VoiceInfo playVoiceInfo = new VoiceInfo();
    private PlaySettingDialog playSettingDialog;
    private VoiceRecordPresenter presenter;
    /**
     * True while a finger is on the wave view; onPlayProgress ignores playback updates meanwhile
     * so the cursor does not fight the drag.
     */
    private boolean touching = false;
    /**
     * 30 * 1000 ms, that is 30 seconds.
     */
    public static final int RECORD_REAL_TRANSCRIPT_TIME = 30 * 1000;
    private MaterialButton connectHeadphonesButton;

    /**
     * Order matters: the presenter and recorder listener are hooked up first, onCreateDialog
     * configures the sheet behavior, and only then is the layout inflated and its views bound, so
     * the view fields stay null until the end of the constructor.
     */
    public VoiceRecordDialog(@NonNull Context context, VoiceRecordDialogListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        LogUtil.d(TAG, "new VoiceRecordDialog");
        this.listener = listener;

        handlerThread = new HandlerThread(getClass().getName());
        handlerThread.start();
        presenter = new VoiceRecordPresenter(context, this);
        // Routes recorder progress, volume and status callbacks to this dialog.
        RecorderHelper.getInstance().setRecordListener(this);

        waveHeightExpanded = context.getResources().getDimensionPixelSize(R.dimen.dimen_200);
        waveHeightCollapsed = context.getResources().getDimensionPixelSize(R.dimen.dimen_86);
        transcriptHeightExpanded = context.getResources().getDimensionPixelSize(R.dimen.dimen_177);
        timeHeightCollapsed = context.getResources().getDimensionPixelSize(R.dimen.dimen_56);
        context.getResources().getDimensionPixelSize(R.dimen.dimen_201);
        context.getResources().getDimensionPixelSize(R.dimen.dimen_35);
        // Sets the cancel rules, peek height and sheet callbacks before any content view exists.
        onCreateDialog();

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_record, null);
        setContentView(contentView);

        LogUtil.d(TAG, "initView");
        LinearLayout headerLayout = contentView.findViewById(R.id.ll_header);

        playSettingButton = contentView.findViewById(R.id.iv_play_setting);
        nameText = contentView.findViewById(R.id.tv_name);
        timeExpandedLayout = contentView.findViewById(R.id.ll_time_expanded);
        createTimeText = contentView.findViewById(R.id.tv_create_time);
        longExpandedText = contentView.findViewById(R.id.tv_long_expanded);
        longCollapsedText = contentView.findViewById(R.id.tv_long_collapsed);
        titleLayout = contentView.findViewById(R.id.rl_title);
        playViewsLayout = contentView.findViewById(R.id.ll_play_views);
        playTimeText = contentView.findViewById(R.id.tv_play_time);
        recordPartialScroll = contentView.findViewById(R.id.layout_record_partial);
        recordPartialText = contentView.findViewById(R.id.tv_record_partial);


        playButton = contentView.findViewById(R.id.iv_play);
        backButton = contentView.findViewById(R.id.iv_back);
        forwardButton = contentView.findViewById(R.id.iv_forward);


        recordLayout = contentView.findViewById(R.id.rl_record);
        recordButton = contentView.findViewById(R.id.btn_record);
        doneText = contentView.findViewById(R.id.iv_record_done);
        changeModeButton = contentView.findViewById(R.id.mbtn_change_record_mode);
        connectHeadphonesButton = contentView.findViewById(R.id.mbtn_connect_headphones);

        waveContainer = contentView.findViewById(R.id.record_wave_view);
        // Drag, touch and current-time events from the wave view go to waveListener below.
        waveContainer.setListener(waveListener);

        // changeModeVisible still holds its initial false here, so the button starts invisible;
        // showRecord updates it later.
        changeModeButton.setVisibility(changeModeVisible ? VISIBLE : View.INVISIBLE);
        changeModeButton.setOnClickListener(this);


        // Shows the headphone button only if headphones are plugged at creation time;
        // HeadphoneReceiver updates it while the dialog is shown.
        connectHeadphonesButton.setVisibility(DeviceUtils.isHeadphonesPlugged(getContext()) ? VISIBLE : GONE);

        transcriptLayout = contentView.findViewById(R.id.layout_transcript);
        ccLayout = contentView.findViewById(R.id.layout_cc);
        ccImage = contentView.findViewById(R.id.iv_cc);
        nameText.setOnEditorActionListener(new VoiceRecordEditorActionListener(this));
        nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the name is pushed to RecorderHelper as the recording title, so
                // the stored title follows each keystroke rather than only confirmed input.
                RecorderHelper.getInstance().setRecordTitle(s.toString());
            }
        });

        playSettingButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        doneText.setOnClickListener(this);
        ccLayout.setOnClickListener(this);


        playViewsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        playViewsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }

        );
    }


    /**
     * Keeps the given info and copies only its playback settings into playVoiceInfo; a null info
     * clears voiceInfo and leaves the previous settings in place.
     */
    public void setData(VoiceInfo voiceInfo) {
        LogUtil.d(TAG, "setData");
        this.voiceInfo = voiceInfo;
        if (voiceInfo != null) {
            playVoiceInfo.setSpeed(voiceInfo.getSpeed());
            playVoiceInfo.setIsNoiseReduction(voiceInfo.getIsNoiseReduction());
            playVoiceInfo.setIsLoop(voiceInfo.getIsLoop());
        }

    }

    /**
     * Single dispatcher for every clickable view, branching on the view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play_setting) {

            // The settings dialog is created once and reused; it is re-initialised with the
            // current playVoiceInfo each time it opens.
            if (playSettingDialog == null) {
                playSettingDialog = new PlaySettingDialog(getContext());
            }
            playSettingDialog.setListenerCallBack(this);
            playSettingDialog.init(playVoiceInfo, "DIALOG", null);
            playSettingDialog.show();
        }//播放
        else if (view.getId() == R.id.iv_play) {

            // A null presenter, as after dismiss, reads as status 0, which matches neither branch,
            // so the click does nothing.
            int playStatus = presenter != null ? presenter.getRecordingStatus() : 0;
            LogUtil.i("onPlaying", "onPlayClick" + " playStatus = ");
            // 2: recording paused, 3: recording paused and playing back
            if (playStatus == 2) {
                // Starting playback switches the icon to its pause look and moves the status to 3
                // before the play position is set; setPlayPositionBack below then starts or
                // resumes once the position is applied.
                playButton.setIconResource(R.drawable.ic_play_pause_b);

                presenter.setRecordingStatus(3);
                applyRecordingStatus(3);

                // At the end of the recording playback restarts from 0: center 60000 with duration
                // 60000 gives position 0, while center 12000 plays from 12000.
                if (waveContainer.getCenterTime() == waveContainer.getDuration()) {
                    //再次播放时，将进度置为0
                    if (presenter != null)
                        presenter.setPlayPosition(0);
                } else {
                    //再次播放时，设置时间点
                    if (presenter != null)
                        presenter.setPlayPosition(waveContainer.getCenterTime());
                }

            } else if (playStatus == 3) {

                // Stopping playback returns to the paused-recording status 2 and pauses the
                // presenter.
                presenter.setRecordingStatus(2);
                applyRecordingStatus(2);
                if (presenter != null) presenter.pause();

                playButton.setIconResource(R.drawable.ic_play_start_b);
            }
        }
        //后退5秒
        else if (view.getId() == R.id.iv_back) {
            // Seeks back 5000 ms only when the presenter's end time is within 3000 ms of the wave
            // duration; end 60000 and duration 58500 differ by 1500, so the seek runs, while a
            // 4000 ms gap blocks it.
            if (Math.abs(presenter.getEndTime() - waveContainer.getDuration()) < 3 * 1000) {
                if (presenter != null) presenter.seekBack(5 * 1000);
            }
        }
        //前进5秒
        else if (view.getId() == R.id.iv_forward) {
            // Skips the forward seek when the cursor already sits at the end.
            if (waveContainer.getDuration() != waveContainer.getCenterTime()) {
                if (presenter != null) presenter.seekForward(5 * 1000);
            }

        }
        //录音、暂停、再次录音
        else if (view.getId() == R.id.btn_record) {
            if (presenter != null) {
                int recordStatus = presenter.getRecordingStatus();
                // While recording (1), a collapsed sheet treats the button as done and stops
                // through the done button's handler; an expanded sheet asks the service to pause
                // instead.
                if (recordStatus == 1) {
                    if (!expanded) {
                        doneText.performClick();
                    } else {
                        LogUtil.d(TAG, "pauseRecord");
                        RecordService.startService(getContext(),
                                "com.bravotor.voicerecord.RecordService.RECORD_ACTION_PAUSE", null,
                                serviceRecordInfo);
                        LogReportUtils.getInstance().report("click_pause_recording", "", "");
                    }
                } else if (recordStatus == 2) {
                    LogUtil.d(TAG, "resumeRecord");
                    RecordService.startService(getContext(),
                            "com.bravotor.voicerecord.RecordService.RECORD_ACTION_RESUME", null,
                            serviceRecordInfo);
                    LogReportUtils.getInstance().report("click_resume_recording", "", "");
                } else if (recordStatus == 3) {
                    // During playback (3) the record button only logs; applyRecordingStatus also
                    // disables it in this state.
                    LogUtil.i(TAG, "onBtnRecordClick===RECORDING_PAUSE_PLAYING");
                }
            }
        }
        //停止录音
        else if (view.getId() == R.id.iv_record_done) {
            // The listener hears of completion before the stop action is sent; the dialog itself
            // is dismissed later in onRecordStopSuccess.
            if (listener != null) listener.onRecordDone();
            stopRecord();//关闭录音
        }
        //切换录音模式
        else if (view.getId() == R.id.mbtn_change_record_mode) {
            onShowSelectRecodeModeBottomSheet();
        }
        //展开关闭字幕
        else if (view.getId() == R.id.layout_cc) {
            // Toggles the live transcript panel. Hiding it shrinks the transcript scroll from
            // transcriptHeightExpanded to 0, grows the wave from the collapsed to the expanded
            // height and fades in the play time text over 300 ms, and sets the scroll GONE only at
            // the end, so the visibility test still reads VISIBLE during the animation.
            if (recordPartialScroll.getVisibility() == VISIBLE) {
                ccImage.setImageResource(R.drawable.ic_cc_h_right);
                ViewGroup.LayoutParams layoutParams = transcriptLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                transcriptLayout.setLayoutParams(layoutParams);
                // Remembers the closed panel under PRE_RECORD_BOTTOM_TYPE.
                SharedPreferencesUtils.putInt(getContext(), PRE_RECORD_BOTTOM_TYPE, PRE_RECORD_BOTTOM_TYPE_COLLAPSED);
                waveContainer.setIsDrawTimeLine(true);
                ViewAnimator.animate(recordPartialScroll)
                        .height(transcriptHeightExpanded, 0)
                        .alpha(1, 0)
                        .andAnimate(waveContainer)
                        .height(waveHeightCollapsed, waveHeightExpanded)
                        .andAnimate(playTimeText)
                        .height(0, timeHeightCollapsed)
                        .alpha(0, 1)
                        .duration(300)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                            }
                        })
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                recordPartialScroll.setVisibility(GONE);
                            }
                        }).start();

            } else {
                // Showing runs the reverse animation and makes the scroll VISIBLE at its start, so
                // the next tap takes the hide branch even before the animation ends.
                ccImage.setImageResource(R.drawable.ic_cc_top);
                ViewGroup.LayoutParams layoutParams = transcriptLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                transcriptLayout.setLayoutParams(layoutParams);
                SharedPreferencesUtils.putInt(getContext(), PRE_RECORD_BOTTOM_TYPE, PRE_RECORD_BOTTOM_TYPE_EXPAND);
                waveContainer.setIsDrawTimeLine(false);
                ViewAnimator.animate(recordPartialScroll)
                        .height(0, transcriptHeightExpanded)
                        .alpha(0, 1)
                        .andAnimate(waveContainer)
                        .height(waveHeightExpanded, waveHeightCollapsed)
                        .andAnimate(playTimeText)
                        .height(timeHeightCollapsed, 0)
                        .alpha(1, 0)
                        .duration(300)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                recordPartialScroll.setVisibility(VISIBLE);
                            }
                        })
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                            }
                        }).start();
            }
        }
    }

    /**
     * Configures this dialog's own bottom-sheet behavior rather than creating a new dialog: not
     * cancelable by back or outside touch, peek height from dimen_300, not hideable, starting
     * collapsed; it then registers the slide and state callbacks plus the show and dismiss
     * listeners.
     */
    public Dialog onCreateDialog() {
        LogUtil.d(TAG, "onCreateDialog");
        bottomSheetDialog = this;
        setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        behavior = bottomSheetDialog.getBehavior();
        behavior.setPeekHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_300));
        behavior.setFitToContents(true);
        // is enable hide bottom sheet dialog
        behavior.setHideable(false);
        // set default state is STATE_COLLAPSED
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int peekHeight = behavior.getPeekHeight();
                // Darkens the window background as the sheet rises above its peek. With peek 300
                // px, sheet height 1000 px and slideOffset 0.8, p is 0.3, slip is 1 − (0.3 + 0.2)
                // = 0.5 and alpha is 127; a negative slip is clamped to alpha 0. Nothing changes
                // while no activity is set.
                if (slideOffset > 0) {
                    float p = (float) peekHeight / bottomSheet.getHeight();
                    float slip = (1 - (p + (1 - slideOffset)));
                    int alpha = (int) (Math.max(0f, slip) * 255);
                    int color = Color.argb(alpha, 0, 0, 0);
                    if (activity != null) {
                        ColorDrawable dimColor = new ColorDrawable(color);
                        getWindow().setBackgroundDrawable(dimColor);
                    }
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed and expanded states re-lay out the sheet through applyExpandState.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //半展开
                    applyExpandState(false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    //展开
                    applyExpandState(true);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding the sheet reports the recording as done to the listener before dismissing.
                    if (listener != null) listener.onRecordDone();
                    dismiss();
                }
            }
        });
        bottomSheetDialog.setOnShowListener(this);
        bottomSheetDialog.setOnDismissListener(this);
        return bottomSheetDialog;
    }


    /**
     * Records the expand state and shows the play settings and the full time row only when
     * expanded. The wave gets the tall height with a time line only when expanded and the
     * transcript panel is hidden. The current recording status is then reapplied because button
     * visibility depends on expanded.
     */
    private void applyExpandState(boolean expend) {
        expanded = expend;
        playSettingButton.setVisibility(expend ? VISIBLE : GONE);

        timeExpandedLayout.setVisibility(expend ? VISIBLE : GONE);
        longCollapsedText.setVisibility(expend ? GONE : VISIBLE);
        boolean showTimeLine = !(recordPartialScroll.getVisibility() == VISIBLE) && expend;

        ViewGroup.LayoutParams layoutParams = waveContainer.getLayoutParams();
        layoutParams.height = showTimeLine ? waveHeightExpanded : waveHeightCollapsed;
        waveContainer.setLayoutParams(layoutParams);
        waveContainer.setIsDrawTimeLine(showTimeLine);
        if (presenter != null) {
            int recordingStatus = presenter.getRecordingStatus();
            applyRecordingStatus(recordingStatus);
        }
    }

    /**
     * Maps a status code to button states. The defaults (playback off, recording on) hold for
     * codes outside 1 to 3, such as 0. Status 1 pauses any playback and locks the wave; 2 unlocks
     * the wave for dragging and enables both playback and recording; 3 enables playback only and
     * locks the wave. Disabled playback controls are dimmed to alpha 0.4.
     */
    private void applyRecordingStatus(int recordingStatus) {

        boolean hasPlay = false;//纯播放
        boolean hasRecord = true;//纯录音
        switch (recordingStatus) {
            case 1://录音中
                if (presenter != null) presenter.pause();
                // While recording, done shows only on the expanded sheet; when collapsed, the
                // record button itself acts as done.
                doneText.setVisibility(expanded ? VISIBLE : GONE);
                waveContainer.setTouchable(false);
                break;
            case 2://暂停录音
                doneText.setVisibility(View.VISIBLE);
                playTimeText.setVisibility(View.VISIBLE);
                waveContainer.setTouchable(true);
                hasPlay = true;
                hasRecord = true;
                break;
            case 3://暂停录音并回放
                doneText.setVisibility(View.VISIBLE);
                playTimeText.setVisibility(View.VISIBLE);
                waveContainer.setTouchable(false);
                hasPlay = true;
                hasRecord = false;
                break;
        }

        recordButton.setCurrentStatus(recordingStatus, expanded);
        recordButton.setEnabled(hasRecord);
        backButton.setEnabled(hasPlay);
        forwardButton.setEnabled(hasPlay);
        playButton.setEnabled(hasPlay);
        backButton.setAlpha(hasPlay ? 1.0f : 0.4f);
        forwardButton.setAlpha(hasPlay ? 1.0f : 0.4f);
        playButton.setAlpha(hasPlay ? 1.0f : 0.4f);
        playSettingButton.setEnabled(hasPlay);
        playSettingButton.setAlpha(hasPlay ? 1.0f : 0.4f);

        // The label reads resume when the cursor is at or beyond the end, and the replace text
        // when it is earlier, as with center 30000 of duration 60000.
        recordButton.setButtonText(waveContainer.getCenterTime() >= waveContainer.getDuration() ?
                getContext().getResources().getString(R.string.record_btn_resume)
                : getContext().getResources().getString(R.string.record_btn_replace));
    }

    /**
     * Aligns the presenter's play position with the wave cursor; importVoiceInfoSuccess calls it
     * once the presenter reports a successful import.
     */
    public void initAudioInfo() {
        LogUtil.d(TAG, "initAudioInfo");
        if (presenter != null)
            presenter.setPlayPosition(waveContainer.getCenterTime());
    }

    @Override
    public void importVoiceInfoSuccess() {
        initAudioInfo();
    }

    /**
     * Builds a fresh VoiceInfo for the given file that carries the current playback settings, and
     * hands it to the presenter; used whenever a paused recording or an existing file becomes
     * playable.
     */
    private void initVoiceInfo(String filePath) {
        VoiceInfo info = new VoiceInfo();
        info.setFilePath(filePath);
        info.setIsLoop(playVoiceInfo.getIsLoop());
        info.setIsNoiseReduction(playVoiceInfo.getIsNoiseReduction());
        info.setSpeed(playVoiceInfo.getSpeed());
        if (presenter != null) presenter.initVoiceInfo(info);
    }

    /**
     * Skipped before the wave view exists and while drawing is paused by
     * onActivityLifeChange("onPause"). The full and short formats go to the expanded and collapsed
     * labels.
     */
    public void setTotalRecordTime(int milliseconds) {
        if (waveContainer == null || waveContainer.getPauseDrawFlag()) return;
        longExpandedText.setText(DataUtils.millsToHms(milliseconds));
        longCollapsedText.setText(DataUtils.millsToHms2(milliseconds));

    }

    /**
     * Entry point before the sheet appears. With no recording running it stores the config and
     * asks the service to initialise, and the sheet is then shown from initRecordSuccess. With a
     * recording running it shows at once and onShow restores that session.
     */
    public void showRecord(RecordConfig recordConfig, Activity activity, boolean changeModeVisible) {
        this.changeModeVisible = changeModeVisible;
        if (changeModeButton != null)
            changeModeButton.setVisibility(changeModeVisible ? VISIBLE : View.INVISIBLE);
        this.activity = activity;
        try {
            // A failure here is logged and ignored so that showing continues.
            SettingUtils.getScreenStatus(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!RecorderHelper.getInstance().isInRecording()) {
            this.recordConfig = recordConfig;
            RecordService.startService(getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_INIT",
                    recordConfig, serviceRecordInfo);
        } else {
            show();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        LogUtil.d(TAG, "stopRecord");
        RecordService.startService(getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_STOP", null,
                serviceRecordInfo);

    }

    /**
     * Registers a fresh HeadphoneReceiver on every show, which onDismiss unregisters. One of three
     * paths follows: a stored recordConfig opens that file expanded with its duration, date and
     * title; a running recording reopens expanded and restores its status; otherwise the sheet
     * starts collapsed with a short wave and sends the start action. In every case the title and
     * wave fade in over 300 ms after 100 ms.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        LogUtil.d(TAG, "onShow");
        headphoneReceiver = new HeadphoneReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        try {
            getContext().registerReceiver(headphoneReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesUtils.getInt(getContext(), PRE_RECORD_BOTTOM_TYPE, -1);
        if (recordConfig != null) {
            // The duration is read from the file itself, so the wave, both long labels and the
            // play time all start at the full length.
            long recordDuration = FileUtils.getDuration(recordConfig.getFilePath());
            String shortTime = DataUtils.millsToHms2(recordDuration);
            longExpandedText.setText(DataUtils.millsToHms(recordDuration));
            longCollapsedText.setText(shortTime);
            waveContainer.setDuration((int) recordDuration);
            playTimeText.setText(DataUtils.millsToHms2(recordDuration));
            createTimeText.setText(DataUtils.getStanderDateFormat(recordConfig.getFileCreateTime(),
                    Constants.getWeek()));
            nameText.setText(recordConfig.getRecordTitle());
            initVoiceInfo(recordConfig.getFilePath());
            if (presenter != null) presenter.deleteTTSCache(recordConfig.getFilePath());

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (RecorderHelper.getInstance().isInRecording()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            createTimeText.setText(DataUtils.getStanderDateFormat(RecorderHelper.getInstance().getFileCreateTime(),
                    Constants.getWeek()));
            nameText.setText(RecorderHelper.getInstance().getRecordTitle());
            int recordingStatus = RecorderHelper.getInstance().getRecordingStatus();
            applyRecordingStatus(recordingStatus);
            // recording paused
            if (recordingStatus == 2) {

                initVoiceInfo(RecorderHelper.getInstance().getFilePath());
            }
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // A new recording starts with the short wave and no time line, matching the collapsed
            // sheet.
            ViewGroup.LayoutParams layoutParams = waveContainer.getLayoutParams();
            layoutParams.height = waveHeightCollapsed;
            waveContainer.setLayoutParams(layoutParams);
            waveContainer.setIsDrawTimeLine(false);
            nameText.setText(RecorderHelper.getInstance().getRecordTitle());
            LogUtil.d(TAG, "startRecord");
            RecordService.startService(getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_START",
                    null, serviceRecordInfo);
            createTimeText.setText(DataUtils.getStanderDateFormat(RecorderHelper.getInstance().getFileCreateTime(),
                    Constants.getWeek()));
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(titleLayout, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.setStartDelay(100);
        alpha.start();

        ObjectAnimator alphaWave = ObjectAnimator.ofFloat(waveContainer, "alpha", 0f, 1f);
        alphaWave.setDuration(300);
        alphaWave.setStartDelay(100);
        alphaWave.start();
    }

    /**
     * Switches to the UI thread before touching the button. Unplugging (show false) while a
     * recording is in progress also sends the resume action to the service.
     */
    public void setHeadphoneShow(boolean show) {
        ViewUtils.runOnUiThread(() -> {
            connectHeadphonesButton.setVisibility(show ? VISIBLE : GONE);
            if (!show && RecorderHelper.getInstance().isInRecording())
                RecordService.startService(getContext(),
                        "com.bravotor.voicerecord.RecordService.RECORD_ACTION_RESUME", null,
                        serviceRecordInfo);
        });

    }

    /**
     * Updates only the play time label, and not while drawing is paused.
     */
    public void setCenterTime(int position) {
        if (waveContainer == null || waveContainer.getPauseDrawFlag()) return;
        playTimeText.setText(DataUtils.millsToHms2(position));
    }

    /**
     * 录音实时声音数据
     *
     * @param frame 有效数据
     * @param buff  原始数据
     * @param size  buff大小
     */
    @Override
    public void recordCallback(short[] frame, byte[] buff, int size) {
    }

    /**
     * 录音当前时间和总时间
     *
     * @param totalTime 总录音时间
     * @param currTime  录音中的时间-可能跟time有差别
     */
    @Override
    public void recordCallback(int totalTime, int currTime) {
        // Label updates are suppressed while drawing is paused, but the wave container still
        // receives every tick.
        this.setCenterTime(currTime);
        this.setTotalRecordTime(totalTime);
        waveContainer.recording(totalTime, currTime);

    }

    /**
     * 录音的波形数据--新波形图，每个点对应着一次波形数据的采样
     *
     * @param data 有效数据
     */
    @Override
    public void callBackVolumeData(List<Integer> data) {
        if (waveContainer != null)
            waveContainer.callBackVolumeData(data);
    }

    @Override
    public void callBackVolumeData(int volume) {
        if (waveContainer != null)
            waveContainer.callBackVolumeData(volume);
    }

    @Override
    public void onRecordStatusChanged(int recordStatus) {
        // On pause (2) the wave stops drawing live input and the recorded file is loaded for
        // playback before the buttons switch to the paused layout.
        if (recordStatus == 2) {
            if (waveContainer != null) waveContainer.stopRecord();
            initVoiceInfo(RecorderHelper.getInstance().getFilePath());
        }
        applyRecordingStatus(recordStatus);
    }

    @Override
    public void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> waveData) {
        // Only logs the size of the wave data, or -1 for null.
        LogUtil.d(TAG, "callbackWaveData size = " + (waveData == null ? -1 : waveData.size()));
    }

    @Override
    public void callbackWaveDataFinish() {
        LogUtil.d(TAG, "callbackWaveDataFinish");
        // The presenter's loading indicator is dismissed once wave data delivery finishes.
        if (presenter != null)
            presenter.dismissLoading();
    }

    @Override
    public void initRecordSuccess() {
        // Reply to the init action sent by showRecord. For an existing file the wave is primed
        // with its duration and path and the file is loaded for playback; in every case the sheet
        // is shown 200 ms later on the main thread.
        if (recordConfig != null && waveContainer != null) {
            String path = RecorderHelper.getInstance().getFilePath();
            waveContainer.initFileDuration((int) RecorderHelper.getInstance().getRecordDuration(),
                    path);
            initVoiceInfo(path);
        }
        handler.postDelayed(this::show, 200);
    }


    /**
     * 录音完成
     */
    @Override
    public void onRecordStopSuccess() {
        // Any playback is paused first so the finished file does not keep playing behind the
        // closing sheet.
        if (presenter != null) presenter.pause();
        // Any exception from clearing the transcript cache is swallowed so the dismiss is still
        // posted. The listener hears of the stop once the sheet is gone.
        try {
            TranscriptManagerHelpUtils.clearAudioTransCache(RecorderHelper.getInstance().getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.post(() -> {
            dismiss();
            if (listener != null) listener.onRecordStopSuccess();
        });
    }

    /**
     * 长时间没有波形数据
     */
    @Override
    public void longTimeNoVolume() {
        // Forwarded unchanged to the listener.
        if (listener != null)
            listener.longTimeNoVolume();
    }

    @Override
    public void noiseReduction(boolean isNoiseReduction) {
        // Stores the flag as 1 or 0 so the next initVoiceInfo carries it, and switches the
        // presenter's noise reduction at once.
        playVoiceInfo.setIsNoiseReduction(isNoiseReduction ? 1 : 0);
        if (presenter != null) {
            if (isNoiseReduction)
                presenter.noiseReduction();
            else
                presenter.noiseReductionStop();
        }
    }

    @Override
    public void speedChange(float speed) {
        // Applied both to the stored settings and to the live presenter.
        playVoiceInfo.setSpeed(speed);
        if (presenter != null) presenter.setSpeed(speed);
    }

    @Override
    public void loopEnable(boolean isLoop) {
        // Only stored; onPlayFinished reads it to decide whether to restart from 0.
        playVoiceInfo.setIsLoop(isLoop ? 1 : 0);
    }

    @Override
    public void onPlayPrepare() {
    }

    @Override
    public void onPlayStart() {
        LogUtil.d(TAG, "onPlayStart");
    }

    @Override
    public void onPlayProgress(long process) {
        // Moves the wave cursor and play label during playback, except while the user is dragging.
        // Progress equal to the presenter's end time is replaced by the wave duration so the
        // cursor lands exactly on the end: an end of 59980 against a duration of 60000 becomes
        // 60000.
        if (touching) return;
        if (waveContainer != null){
            if(presenter != null && process == presenter.getEndTime()){
                process = waveContainer.getDuration();
            }
            waveContainer.setProcess(process);
        }
        if (playTimeText != null)
            playTimeText.setText(DataUtils.millsToHms2(process));
    }

    @Override
    public void onPlayStopped() {
        LogUtil.d(TAG, "onPlayStopped");
        // Reports the cursor position where playback stopped to RecorderHelper, keeping
        // serviceRecordInfo.currentTime in step.
        int position = waveContainer.getCenterTime();
        serviceRecordInfo.currentTime = position;
        RecorderHelper.getInstance().dragToSpecifyPosition(serviceRecordInfo.currentTime);

    }

    @Override
    public void onPlayFinished() {
        LogUtil.d(TAG, "onPlayFinished");
        // With loop on (1) playback restarts from 0; otherwise the icon resets and the status
        // returns to paused recording (2).
        if (playVoiceInfo.getIsLoop() == 1) {
            playButton.setIconResource(R.drawable.ic_play_pause_b);
            if (presenter != null) {
                presenter.setPlayPosition(0);
                presenter.start();
            }
        } else {
            playButton.setIconResource(R.drawable.ic_play_start_b);
            presenter.setRecordingStatus(2);
            applyRecordingStatus(2);
        }
    }

    @Override
    public void onPlayFailed() {
        LogUtil.d(TAG, "onPlayFailed");
        // Only the icon resets; the status code is left as it was.
        playButton.setIconResource(R.drawable.ic_play_start_b);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tears down the session: clears keep-screen-on on the activity, collapses the sheet for
        // the next show, releases the wave view, unregisters the receiver, destroys and drops the
        // presenter and stops the handler thread. The presenter null checks elsewhere turn later
        // calls into no-ops.
        LogUtil.d(TAG, "onDismiss");
        if (activity != null) {
            try {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (waveContainer != null) waveContainer.release();
        if (headphoneReceiver != null) {
            try {
                getContext().unregisterReceiver(headphoneReceiver);
                // Cleared only after a successful unregister, so a failed attempt keeps the
                // reference.
                headphoneReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        voiceInfo = null;
        if (presenter != null) presenter.destroy();
        presenter = null;
        activity = null;
        if (handlerThread != null) handlerThread.quitSafely();
    }

    /**
     * Wired-headset intents carry a state extra: 0 hides the headphone button, and 1 shows it with
     * a toast; any other value does nothing, and the two Bluetooth link actions only log.
     */
    public class HeadphoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            switch (intent.getAction()) {
                case Intent.ACTION_HEADSET_PLUG:
                    // Handle headset or Bluetooth headset intent
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0:
                            LogUtil.d("HeadphoneReceiver", "Headset or Bluetooth headset unplugged");
                            setHeadphoneShow(false);
                            break;
                        case 1:
                            LogUtil.d("HeadphoneReceiver", "Headset or Bluetooth headset plugged in");
                            ToastUtils.showShort(VrdApplication.getInstance(), VrdApplication.getInstance().getResources().getString(R.string.using_an_external_mic));
                            setHeadphoneShow(true);
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    LogUtil.d("HeadphoneReceiver", "ACTION_ACL_CONNECTED");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    LogUtil.d("HeadphoneReceiver", "ACTION_ACL_DISCONNECTED");
                    break;
            }
        }
    }

    /**
     * Bridges user interaction on the wave view to playback and to the recording service.
     */
    private final CommonWaveView.AudioWaveListener waveListener = new CommonWaveView.AudioWaveListener() {
        @Override
        public void dragToSpecifyPosition(int position) {
            LogUtil.d(TAG, "dragToSpecifyPosition---", position, "---", waveContainer.getDuration(), "--",
                    waveContainer.getCenterTime());
            // The play position is set only when the wave has a non-zero duration, but the drag
            // action always goes to the service with the new position in serviceRecordInfo.
            if (waveContainer.getDuration() != 0 && presenter != null)
                presenter.setPlayPosition(position);
            updateRecordButtonText();
            serviceRecordInfo.currentTime = position;
            RecordService.startService(getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_DRAG",
                    null, serviceRecordInfo);
        }

        @Override
        public void callCurrentTime(long position) {
            setCenterTime((int) position);
        }

        @Override
        public void onTouching(boolean touching) {
            // Freezes sheet dragging while a finger is on the wave, so scrubbing does not pull the
            // sheet.
            behavior.setDraggable(!touching);
            VoiceRecordDialog.this.touching = touching;
        }
    };

    /**
     * Same resume or replace rule as the end of applyRecordingStatus, used after drags and
     * progress syncs.
     */
    private void updateRecordButtonText() {
        LogUtil.i(TAG, "setRecordButtonText---" + waveContainer.getCenterTime() + " " + waveContainer.getDuration());
        recordButton.setButtonText(waveContainer.getCenterTime() >= waveContainer.getDuration() ?
                getContext().getResources().getString(R.string.record_btn_resume)
                : getContext().getResources().getString(R.string.record_btn_replace));
    }

    /**
     * Expects the literal strings "onResume" and "onPause"; any other value, null or empty, is
     * ignored. The pause flag makes setCenterTime and setTotalRecordTime return early.
     */
    public void onActivityLifeChange(String status) {
        LogUtil.i(TAG, "onActivityLifeChange===", status);
        if (TextUtils.isEmpty(status)) return;
        switch (status) {
            case "onResume":
                if (waveContainer != null) waveContainer.setPauseDrawFlag(false);
                break;
            case "onPause":
                if (waveContainer != null) waveContainer.setPauseDrawFlag(true);
                break;
        }
    }

    public void onShowSelectRecodeModeBottomSheet() {
        // The mode dialog and its listener are created only once; a chosen mode is forwarded to
        // the listener's onSwitchMode.
        if (selectRecordModeDialog == null) {
            selectRecordModeDialog = new SelectRecordModeDialog(getContext());
            selectRecordModeDialog.setSelectModeListener(() -> {
                if (listener != null)
                    listener.onSwitchMode();
            });
        }
        selectRecordModeDialog.show();
    }

    public void clearTvNameFocus() {
        if (nameText != null)
            nameText.clearFocus();
    }

    /**
     * 播放位置设置完成后，开始或继续播放
     */
    @Override
    public void setPlayPositionBack() {
        if (presenter != null) {
            // At the end the presenter starts afresh; anywhere else it resumes from the position
            // just set.
            if (waveContainer.getCenterTime() == waveContainer.getDuration()) {
                presenter.start();
            } else {
                presenter.resume();
            }
        }

    }

    @Override
    public void setProcess() {
        // Syncs the wave cursor to the presenter's progress, then sends a drag action with the
        // resulting cursor position. Progress equal to the end time also resets the wave duration.
        // Progress is rescaled by duration / currentEndTime when that is non-zero: process 2000,
        // end 10000 and current end 5000 give 4000.
        long process = presenter != null ? presenter.getPlayProcess() : 0;
        long duration = presenter != null ? presenter.getEndTime() : 0;
        if (process == duration) {
            waveContainer.setDuration((int) duration);
        }
        if (presenter != null && presenter.getCurrentEndTime() != 0)
            process = process * duration / presenter.getCurrentEndTime();
        waveContainer.setProcess(process);

        int position = waveContainer.getCenterTime();
        serviceRecordInfo.currentTime = position;
        RecordService.startService(getContext(), "com.bravotor.voicerecord.RecordService.RECORD_ACTION_DRAG", null,
                serviceRecordInfo);
        updateRecordButtonText();
    }

    @Override
    public void updateVoiceInfo(VoiceInfo voiceInfo) {

    }

    @Override
    public void updateTranscriptText(String text) {
        // Posted to the main handler so callers on other threads can set the transcript text.
        handler.post(() -> recordPartialText.setText(text));
    }
}
