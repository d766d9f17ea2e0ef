/*
 * Screen where the user types up to 1000 characters, picks a language and taps a speaker in a
 * four-column grid to synthesize that text. A speaker tap toggles synthesis through the presenter,
 * which answers through onTTSSuccess, onTTSError and setSelectVoiceChangeStatus. These move
 * statuses in speakerList and enable or disable the save and share buttons. Save and share pass
 * the selected speaker with a finished result file to the presenter, which replies through
 * onSaveVoiceToApp or showShareDialog; saveToDevice, a share-dialog listener callback, then
 * launches saveFileLauncher. No separate selection field exists: getSelectChangeVoiceEntity finds
 * the selected speaker by its status in speakerList.
 */
package com.bravotor.vrd.ui.texttospeech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.callback.ProcessTaskCallback;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.adapter.SpeakerListAdapter;
import com.bravotor.vrd.dialog.SelectListDialog;
import com.bravotor.vrd.dialog.VoiceShareDialog;
import com.bravotor.vrd.dialog.VoiceShareDialogListener;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;
import com.bravotor.vrd.utils.FirebasePerformanceUtils;
import com.bravotor.vrd.utils.KeyboardUtils;
import com.bravotor.vrd.utils.LengthFilterWithCallBack;
import com.bravotor.vrd.utils.StarRatingHelpUtils;
import com.bravotor.vrd.utils.pay.PayInterceptorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class TextToSpeechActivity extends BaseActivity implements ITextToSpeechContract$ITextToSpeechView, View.OnClickListener, SpeakerListAdapter.OnClickListener, ProcessTaskCallback, TextWatcher, LengthFilterWithCallBack.LengthFilterCallBack, VoiceShareDialogListener {
    /**
     * Used only in afterTextChanged, to test for an empty editor.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Rebuilt by loadSpeakers; each entry's voiceChangeStatus both drives its grid cell and
     * decides whether getSelectChangeVoiceEntity treats it as selected.
     */
    public ArrayList<SpeakerEntity> speakerList;
    public MaterialButton saveButton;
    public MaterialButton shareButton;
    public EditText speechEditText;
    public TextView limitLengthTextView;
    public TextView clearTextView;
    public RecyclerView speakerRecyclerView;
    public VoiceShareDialog shareDialog;
    public SelectListDialog languageDialog;
    public SpeakerListAdapter speakerAdapter;
    /**
     * Created in initData and launched from saveToDevice with a suggested file name.
     */
    public ActivityResultLauncher<String> saveFileLauncher;

    public final String TAG = "TextToSpeechActivity";

    /**
     * Stays -1 until the first synthesis start in onClick(View, int), but onDestroy reports it
     * either way.
     */
    public int metricId = -1;

    /**
     * 如果是保存动作（true）， 否则是分享动作
     */
    public boolean isSaveAction = true;

    /**
     * Set by saveToDevice just before the launcher starts and handed back through provideFilePath;
     * null until then.
     */
    public String pendingSharePath;

    /**
     * Must run before initData, because loadSpeakers sets the adapter on speakerRecyclerView found
     * here.
     */
    @Override
    public final void initWidget() {
        setTitle2(R.string.text_to_speech);
        speechEditText = findViewById(R.id.edit_text_speech);
        limitLengthTextView = findViewById(R.id.tv_limit_length);
        clearTextView = findViewById(R.id.tv_clear);
        speakerRecyclerView = findViewById(R.id.rv_speaker);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        rightButton1.setIconResource(R.drawable.ic_language_word);
        rightButton1.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        clearTextView.setOnClickListener(this);
        rightButton1.setOnClickListener(this);
        // Besides hiding the clear action, this visibility is read in onClick(View, int) as the
        // "editor has text" flag, so it must track afterTextChanged.
        clearTextView.setVisibility(View.GONE);
        speechEditText.addTextChangedListener(this);
        // setFilters replaces any filters from the layout; the 1000-character cap calls back into
        // onEditLimit, which shows a toast.
        speechEditText.setFilters(new InputFilter[]{new LengthFilterWithCallBack(1000, this)});
    }

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void startActivity(Context content) {
        Intent intent = new Intent(content, TextToSpeechActivity.class);
        content.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_to_speech;
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new TextToSpeechPresenter(context, this);
    }

    /**
     * Four speakers per grid row; the launcher receives the presenter's async and main handlers
     * plus this activity as its callback.
     */
    @Override
    public final void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        speakerRecyclerView.setLayoutManager(gridLayoutManager);
        saveFileLauncher = CommonUtils.saveFileToDevice(this, ((TextToSpeechPresenter) getPresenter()).getAsyncHandler(), ((TextToSpeechPresenter) getPresenter()).getMainHandler(), this);
        String languageCode = SettingUtils.getTTSLanguage();
        // With no stored TTS language, the dialog is shown while the grid is filled for the
        // default language right away; picking a language in the dialog reloads it.
        if (TextUtils.isEmpty(languageCode)) {
            showLanguageDialog();
            languageCode = SettingUtils.getDefaultLanguageCode();
            loadSpeakers(languageCode);
        } else {
            loadSpeakers(languageCode);
        }
    }

    /**
     * Updates the counter as "length/1000", for example "5/1000" after typing "hello", and shows
     * clear only for non-empty text. Every edit disables save and share. They come back only
     * through onTTSSuccess or a speaker tap whose entity already has a result path.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (limitLengthTextView != null) {
            String limitLengthText = s.length() + "/1000";
            limitLengthTextView.setText(limitLengthText);
            int visible = s.length() == TextToSpeechActivity.ZERO_VALUE ? View.GONE : View.VISIBLE;
            clearTextView.setVisibility(visible);
            saveButton.setEnabled(false);
            shareButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * For an OK result with request code 1000, isSaveAction picks whether the save or the share
     * branch of onClick(View) is repeated. Each branch again requires a speaker with a finished
     * result file.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (isSaveAction) {
                SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(true);
                if (speakerEntity != null) {
                    // Stops any active synthesis or playback before the presenter starts the save.
                    stopCurrentTTSAndAudio();
                    ((TextToSpeechPresenter) getPresenter()).startSaveAudio(speakerEntity);
                }
            } else {
                SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(true);
                if (speakerEntity != null) {
                    stopCurrentTTSAndAudio();
                    ((TextToSpeechPresenter) getPresenter()).startShareAudio(speakerEntity);
                }
            }
        }
    }

    /**
     * Finishes without setting a result, unlike a successful onSaveVoiceToApp.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles a speaker tap at innerPosition. stopCurrentTTSAndAudio also calls it with a null
     * view, which is never read. An empty editor only shows a toast.
     */
    @Override
    public void onClick(View view, int innerPosition) {
        if (clearTextView.getVisibility() == View.GONE) {
            ToastUtils.showShort(this, getResources().getString(R.string.please_enter_text));
        } else {
            SpeakerEntity clickEntity = speakerList.get(innerPosition);
            // STOP or NORMAL starts synthesis of the current text, with polling and waveform
            // turned off. HANDLING or PLAYING stops it. So tapping a playing speaker leaves it at
            // STOP, and tapping it again synthesizes anew.
            switch (clickEntity.voiceChangeStatus){
                case STOP:
                case NORMAL:
                    clickEntity.voiceChangeStatus = VoiceChangeStatus.HANDLING;
                    clickEntity.audioRequestInfo.setNeedPoll(false);
                    clickEntity.audioRequestInfo.setNeedWave(false);
                    clickEntity.originContent = speechEditText.getText().toString();
                    // Each start replaces metricId, so later reports refer to the latest start.
                    metricId = FirebasePerformanceUtils.startMetric(TAG, "TTSFunction/");
                    ((TextToSpeechPresenter) getPresenter()).startTTS(clickEntity);
                    break;
                case HANDLING:
                case PLAYING:
                    clickEntity.voiceChangeStatus = VoiceChangeStatus.STOP;
                    ((TextToSpeechPresenter) getPresenter()).stopTTS(clickEntity);
                    break;
            }
            // Button state follows the tapped entity's cached result path. Stopping a speaker that
            // already produced audio keeps both buttons enabled, while the first tap on a fresh
            // speaker leaves them disabled until onTTSSuccess.
            if (TextUtils.isEmpty(clickEntity.resultCacheFilePath)) {
                saveButton.setEnabled(false);
                shareButton.setEnabled(false);
            } else {
                saveButton.setEnabled(true);
                shareButton.setEnabled(true);
            }
            // Every entry with a different speakerStyle drops back to NORMAL, so at most one style
            // stays active; only their status field changes here.
            for (SpeakerEntity entity: speakerList) {
                if (!entity.speakerStyle.equals(clickEntity.speakerStyle)){
                    entity.voiceChangeStatus = VoiceChangeStatus.NORMAL;
                }
            }
            // A full refresh, since several rows may have changed.
            speakerAdapter.notifyDataSetChanged();
            //将焦点从editText上抢夺回来
            speechEditText.clearFocus();
            KeyboardUtils.hideKeyboard(speechEditText);
        }
    }

    /**
     * Dismisses and drops both dialogs, reports the last metric with 400, then removes all metrics
     * kept under TAG.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (languageDialog != null) {
            languageDialog.dismiss();
            languageDialog = null;
        }
        boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 400);
        FirebasePerformanceUtils.removeMetrics(TAG);
        LogUtil.d(TAG, "TTSDestroy isReportMetric = " + isReportMetric);
    }

    @Override
    public void onEditLimit() {
        ToastUtils.showShort(this, R.string.input_text_over_limit);
    }

    /**
     * true sets RESULT_OK and closes the screen; false keeps it open, hides the loading overlay
     * and shows a save-failure toast.
     */
    @Override
    public void onSaveVoiceToApp(boolean isNeedSaveToDevice) {
        if (isNeedSaveToDevice) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            dismissLoading();
            ToastUtils.show(this, R.string.save_fail, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reports the metric with 400 and disables both buttons. The active entry is found without
     * requiring a file, so a HANDLING speaker qualifies. It is set to STOP and its row refreshed;
     * the failure toast appears only when such an entry exists.
     */
    @Override
    public void onTTSError() {
        boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 400);
        LogUtil.d(TAG, "TTSError isReportMetric = " + isReportMetric);
        saveButton.setEnabled(false);
        shareButton.setEnabled(false);
        SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(false);
        if (speakerEntity != null) {
            speakerEntity.voiceChangeStatus = VoiceChangeStatus.STOP;
            int index = speakerList.indexOf(speakerEntity);
            speakerAdapter.notifyItemChanged(index);
            ToastUtils.showShort(this, R.string.tts_fail);
        }
    }

    /**
     * Matches by speakerStyle, so the list's own entry, the first with that style, becomes PLAYING
     * and takes the result path. Later entries are not visited, and the metric is then reported
     * with 200.
     */
    @Override
    public void onTTSSuccess(SpeakerEntity playItemEntity) {
        saveButton.setEnabled(true);
        shareButton.setEnabled(true);
        for (int i = 0; i < speakerList.size(); i++) {
            SpeakerEntity item = speakerList.get(i);
            if (item.speakerStyle.equals(playItemEntity.speakerStyle)) {
                item.voiceChangeStatus = VoiceChangeStatus.PLAYING;
                speakerAdapter.notifyItemChanged(i);
                item.resultCacheFilePath = playItemEntity.resultCacheFilePath;
                break;
            }
        }
        boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 200);
        LogUtil.d(TAG, "TTSSuccess isReportMetric = " + isReportMetric);
    }

    @Override
    public void onTaskFinish(boolean saveSuccess) {
        dismissLoading();
    }

    @Override
    public void onTaskStart() {
        // The overlay label reuses the share string.
        showLoading(getString(R.string.share));
    }

    @Override
    public void openSettingRingtoneDialog(VoiceInfo info) {
        //no op
    }

    @Override
    public String provideFilePath() {
        // Returns the path recorded by saveToDevice, or null if that has not run.
        return pendingSharePath;
    }

    @Override
    public void saveToDevice(VoiceInfo info) {
        // Runs only with a non-empty file path, a selected speaker that has a finished result
        // file, and a path different from that speaker's exportCacheFilePath. The suggested name
        // is title, a dot, then the format string.
        SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(true);
        if (!TextUtils.isEmpty(info.getFilePath()) && speakerEntity != null && !TextUtils.equals(info.getFilePath(), speakerEntity.exportCacheFilePath)) {
            pendingSharePath = info.getFilePath();
            saveFileLauncher.launch(info.getTitle() + "." + info.getFormatString());
        }
    }

    @Override
    public void setSelectVoiceChangeStatus(VoiceChangeStatus status) {
        // Skipped when nothing is selected, the adapter is not yet built, or the status is
        // unchanged, so a repeated status does not refresh the row again.
        SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(false);
        if (speakerEntity != null && speakerAdapter != null && speakerEntity.voiceChangeStatus != status) {
            speakerEntity.voiceChangeStatus = status;
            int index = speakerList.indexOf(speakerEntity);
            speakerAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showShareDialog(String filePath) {
        // The loading overlay closes first, even when an empty path or a missing result file keeps
        // the dialog from showing.
        dismissLoading();
        SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(true);
        if (!TextUtils.isEmpty(filePath) && speakerEntity != null) {
            if (shareDialog == null) {
                // The dialog is built once and reused, with new VoiceInfo each time.
                shareDialog = new VoiceShareDialog(this, this);
            }
            VoiceInfo voiceInfo = new VoiceInfo();
            // The title comes from the name built in loadSpeakers, and the dialog hides its
            // open-with and set-as actions.
            voiceInfo.setTitle(speakerEntity.saveFileName);
            voiceInfo.setFilePath(filePath);
            voiceInfo.setFormat(2);
            shareDialog.setVoiceInfo(voiceInfo);
            shareDialog.setHideOpenWithAndSetAs(true);
            shareDialog.show();
        }
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }

    @Nullable
    @Override
    public SpeakerEntity getSelectChangeVoiceEntity(boolean containFileDirectory) {
        // Returns the first match in list order. With true, the entry must be STOP or PLAYING and
        // have a result file that exists and is not empty. With false, the first STOP, PLAYING or
        // HANDLING entry counts, file or not. For example, with [NORMAL, HANDLING], false returns
        // the second entry and true returns null.
        for (SpeakerEntity entity: speakerList) {
            //已生成有效结果文件的选中条目
            if ((entity.voiceChangeStatus == VoiceChangeStatus.STOP || entity.voiceChangeStatus == VoiceChangeStatus.PLAYING)
                    && !TextUtils.isEmpty(entity.resultCacheFilePath) && new File(entity.resultCacheFilePath).exists() && new File(entity.resultCacheFilePath).length() > 0) {
                return entity;
            }
            //不要求结果文件时，处理中的条目也算选中
            if (!containFileDirectory && (entity.voiceChangeStatus == VoiceChangeStatus.STOP || entity.voiceChangeStatus == VoiceChangeStatus.PLAYING || entity.voiceChangeStatus == VoiceChangeStatus.HANDLING)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Stops only HANDLING or PLAYING entries, by replaying a tap that sets STOP and calls stopTTS.
     * A STOP entry is skipped because tapping it would start synthesis again.
     */
    public void stopCurrentTTSAndAudio() {
        SpeakerEntity speakerEntity = getSelectChangeVoiceEntity(false);
        if (speakerEntity != null && speakerEntity.voiceChangeStatus != VoiceChangeStatus.STOP && speakerEntity.voiceChangeStatus != VoiceChangeStatus.NORMAL) {
            onClick(null, speakerList.indexOf(speakerEntity));
        }
    }

    /**
     * Load speaker data from string array resources.
     *
     * @param languageCode language code
     */
    public final void loadSpeakers(String languageCode) {
        // The list object is kept when it is non-empty and replaced otherwise, then cleared either
        // way before refilling.
        if (speakerList == null || speakerList.isEmpty()) {
            speakerList = new ArrayList<>();
        }
        speakerList.clear();
        // Names are read through a context whose locale is languageCode, while styles come from
        // the activity's own resources. Both arrays are indexed by the same i, so they must line
        // up entry for entry.
        Configuration config = getResources().getConfiguration();
        Configuration configuration = new Configuration(config);
        Locale locale = new Locale(languageCode);
        configuration.setLocale(locale);
        Resources resources = createConfigurationContext(configuration).getResources();
        String[] speakerNameArray = resources.getStringArray(R.array.speaker_name);
        String[] speakerStyleArray = getResources().getStringArray(R.array.speaker_style);
        // Eight icons cap the grid at eight speakers. Icons go by match count, not by i: the third
        // matching style gets the third icon.
        int[] speakerIconArray = new int[]{R.mipmap.ic_firstgirl, R.mipmap.ic_secondboy, R.mipmap.ic_secondgirl, R.mipmap.ic_thirdboy, R.mipmap.ic_forthgirl, R.mipmap.ic_firstboy, R.mipmap.ic_thirdgirl, R.mipmap.ic_forthboy};
        int currentIndex = 0;
        for (int i = 0; i < speakerStyleArray.length && currentIndex < (speakerIconArray.length); i++) {
            // A style counts for the language when its trimmed text starts with languageCode.
            if (speakerStyleArray[i].trim().startsWith(languageCode)) {
                SpeakerEntity speakerEntity = new SpeakerEntity(speakerIconArray[currentIndex], speakerNameArray[i], speakerStyleArray[i]);
                String fileSuffix = "(" + speakerEntity.speakerName + ")";
                // The file name is the untitled label, then the success-count string, then the
                // speaker name in parentheses.
                speakerEntity.saveFileName = VrdApplication.getInstance().getString(R.string.untitled_voice_file) + StarRatingHelpUtils.getRecordSuccessTimesString() + fileSuffix;
                speakerList.add(speakerEntity);
                currentIndex++;
            }
        }
        // A new adapter on every load discards the old rows.
        speakerAdapter = new SpeakerListAdapter();
        speakerAdapter.setOnClickListener(this);
        speakerRecyclerView.setAdapter(speakerAdapter);
        speakerAdapter.submitList(speakerList);
    }

    public final void showLanguageDialog() {
        // Preselects the stored language, or the default when none is stored.
        String languageCode = SettingUtils.getTTSLanguage();
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = SettingUtils.getDefaultLanguageCode();
        }
        if (languageDialog == null) {
            // The listener is attached only when the dialog is first built, and it is kept for
            // later openings. The dialog closes even when the language is unchanged.
            languageDialog = new SelectListDialog(this, (page, position, entity) -> {
                String item = entity.getKey();
                String lastLanguageCode = SettingUtils.getTTSLanguage();
                String currentLanguageCode = languageDialog.getSuitableLanguage(item);
                // The list reloads only when the mapped language differs from the stored one.
                if (!lastLanguageCode.equals(currentLanguageCode)) {
                    SettingUtils.setTTSLanguage(currentLanguageCode);
                    loadSpeakers(currentLanguageCode);
                }
                languageDialog.dismiss();
            });
        }
        // Page key and current language are set on every opening, so a reused dialog shows the
        // latest stored language.
        languageDialog.setPage("TTS_LANGUAGE");
        languageDialog.setTTSLanguage(languageCode);
        languageDialog.show();
    }

    /**
     * Save and share set isSaveAction before the pay interceptor runs. When the interceptor
     * returns true, the click ends there, and onActivityResult uses the flag to resume the chosen
     * action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                isSaveAction = true;
                boolean interceptorSave = PayInterceptorUtils.interceptEditSave(this);
                if (interceptorSave) {
                    return;
                }
                SpeakerEntity saveSpeakerEntity = getSelectChangeVoiceEntity(true);
                if (saveSpeakerEntity != null) {
                    //保存
                    stopCurrentTTSAndAudio();
                    ((TextToSpeechPresenter) getPresenter()).startSaveAudio(saveSpeakerEntity);
                }
                break;
            case R.id.btn_share:
                isSaveAction = false;
                boolean interceptorShare = PayInterceptorUtils.interceptEditSave(this);
                if (interceptorShare) {
                    return;
                }
                SpeakerEntity shareSpeakerEntity = getSelectChangeVoiceEntity(true);
                if (shareSpeakerEntity != null) {
                    //分享
                    stopCurrentTTSAndAudio();
                    ((TextToSpeechPresenter) getPresenter()).startShareAudio(shareSpeakerEntity);
                }
                break;
            case R.id.tv_clear:
                // Empty text fires afterTextChanged, which hides clear and disables both buttons.
                speechEditText.setText("");
                break;
            case R.id.right_btn1:
                showLanguageDialog();
                break;
        }
    }
}
