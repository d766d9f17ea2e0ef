/*
 * Binds one VoiceInfo recording to a list row: its thumbnail, title, date or duration, processing
 * status, selection checkbox and action buttons. initData must run first, since it sets the
 * record, listener, modes and category that the click handlers, watcher and expansion logic all
 * read. Taps and long presses become numeric commands passed to the
 * AudioPlayItemView.OnClickListener through onItemClick. Title edits are saved to the database
 * after a 500 ms pause on a lazily started worker thread. Which row has its player open is shared
 * through the MainListItemHelpUtils singleton, so expanding one row can collapse another.
 */
package com.bravotor.vrd.widget.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.FileUtils;
import com.bravotor.vrd.utils.KeyboardUtils;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.swiper.SlidingItemView;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Handles its own clicks and long clicks, and overrides isTouchInSliderProcess from
 * SlidingItemView so touches on the embedded player's slider can be told apart.
 */
public class MainListItemView extends SlidingItemView implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = "MainListItemView";
    public VoiceInfo voiceInfo;
    public AudioPlayItemView audioPlayItemView;
    public boolean selectMode;
    public boolean trashMode;
    /**
     * Set to true in onAttachedToWindow and not reset anywhere here; title saves are scheduled
     * only while it is true.
     */
    public boolean attached;

    /**
     * The handler and thread are created together on the first title edit and both nulled in
     * onDetachedFromWindow, so a later edit starts a fresh pair.
     */
    public Handler updateHandler;
    public HandlerThread updateThread;
    /**
     * Built once and reused, so removeCallbacks can cancel an earlier post; it reads the voiceInfo
     * field when it runs, not when it was posted.
     */
    public Runnable updateRunnable;
    public AudioPlayItemView.OnClickListener clickListener;
    public String listCategory;
    /**
     * Kept so the next initData can remove it; without that, a reused row would collect one
     * watcher per bind.
     */
    private TextWatcher titleWatcher;
    /**
     * Volatile because the worker thread clears it while the main thread reads it in
     * onDetachedFromWindow.
     */
    private volatile boolean titleSavePending;

    public LinearLayout contentLayout;
    public RelativeLayout infoLayout;
    public ImageView checkIcon;
    public ImageView iconImage;
    public EditText placeholderEdit;
    public EditText nameEdit;
    public TextView titleText;
    public TextView timeText;
    public TextView durationText;
    public Button moreButton;
    public ImageView coverIcon;
    public ImageView processFailedIcon;
    public ProgressBar progressBar;
    public MaterialButton startButton;
    public FrameLayout restoreLayout;
    public FrameLayout deleteLayout;
    public FrameLayout startLayout;

    public MainListItemView(Context context) {
        this(context, null);
    }

    public MainListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);

        // The layout is inflated into this view, so all of the findViewById lookups below search
        // that inflated tree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_main_item, this, true);

        audioPlayItemView = (AudioPlayItemView) findViewById(R.id.audio_item);
        contentLayout = (LinearLayout) findViewById(com.huawei.hms.audioeditor.ui.R.id.ll_content);
        infoLayout = findViewById(R.id.rl_info);
        checkIcon = findViewById(R.id.iv_check);
        iconImage = findViewById(R.id.iv_icon);
        placeholderEdit = findViewById(R.id.tv_none);
        moreButton = findViewById(R.id.iv_more);
        coverIcon = findViewById(R.id.iv_cover_icon);
        processFailedIcon = findViewById(R.id.iv_process_failed);
        progressBar = findViewById(R.id.progress_bar);
        startButton = (MaterialButton)findViewById(R.id.btn_start);
        timeText = (TextView)findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_time);
        durationText = findViewById(R.id.tv_long);
        nameEdit = findViewById(R.id.tv_name);
        titleText = (TextView)findViewById(R.id.tv_title);
        deleteLayout = (FrameLayout)findViewById(R.id.fl_delete);
        restoreLayout = (FrameLayout)findViewById(R.id.fl_restore);
        startLayout = (FrameLayout)findViewById(R.id.fl_start);

        // Every tappable child goes to the one onClick, which branches on view id; only infoLayout
        // also gets a long-click listener.
        contentLayout.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        restoreLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        coverIcon.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        infoLayout.setOnLongClickListener(this);
        
        audioPlayItemView.hideMain();
    }

    private void setChecked(boolean isChecked) {
        checkIcon.setImageResource(isChecked ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_unchecked);
    }

    /**
     * Resets the failure icon's image first because the SummarySuccess branch swaps it for a
     * success image, and a reused row would otherwise keep it. Null, empty or "Record" shows the
     * normal duration and date. Any unknown value changes nothing beyond that image reset, and
     * NoiseRemovalSuccess only replaces the text, leaving the visibilities as they were.
     */
    private void setProcessState(String processType) {
        processFailedIcon.setImageResource(R.drawable.ic_fail);
        if (TextUtils.isEmpty(processType) || TextUtils.equals(processType, "Record")) {
            progressBar.setVisibility(View.GONE);
            processFailedIcon.setVisibility(View.GONE);
            durationText.setVisibility(View.VISIBLE);
            if (voiceInfo != null) {
                durationText.setText(DataUtils.millsToHms2(voiceInfo.getRecordSeconds()));
                // The week-day names are passed to the date formatter together with the recording
                // time.
                String[] week = Constants.getWeek();
                timeText.setText(DataUtils.getStanderDateFormat(voiceInfo.getTime(), week));
            }
        } else if (TextUtils.equals(processType, "NoiseRemovalIng")) {
            LogUtil.i(TAG, "setProcessState PROCESS_TYPE_NOISE_REMOVAL_ING");
            durationText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            timeText.setText(R.string.noise_removal_ing);
        } else if (TextUtils.equals(processType, "NoiseRemovalFail")) {
            durationText.setVisibility(View.GONE);
            processFailedIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            timeText.setText(R.string.noise_removal_fail);
        } else if (TextUtils.equals(processType, "NoiseRemovalSuccess")) {
            timeText.setText(R.string.noise_removal_success);
        } else if (TextUtils.equals(processType, "SoundBeautifyIng")) {
            durationText.setVisibility(android.view.View.GONE);
            progressBar.setVisibility(android.view.View.VISIBLE);
            timeText.setText(R.string.sound_beautification_ing);
        } else if (TextUtils.equals(processType, "SoundBeautifyFail")) {
            durationText.setVisibility(android.view.View.GONE);
            processFailedIcon.setVisibility(android.view.View.VISIBLE);
            progressBar.setVisibility(android.view.View.GONE);
            timeText.setText(R.string.sound_beautification_fail);
        } else if (TextUtils.equals(processType, "FormatConvertIng")) {
            durationText.setVisibility(android.view.View.GONE);
            progressBar.setVisibility(android.view.View.VISIBLE);
            timeText.setText(R.string.format_conversion_ing);
        } else if (TextUtils.equals(processType, "FormatConvertFail")) {
            durationText.setVisibility(android.view.View.GONE);
            processFailedIcon.setVisibility(android.view.View.VISIBLE);
            progressBar.setVisibility(android.view.View.GONE);
            timeText.setText(R.string.format_conversion_fail);
        } else if (TextUtils.equals(processType, "SilenceRemovalIng")) {
            durationText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            timeText.setText(R.string.silence_removal_ing);
        } else if (TextUtils.equals(processType, "SilenceRemovalFail")) {
            durationText.setVisibility(View.GONE);
            processFailedIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            timeText.setText(R.string.silence_removal_failed);
        } else if (TextUtils.equals(processType, "SummaryIng")) {
            durationText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            processFailedIcon.setVisibility(View.GONE);
            timeText.setText(R.string.ai_generating_summary);
        } else if (TextUtils.equals(processType, "SummaryFail")) {
            durationText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            processFailedIcon.setVisibility(View.VISIBLE);
            timeText.setText(R.string.ai_generating_summary_fail);
        } else if (TextUtils.equals(processType, "SummarySuccess")) {
            durationText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            processFailedIcon.setVisibility(View.VISIBLE);
            processFailedIcon.setImageResource(R.drawable.ic_home_summary_success);
            timeText.setText(R.string.ai_generating_summary_success);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setStart(boolean isStart) {
        startButton.setIcon(getContext().getDrawable(isStart ? R.drawable.ic_audio_start : R.drawable.ic_audio_unstart));
        // The Boolean tag is the toggle state read back in onClick for fl_start; initData always
        // sets it, so the cast there relies on initData having run.
        startButton.setTag(isStart);
    }

    /**
     * A null info returns early and leaves the previous binding in place. Otherwise it records the
     * record, listener, modes and category, loads the thumbnail, rebinds the title watcher,
     * applies process state and visibility, and opens or closes the player.
     */
    public void initData(VoiceInfo info, boolean isSelectMode, boolean isTrashMode, AudioPlayItemView.OnClickListener clickListener, String type) {
        if (info == null) {
            LogUtil.i(TAG, "voiceInfo is null");
            return;
        }
        voiceInfo = info;
        this.clickListener = clickListener;
        selectMode = isSelectMode;
        trashMode = isTrashMode;
        listCategory = type;
        String t = voiceInfo.getAlternate2();
        if (voiceInfo.getTime() == null) {
            Log.d(TAG, "setCommonViewData: ");
        }
        // getAlternate2 is used as a file name under the image save folder; the thumbnail is
        // loaded only if that name is not empty and the file exists, otherwise the default record
        // icon is shown.
        StringBuilder ic = new StringBuilder().append(FileUtils.getImageSavePath()).append(File.separator).append(t);
        if (!StringUtils.isEmpty(t) && com.blankj.utilcode.util.FileUtils.isFileExists(ic.toString())) {
            RequestBuilder transform = Glide.with(iconImage.getContext()).load(ic.toString())
                    .transform(new RoundedCornersTransformation(getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_8), 0));
            transform.into(iconImage);
        } else {
            iconImage.setImageResource(R.drawable.ic_record_icon);
        }
        // voiceInfo has already been replaced, so if the old watcher fires on this setText it
        // finds the text equal to the new title and saves nothing.
        nameEdit.setText(voiceInfo.getTitle());
        nameEdit.clearFocus();
        titleText.setText(voiceInfo.getTitle());
        if (titleWatcher != null) {
            nameEdit.removeTextChangedListener(titleWatcher);
        }
        titleWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (voiceInfo == null) {
                    return;
                }
                // Empty text is ignored, so clearing the field never stores an empty title, and
                // text equal to the stored title does not schedule a write.
                if (s != null && !TextUtils.isEmpty(s) && !TextUtils.equals(s.toString(), voiceInfo.getTitle())) {
                    String desc = s.toString();
                    voiceInfo.setTitle(desc);
                    titleText.setText(desc);

                    // Debounce the title update on a background thread
                    if (attached) {
                        if (updateRunnable == null) {
                            updateRunnable = () -> {
                                titleSavePending = false;
                                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
                            };
                        }
                        if (updateHandler == null) {
                            updateThread = new HandlerThread("MainListItemViewUpdate VoiceInfo Thread");
                            updateThread.start();
                            updateHandler = new Handler(updateThread.getLooper());
                        }
                        // Cancelling before posting restarts the 500 ms wait: typing at 0 ms and
                        // again at 300 ms leaves one save, at 800 ms.
                        updateHandler.removeCallbacks(updateRunnable);
                        titleSavePending = true;
                        updateHandler.postDelayed(updateRunnable, 500);
                    }
                }
            }
        };
        nameEdit.addTextChangedListener(titleWatcher);
        // getAlternate7 is treated as the process type string.
        setProcessState(info.getAlternate7());
        setChecked(info.isSelected());

        // Select mode swaps the thumbnail for the checkbox, trash mode swaps the restore button
        // for the start button, and the "Star" category hides delete.
        checkIcon.setVisibility(selectMode ? VISIBLE : GONE);
        iconImage.setVisibility(selectMode ? GONE : VISIBLE);
        restoreLayout.setVisibility(trashMode ? GONE : VISIBLE);
        startLayout.setVisibility(trashMode ? VISIBLE : GONE);
        deleteLayout.setVisibility(TextUtils.equals(listCategory, "Star") ? GONE : VISIBLE);
        if (TextUtils.equals(info.getStarStatus(), "1")) {
            setStart(true);
        } else {
            setStart(false);
        }

        final VoiceInfo expand = MainListItemHelpUtils.getInstance().getCurrentExpandVoiceInfo();
        // Ids are compared as long values, not as Long objects, so the test does not depend on
        // boxing identity. The row reopens its player only when it is the shared expanded record
        // and trashMode is set.
        boolean expandSelf = expand != null && expand.getId().longValue() == info.getId().longValue() && trashMode;
        if (expandSelf && !selectMode) {
            expandAudioPlay(false);
        } else {
            setPlayHide(false);
            // Hidden separately because setPlayHide(false) does not touch the player's visibility.
            audioPlayItemView.setVisibility(GONE);
        }
    }

    /**
     * True shows the editable field and moves focus to the placeholder field instead, so the name
     * field is shown but not focused. False hides the keyboard first and then shows the plain
     * title text.
     */
    public void setTitleEditStatus(boolean можноМодифицировать) {
        if (можноМодифицировать) {
            nameEdit.setVisibility(VISIBLE);
            nameEdit.clearFocus();
            placeholderEdit.requestFocus();
            titleText.setVisibility(INVISIBLE);
        } else {
            clearEditNameFocus();
            nameEdit.setVisibility(INVISIBLE);
            titleText.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs any title save still waiting in its 500 ms window at once, then quits the worker thread
     * after it. The handler is nulled so the next edit starts a new thread.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updateHandler != null) {
            if (updateRunnable != null && titleSavePending) {
                updateHandler.removeCallbacks(updateRunnable);
                updateHandler.post(updateRunnable);
            }
            updateHandler = null;
        }
        if (updateThread != null) {
            updateThread.quitSafely();
            updateThread = null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Restores the collapsed row: tappable info area, duration shown, player controls hidden,
     * title not editable. Only with animation does it also reset the player's views.
     */
    public void setPlayHide(boolean withAnimation) {
        setItemClickable(true);
        coverIcon.setVisibility(GONE);
        moreButton.setVisibility(GONE);
        durationText.setVisibility(VISIBLE);
        setTitleEditStatus(false);

        if (audioPlayItemView != null && withAnimation) {
            audioPlayItemView.initializeViews();
        }
    }

    /**
     * Assumes the name field is already visible, as expandAudioPlay makes it, and puts the cursor
     * after the last character.
     */
    public void rename() {
        KeyboardUtils.showKeyboard(nameEdit);
        nameEdit.setSelection(nameEdit.length());
    }

    /**
     * True only when the player is visible and a row rect is given. The touch point is turned into
     * row coordinates by subtracting the row's left and top. The slider rect is shifted down by
     * the player's top; for example, a slider top of 20 in a player at top 100 becomes 120. Only
     * the vertical offset is added.
     */
    @Override
    public final boolean isTouchInSliderProcess(Rect itemRect, float x, float y) {
        if (audioPlayItemView.getVisibility() == VISIBLE) {
            if (itemRect != null) {
                Rect temp = audioPlayItemView.getSliderProcessRect();
                temp.top += audioPlayItemView.getTop();
                temp.bottom += audioPlayItemView.getTop();
                return temp.contains((int) (x - itemRect.left), (int) (y - itemRect.top));
            }
        }
        return false;
    }

    /**
     * The view changes at the top always run. Shared state changes only when no row is expanded
     * yet, or the expanded record is not equal to this one; an equal record leaves the helper
     * untouched.
     */
    public final void expandAudioPlay(boolean withAnimation) {
        setTitleEditStatus(true);
        setItemClickable(false);
        coverIcon.setVisibility(VISIBLE);
        audioPlayItemView.setVisibility(VISIBLE);
        moreButton.setVisibility(VISIBLE);
        durationText.setVisibility(GONE);
        VoiceInfo temp = MainListItemHelpUtils.getInstance().getCurrentExpandVoiceInfo();
        MainListItemView expandItem = MainListItemHelpUtils.getInstance().getCurrentExpandItemView();

        // No current row: animate in and load this record. Different id: reset the old row, then
        // animate this one. A changed file path reloads play info and views, while the same path
        // rebuilds the views from the existing presenter.
        if (expandItem == null || temp == null || !temp.equals(voiceInfo)) {
            if (temp == null || expandItem == null) {
                MainListItemHelpUtils.getInstance().startShowAnimator(audioPlayItemView);
                audioPlayItemView.initPlayInfo(voiceInfo, clickListener, this);
            } else {
                if (temp.getId().longValue() != voiceInfo.getId().longValue()) {
                    MainListItemHelpUtils.getInstance().clearAndInit(withAnimation);
                    MainListItemHelpUtils.getInstance().startShowAnimator(audioPlayItemView);
                }
                if (!TextUtils.equals(temp.getFilePath(), voiceInfo.getFilePath())) {
                    audioPlayItemView.initPlayInfo(voiceInfo, clickListener, this);
                    audioPlayItemView.initializeViews();
                } else {
                    audioPlayItemView.initializeViewByPlayPresenter();
                }
            }

            // Recorded last, so the comparisons above still see the previously expanded row.
            MainListItemHelpUtils.getInstance().setCurrentExpandItemView(this);
            MainListItemHelpUtils.getInstance().setCurrentExpandVoiceInfo(voiceInfo);
        }
    }

    /**
     * A disabled info area also loses its ripple background, so an expanded row gives no tap
     * feedback.
     */
    public void setItemClickable(boolean clickable) {
        infoLayout.setClickable(clickable);
        infoLayout.setLongClickable(clickable);
        infoLayout.setBackground(clickable ? getResources().getDrawable(R.drawable.ripple) : null);
    }

    public void clearEditNameFocus() {
        if (nameEdit != null) {
            nameEdit.clearFocus();
            KeyboardUtils.hideKeyboard(nameEdit);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps are ignored while a progress bar shows, unless the job is SummaryIng. In select
        // mode the tap toggles selection and sends command 6, in trash mode it opens the player,
        // and otherwise it does nothing.
        if (id == R.id.rl_info) {
            if (progressBar.getVisibility() == View.VISIBLE && !TextUtils.equals(voiceInfo.getAlternate7(), "SummaryIng")) {
                return;
            }
            if (selectMode) {
                voiceInfo.setSelected(!voiceInfo.isSelected());
                setChecked(voiceInfo.isSelected());
                onItemClick(6, null);
            } else if (trashMode) {
                expandAudioPlay(true);
            }
        } else if (id == R.id.iv_check) {
            voiceInfo.setSelected(!voiceInfo.isSelected());
            setChecked(voiceInfo.isSelected());
            onItemClick(6, null);
        } else if (id == R.id.iv_more) {
            onItemClick(4, "click_more");
        } else if (id == R.id.fl_delete) {
            // If the row being deleted is the one loaded in the player presenter, the shared
            // expansion is cleared without animation before the delete command goes out.
            if (voiceInfo != null && audioPlayItemView != null && audioPlayItemView.getPresenter() != null && voiceInfo.equals(audioPlayItemView.getPresenter().getVoiceInfo())) {
                MainListItemHelpUtils.getInstance().clearAndInit(false);
            }
            onItemClick(8, "click_delete_item");
        } else if (id == R.id.fl_restore) {
            onItemClick(9, "click_item_restore");
        } else if (id == R.id.iv_cover_icon) {
            onItemClick(7, null);
        } else if (id == R.id.fl_start) {
            // The tag holds the state before the tap: true flips it off and sends 13, false flips
            // it on and sends 12, so the icon changes before the listener runs.
            if ((Boolean)startButton.getTag()) {
                setStart(false);
                onItemClick(13, null);
            } else {
                setStart(true);
                onItemClick(12, null);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (TextUtils.equals(listCategory, "Star")) {
            return false;
        }
        if (v.getId() == R.id.rl_info && !selectMode) {
            onItemClick(5, null);
        }
        return false;
    }

    /**
     * The listener always receives the command, the current record and this view, with null as the
     * last argument. A report is logged only when the action string is not empty, so commands
     * passed with null are not reported.
     */
    public void onItemClick(int cmd, String action) {
        if (clickListener != null) {
            clickListener.onClick(cmd, voiceInfo, this, null);
        }
        if (!TextUtils.isEmpty(action)) {
            LogReportUtils.getInstance().report(action, null, null);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public AudioPlayItemView getAudioPlayItemView() {
        return audioPlayItemView;
    }
}
