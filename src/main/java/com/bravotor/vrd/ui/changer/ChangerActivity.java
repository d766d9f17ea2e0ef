/*
 * Applies one of eight preset voice styles to a recording, lets the user adjust speed and pitch
 * with sliders, and saves or shares the result. The recording arrives as JSON under VOICE_INFO_KEY
 * and is parsed in isBundleValid, and initData then builds one speaker entity per style for a
 * four-column grid. Clicks are forwarded to ChangerPresenter, which reports back through
 * onVoiceChangeSuccess, showShareDialog and onSaveVoiceToApp. The current selection is held in
 * each entity's voiceChangeStatus and resultCacheFilePath. The taskFinished and taskType fields
 * let a dismissed loading dialog cancel a save or share that has not finished.
 */
package com.bravotor.vrd.ui.changer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.utils.InterceptUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.launcher.ResultDateWrapper;
import com.bravotor.util.launcher.ResultLauncher;
import com.bravotor.util.launcher.ResultLauncherState;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.adapter.SpeakerListAdapter;
import com.bravotor.vrd.dialog.VoiceShareDialog;
import com.bravotor.vrd.dialog.VoiceShareDialogListener;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;
import com.bravotor.vrd.utils.StarRatingHelpUtils;
import com.bravotor.vrd.utils.pay.PayInterceptorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ChangerActivity extends BaseActivity implements IChangerContract.IChangerView, View.OnClickListener, Slider.OnSliderTouchListener, SpeakerListAdapter.OnClickListener, VoiceShareDialogListener, Consumer<ResultDateWrapper<Uri>> {
    private static final String TAG = "ChangerActivity";

    /**
     * Key under which the recording's JSON is stored, both in the launch intent and in bundles
     * built by generateBundle.
     */
    private static final String VOICE_INFO_KEY = "VOICE_INFO_KEY";
    public VoiceInfo voiceInfo;
    public Slider speedSlider, pitchSlider;
    public RecyclerView speakerList;
    public SpeakerListAdapter speakerAdapter;
    public ArrayList<SpeakerEntity> speakerEntities;
    public Button saveButton, shareButton;
    public VoiceShareDialog shareDialog;
    /**
     * Set false when a save or share starts and true once it ends, fails or shows its dialog.
     * onLoadingDismissed reads it to decide whether to stop the presenter's task.
     */
    public boolean taskFinished = false;
    /**
     * Holds one of "NORMAL_TASK", "SAVE_TASK" or "SHARE_TASK". Only the last two make
     * onLoadingDismissed stop anything.
     */
    public String taskType = "NORMAL_TASK";
    /**
     * Records which button was pressed, so that a later RESULT_OK with request code 1000 resumes
     * the same kind of task.
     */
    public boolean saveAction = true;

    /**
     * If info is null or JSON conversion throws, the activity still starts but without the extra.
     * voiceInfo then stays null and initData builds nothing.
     */
    public static void startActivity(Context context, VoiceInfo info) {
        Intent target = new Intent(context, ChangerActivity.class);
        if (info != null) {
            try {
                target.putExtra(VOICE_INFO_KEY, JsonUtil.getInstance().toJson(info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        context.startActivity(target);
    }

    /**
     * Unlike startActivity, nothing here catches a conversion failure, so any exception reaches
     * the caller.
     */
    public static Bundle generateBundle(VoiceInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString(VOICE_INFO_KEY, JsonUtil.getInstance().toJson(info));
        return bundle;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_changer;
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        // Always returns true. A null bundle or a parse failure leaves voiceInfo as it was, which
        // is null on a fresh instance.
        if (bundle != null) {
            try {
                String voiceInfoString = bundle.getString(VOICE_INFO_KEY);
                voiceInfo = JsonUtil.getInstance().fromJson(voiceInfoString, VoiceInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new ChangerPresenter(context, this);
    }

    @Override
    public final void initWidget() {
        setTitle2(R.string.changer);

        speedSlider = findViewById(R.id.slider_speed);
        pitchSlider = findViewById(R.id.slider_intonation);
        speakerList = findViewById(R.id.rv_speaker);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The title-bar button shares this listener. Its clicks reach onClick(View), which records
        // the analytics event and interception count but matches neither button id.
        rightButton1.setOnClickListener(this);
        pitchSlider.addOnSliderTouchListener(this);
        speedSlider.addOnSliderTouchListener(this);
    }

    @Override
    public void initData() {
        // Without a recording, neither the entity list nor the adapter is created.
        // getSelectChangeVoiceSuccessEntity then returns null.
        if (voiceInfo == null) {
            return;
        }
        LogReportUtils.getInstance().reportValueStartEvent("value_changer_start", PayUtils.isSubscribed());

        // A missing or empty list is replaced by a new one, and clear then empties whichever list
        // remains. Repeated initData calls therefore never duplicate entries.
        if (speakerEntities == null || speakerEntities.isEmpty()) {
            speakerEntities = new ArrayList<>();
        }
        speakerEntities.clear();

        // The three arrays are parallel and read with the same index, so each must keep eight
        // entries to match the loop bound.
        String[] speakerStyles = {"SEASONED", "CUTE", "FEMALE", "MALE", "MONSTER", "TRILL", "SYNTH", "WAR"};
        int[] stringRIds = {R.string.uncle, R.string.lori, R.string.female_voice, R.string.male_voice, R.string.monsters, R.string.sound_trill, R.string.sound_segment_type_10, R.string.sound_war};
        int[] drawRIds = {R.mipmap.seasoned, R.mipmap.ic_forthgirl, R.mipmap.ic_thirdgirl, R.mipmap.ic_forthboy, R.mipmap.monster, R.mipmap.trill, R.mipmap.synth, R.mipmap.war};

        for (int i = 0; i < 8; i++) {
            int stringRId = stringRIds[i];
            int drawRId = drawRIds[i];
            String speakerStyle = speakerStyles[i];
            SpeakerEntity entity = new SpeakerEntity(drawRId, getString(stringRId), speakerStyle);
            entity.originContent = voiceInfo.getFilePath();
            // For example, title "Meeting" with style "CUTE" gives the save name "Meeting(CUTE)".
            // An untitled recording uses the untitled-file string plus the success-count string in
            // front of the suffix.
            String speakerSuffix = "(" + entity.speakerStyle + ")";
            if (!TextUtils.isEmpty(voiceInfo.getTitle())) {
                entity.saveFileName = voiceInfo.getTitle() + speakerSuffix;
            } else {
                entity.saveFileName = VrdApplication.getInstance().getString(R.string.untitled_voice_file) + StarRatingHelpUtils.getRecordSuccessTimesString() + speakerSuffix;
            }
            speakerEntities.add(entity);
        }


        speakerAdapter = new SpeakerListAdapter();
        speakerAdapter.submitList(speakerEntities);
        // Four columns lay the eight styles out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        speakerList.setLayoutManager(layoutManager);
        speakerList.setAdapter(speakerAdapter);
        speakerAdapter.setOnClickListener(this);
    }

    /**
     * On success the activity returns RESULT_OK and closes. On failure it marks the task finished,
     * hides the loading dialog and shows a save-failed toast.
     */
    @Override
    public void onSaveVoiceToApp(boolean need2ShowUIAndSetResult) {
        if (need2ShowUIAndSetResult) {
            setResult(RESULT_OK);
            finish();
        } else {
            taskFinished = true;
            dismissLoading();
            ToastUtils.show(this, R.string.save_fail, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void saveToDevice(VoiceInfo voiceInfoBean) {
        // Does nothing unless the saved file has a path and a converted result is still selected.
        SpeakerEntity entity = getSelectChangeVoiceSuccessEntity();
        if (!TextUtils.isEmpty(voiceInfoBean.getFilePath()) && entity != null) {
            // The suggested document name is the title, a dot and the format string. The launch
            // uses the same type name that getResultLaunchers registers.
            String fileName = voiceInfoBean.getTitle() + "." + voiceInfoBean.getFormatString();
            String mediaStorePath = voiceInfoBean.getFilePath();
            launchResultLauncher(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(), fileName, mediaStorePath);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        LogUtil.i(TAG, "onActivityResult: requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Only request code 1000 with RESULT_OK resumes a task, and saveAction chooses between
        // save and share.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (saveAction) {
                startSaveTask();
            } else {
                startShareTask();
            }
        }
    }

    @Override
    public final List<ResultLauncher> getResultLaunchers() {
        List<ResultLauncher> targetList = new ArrayList<>();
        // A single save-document launcher is registered, with this activity as its result
        // consumer, so accept receives its state changes.
        ResultLauncher create = ResultLauncher.forSaveDocumentResult(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(), this, this, this, null);
        targetList.add(create);
        return targetList;
    }

    @Override
    public void onClick(View v, int position) {
        // Ignores positions past the end; with eight entities, position 8 or higher returns at
        // once.
        if (speakerEntities.size() - 1 < position) {
            return;
        }
        SpeakerEntity entity = speakerEntities.get(position);
        // NORMAL and STOP start a new conversion with the current slider values and mark the
        // entity HANDLING, while PLAYING stops playback. HANDLING clicks change nothing here.
        switch (entity.voiceChangeStatus) {
            case NORMAL:
            case STOP:
                entity.voiceChangeStatus = VoiceChangeStatus.HANDLING;
                entity.audioRequestInfo.setNeedPoll(true);
                entity.audioRequestInfo.setNeedWave(false);
                entity.audioRequestInfo.setSpeed(speedSlider.getValue());
                entity.audioRequestInfo.setPitch(pitchSlider.getValue());
                ((ChangerPresenter) getPresenter()).startSpeakerStyle(entity);
                break;
            case PLAYING:
                entity.voiceChangeStatus = VoiceChangeStatus.STOP;
                ((ChangerPresenter) getPresenter()).stopSpeakStyle(entity);
                break;
            default:
                break;
        }

        // The save and share buttons follow whether the clicked entity already holds a cached
        // result, whatever other entities hold.
        if (TextUtils.isEmpty(entity.resultCacheFilePath)) {
            saveButton.setEnabled(false);
            shareButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
            shareButton.setEnabled(true);
        }

        // Every other style is reset to NORMAL, so only the clicked style keeps a non-NORMAL
        // status. Entities are compared by speakerStyle, not by identity.
        for (SpeakerEntity e : speakerEntities) {
            if (!e.speakerStyle.equals(entity.speakerStyle)) {
                e.voiceChangeStatus = VoiceChangeStatus.NORMAL;
            }
        }
        speakerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectVoiceChangeStatus(VoiceChangeStatus voiceChangeStatus) {
        SpeakerEntity successEntity = getSelectChangeVoiceSuccessEntity();
        if (successEntity == null) {
            return;
        }

        RecyclerView.Adapter adapter = speakerAdapter;
        if (adapter == null) {
            return;
        }
        if (successEntity.voiceChangeStatus != voiceChangeStatus) {
            successEntity.voiceChangeStatus = voiceChangeStatus;
            int index = speakerEntities.indexOf(successEntity);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {

    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        // Slider values are pushed to the presenter only for a selected result, so moving a slider
        // with nothing converted has no effect until the next conversion reads the sliders.
        SpeakerEntity successEntity = getSelectChangeVoiceSuccessEntity();
        if (successEntity != null) {
            successEntity.audioRequestInfo.setSpeed(speedSlider.getValue());
            successEntity.audioRequestInfo.setPitch(pitchSlider.getValue());
            ((ChangerPresenter) getPresenter()).setSpeedAndPitchPlaying(successEntity);
        }
    }

    @Nullable
    @Override
    public SpeakerEntity getSelectChangeVoiceSuccessEntity() {
        // Returns the first entity in list order whose status is STOP or PLAYING and whose cached
        // path is non-empty. HANDLING and NORMAL entities never qualify.
        if (speakerEntities == null || speakerEntities.size() <= 0) {
            return null;
        }
        for (SpeakerEntity entity : speakerEntities) {
            if (entity.voiceChangeStatus == VoiceChangeStatus.STOP || entity.voiceChangeStatus == VoiceChangeStatus.PLAYING) {
                if (!TextUtils.isEmpty(entity.resultCacheFilePath)) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public void onVoiceChangeSuccess(SpeakerEntity entity) {
        saveButton.setEnabled(true);
        shareButton.setEnabled(true);
        for (int i = 0; i < speakerEntities.size(); i++) {
            SpeakerEntity speakerEntity = speakerEntities.get(i);
            if (speakerEntity.speakerStyle.equals(entity.speakerStyle)) {
                speakerEntity.voiceChangeStatus = VoiceChangeStatus.PLAYING;
                speakerEntity.resultCacheFilePath = entity.resultCacheFilePath;
                speakerAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The share dialog is dismissed and dropped before the superclass tears the activity down.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting any result.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The analytics event and interception count are recorded for every click, before the view
        // id is checked.
        LogReportUtils.getInstance().reportValueEndEvent("value_changer_save", PayUtils.isSubscribed());
        InterceptUtils.getInstance().addInterceptTimes("changerInterceptTimesKey", this);
        int id = v.getId();
        if (id == R.id.btn_save) {
            saveAction = true;
            // When the paywall check intercepts, playback is paused and the task waits.
            // saveAction, set just above, tells onActivityResult which task to resume.
            if (PayInterceptorUtils.interceptEditSave(this)) {
                ((ChangerPresenter) getPresenter()).pauseAudio();
                return;
            }

            startSaveTask();
        } else if (id == R.id.btn_share) {
            saveAction = false;
            if (PayInterceptorUtils.interceptEditSave(this)) {
                ((ChangerPresenter) getPresenter()).pauseAudio();
                return;
            }

            startShareTask();
        }
    }

    public final void startSaveTask() {
        // Needs a selected entity with a cached result. The task is marked unfinished with type
        // SAVE_TASK before the presenter starts, so dismissing the loading dialog can stop it.
        SpeakerEntity entity = getSelectChangeVoiceSuccessEntity();
        LogUtil.i(TAG, "save: entity = " + entity);
        if (entity == null || TextUtils.isEmpty(entity.resultCacheFilePath)) {
            return;
        }
        taskFinished = false;
        taskType = "SAVE_TASK";
        ((ChangerPresenter) getPresenter()).startSaveAudio(entity);
    }

    public final void startShareTask() {
        // Same rules as startSaveTask, but the task is typed SHARE_TASK so a dismissal stops the
        // share instead.
        SpeakerEntity entity = getSelectChangeVoiceSuccessEntity();
        if (entity == null || TextUtils.isEmpty(entity.resultCacheFilePath)) {
            return;
        }
        taskFinished = false;
        taskType = "SHARE_TASK";
        ((ChangerPresenter) getPresenter()).startShareAudio(entity);
    }

    @Override
    public void showShareDialog(String filePath) {
        // The task is marked finished and the loading dialog hidden even when the method then
        // returns early for an empty path or no selection.
        taskFinished = true;
        dismissLoading();
        SpeakerEntity entity = getSelectChangeVoiceSuccessEntity();
        if (TextUtils.isEmpty(filePath) || entity == null) {
            return;
        }
        // The dialog is created once and reused, and each call updates its voice info before
        // showing it.
        if (shareDialog == null) {
            shareDialog = new VoiceShareDialog(this, this);
        }
        VoiceInfo voiceInfo = new VoiceInfo();
        voiceInfo.setTitle(entity.saveFileName);
        voiceInfo.setFilePath(filePath);
        voiceInfo.setFormat(2);
        shareDialog.setVoiceInfo(voiceInfo);
        shareDialog.setHideOpenWithAndSetAs(true);
        shareDialog.show();
    }

    @Override
    public void accept(ResultDateWrapper<Uri> uriResultDateWrapper) {
        switch (uriResultDateWrapper.resultType) {
            case ACTION_SAVE_DOCUMENT:
                ResultLauncherState state = uriResultDateWrapper.resultState;
                // START resets the type to NORMAL_TASK, so dismissing the loading shown here stops
                // no presenter task. SUCCESS and every other state mark the task finished and hide
                // the loading dialog.
                if (state == ResultLauncherState.START) {
                    // 处理 launch 之前要做的事情
                    taskFinished = false;
                    taskType = "NORMAL_TASK";
                    showLoading(getString(R.string.share));
                } else if (state == ResultLauncherState.SUCCESS) {
                    // 处理 exec by launch 之后成功要做的事情
                    taskFinished = true;
                    dismissLoading();
                } else {
                    // 处理 exec by launch 之后失败、取消要做的事情
                    taskFinished = true;
                    dismissLoading();
                }
                break;
        }
    }

    @Override
    public final void onLoadingDismissed() {
        // Stops the presenter's save or share only when the loading dialog is dismissed before the
        // task finished. A NORMAL_TASK dismissal does nothing.
        if (!taskFinished) {
            if (taskType.equals("SAVE_TASK")) {
                ((ChangerPresenter) getPresenter()).stopSaveAudio();
            } else if (taskType.equals("SHARE_TASK")) {
                ((ChangerPresenter) getPresenter()).stopShareAudio();
            }
        }
    }

    @Override
    public void openSettingRingtoneDialog(VoiceInfo info) {

    }
}
