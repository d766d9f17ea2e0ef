/*
 * Shows a recording split into a vocal track and an accompaniment track, each in its own
 * VocalRemoveView with play, save and share buttons. The recording arrives as VoiceInfo JSON in
 * the bundle, separation starts from initData through the presenter, and
 * onSeparateAudioEntityUpdate loads whichever result files exist into the two views. Save and
 * share first store their arguments in the pending fields, so that if the pay interceptor stops
 * them, a later result can replay the same action. A performance metric started with separation is
 * reported with 200 on success, and with 400 on error and on destroy.
 */
package com.bravotor.vrd.ui.vocalremove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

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
import com.bravotor.vrd.dialog.VoiceShareDialog;
import com.bravotor.vrd.dialog.VoiceShareDialogListener;
import com.bravotor.vrd.entity.SeparateAudioEntity;
import com.bravotor.vrd.utils.FirebasePerformanceUtils;
import com.bravotor.vrd.utils.pay.PayInterceptorUtils;
import com.bravotor.vrd.widget.VocalRemoveView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class VocalRemoveActivity extends BaseActivity implements IVocalRemoveContract$IVocalRemoveView, VoiceShareDialogListener, VocalRemoveView.ButtonCallback, Consumer<ResultDateWrapper<Uri>> {
    public static final int CODE_REQUEST_PAY = 9001;
    public VoiceShareDialog shareDialog;
    public VoiceInfo voiceInfo;
    public VocalRemoveView vocalView;
    public VocalRemoveView accompanimentView;
    /**
     * Id returned by startMetric; stays -1 until separation starts and is passed to every
     * reportMetric call in this class.
     */
    public int performanceMetricId = -1;
    /**
     * The pending fields hold the last save or share request so onActivityResult can repeat it;
     * pendingSave true means save, false means share.
     */
    public String pendingSuffix;
    public String pendingFilePath;
    public boolean pendingSave = true;
    public VocalRemoveView pendingView;
    /**
     * Per-track flags set from onSaveVoiceToApp; once a flag is true, saveAudio for that track
     * repeats the success callback instead of saving again.
     */
    public boolean vocalSaved = false;
    public boolean accompanimentSaved = false;

    public static Bundle generateBundle(VoiceInfo voiceInfo) {
        Bundle bundle = new Bundle();
        // Written under VOICE_INFO_KEY, the key isBundleValid reads back with the same JsonUtil
        // instance.
        bundle.putString("VOICE_INFO_KEY", JsonUtil.getInstance().toJson(voiceInfo));
        return bundle;
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new VocalRemovePresenter(context, this);
    }

    @Override
    public void initData() {
        LogReportUtils logReportUtils = LogReportUtils.getInstance();
        logReportUtils.reportValueStartEvent("value_vocal_start", PayUtils.isSubscribed());
        // startSeparateAudio passes voiceInfo as parsed by isBundleValid, so it is null if that
        // parse failed.
        startSeparateAudio();
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void initWidget() {
        setTitle2(R.string.vocal_remove_title);
        VocalRemoveView vocalRemoveView = (VocalRemoveView) findViewById(R.id.remove_view_vocal);
        this.vocalView = vocalRemoveView;
        vocalRemoveView.setTextView(R.string.vocal);
        this.vocalView.setBtCallback(this);
        VocalRemoveView accompanimentRemoveView = (VocalRemoveView) findViewById(R.id.remove_view_accompaniment);
        this.accompanimentView = accompanimentRemoveView;
        accompanimentRemoveView.setTextView(R.string.accompaniment);
        this.accompanimentView.setBtCallback(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vocal_remove;
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        // Always accepts the bundle; a missing bundle or JSON that fails to parse leaves voiceInfo
        // unchanged rather than rejecting the screen.
        if (bundle != null) {
            try {
                this.voiceInfo = JsonUtil.getInstance().fromJson(bundle.getString("VOICE_INFO_KEY"), VoiceInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When request 1000 returns RESULT_OK, this replays the last save or share that
        // onSave or onShare stored.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (this.pendingSave) {
                saveAudio(this.pendingView, this.pendingSuffix, this.pendingFilePath);
            } else {
                shareAudio(this.pendingSuffix, this.pendingFilePath);
            }
        }
    }

    @Override
    public void onClickPlay(VocalRemoveView vocalRemoveView) {
        // Pressing play in one view pauses the other, so the two tracks do not play together; a
        // view with any other id is ignored.
        int id = vocalRemoveView.getId();
        if (id != R.id.remove_view_accompaniment) {
            if (id != R.id.remove_view_vocal) {
                return;
            }
            this.accompanimentView.pauseAudio();
        } else {
            this.vocalView.pauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppCompatDialog appCompatDialog = this.shareDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
            this.shareDialog = null;
        }
        // Destroy reports 400 for the metric and then removes this screen's metrics, whether or
        // not separation had already reported.
        boolean reportMetric = FirebasePerformanceUtils.reportMetric("VocalRemoveActivity", this.performanceMetricId, 400);
        FirebasePerformanceUtils.removeMetrics("VocalRemoveActivity");
        LogUtil.d("VocalRemoveActivity", "VocalRemoveDestroy isReportMetric = " + reportMetric);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onSave(VocalRemoveView vocalRemoveView, String suffix, String filePath) {
        // The fields are written before the interceptor runs; when it returns true nothing is
        // saved now, and the stored values wait for the replay.
        this.pendingSave = true;
        this.pendingSuffix = suffix;
        this.pendingFilePath = filePath;
        this.pendingView = vocalRemoveView;
        if (PayInterceptorUtils.interceptEditSave(this)) {
            return;
        }
        saveAudio(vocalRemoveView, suffix, filePath);
    }

    @Override
    public void onSaveVoiceToApp(boolean saved, boolean isVocal) {
        // Records the result for the given track; a false result only clears that track's flag and
        // shows no message.
        if (isVocal) {
            this.vocalSaved = saved;
        } else {
            this.accompanimentSaved = saved;
        }
        if (!saved) {
            return;
        }
        ToastUtils.showShort(this, getString(R.string.save_success));
        // Marks the caller's result as OK after any successful save, including a repeated one.
        setResult(-1);
    }

    @Override
    public void onSeparateAudioEntityUpdate(SeparateAudioEntity separateAudioEntity) {
        // A null entity skips loading; each track loads only if its path is non-empty and the file
        // exists, so one track can load without the other.
        if (separateAudioEntity != null) {
            LogUtil.d("VocalRemoveActivity", "initVoiceInfo ==", separateAudioEntity.toString());
            if (!TextUtils.isEmpty(separateAudioEntity.vocalPath) && new File(separateAudioEntity.vocalPath).exists()) {
                this.vocalView.initVoice(separateAudioEntity.vocalPath);
            }
            if (!TextUtils.isEmpty(separateAudioEntity.bgMusicPath) && new File(separateAudioEntity.bgMusicPath).exists()) {
                this.accompanimentView.initVoice(separateAudioEntity.bgMusicPath);
            }
        }
        // The success metric is reported even when the entity is null.
        boolean reportMetric = FirebasePerformanceUtils.reportMetric("VocalRemoveActivity", this.performanceMetricId, 200);
        LogUtil.d("VocalRemoveActivity", "VocalRemoveSuccess isReportMetric = " + reportMetric);
    }

    @Override
    public void onSeparateAudioError() {
        // Reports 400 for the metric and closes the screen, so nothing further is shown after a
        // separation error.
        boolean reportMetric = FirebasePerformanceUtils.reportMetric("VocalRemoveActivity", this.performanceMetricId, 400);
        LogUtil.d("VocalRemoveActivity", "VocalRemoveSuccess isReportMetric = " + reportMetric);
        finish();
    }

    @Override
    public void onShare(VocalRemoveView vocalRemoveView, String suffix, String filePath) {
        // Same bookkeeping as onSave but with pendingSave false, so a replay goes to shareAudio.
        this.pendingSave = false;
        this.pendingSuffix = suffix;
        this.pendingFilePath = filePath;
        this.pendingView = vocalRemoveView;
        if (PayInterceptorUtils.interceptEditSave(this)) {
            return;
        }
        shareAudio(suffix, filePath);
    }

    @Override
    public void openSettingRingtoneDialog(VoiceInfo voiceInfo) {
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }

    @Override
    public void saveToDevice(VoiceInfo voiceInfo) {
        // Replaces the screen's voiceInfo and launches the save-document launcher with a name
        // built from title and format string; for example, title Song with format string wav gives
        // Song.wav.
        this.voiceInfo = voiceInfo;
        launchResultLauncher(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(), this.voiceInfo.getTitle() + "." + this.voiceInfo.getFormatString(), this.voiceInfo.getFilePath());
    }

    public void startSeparateAudio() {
        // The metric id is taken before the request is sent, so the later reports refer to this
        // run.
        this.performanceMetricId = FirebasePerformanceUtils.startMetric("VocalRemoveActivity", "VocalRemove/");
        ((VocalRemovePresenter) getPresenter()).startSeparateAudio(this.voiceInfo);
    }

    @Override
    public final List<ResultLauncher> getResultLaunchers() {
        ArrayList<ResultLauncher> arrayList = new ArrayList<>();
        // One launcher for ACTION_SAVE_DOCUMENT, with this activity as its result consumer, which
        // is how accept receives the save states.
        arrayList.add(ResultLauncher.forSaveDocumentResult(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(), this, this, this, null));
        return arrayList;
    }

    /**
     * Builds a format 2 VoiceInfo for the chosen track file, pauses both players and hands it to
     * the presenter unless that track is already saved.
     */
    public final void saveAudio(VocalRemoveView vocalRemoveView, String suffix, String filePath) {
        VoiceInfo voiceInfo = new VoiceInfo();
        voiceInfo.setFilePath(filePath);
        // A title Song with suffix Vocal becomes Song(Vocal); a title that already contains
        // (Vocal) is kept as is, so the suffix is not added twice.
        if (this.voiceInfo.getTitle().contains("(" + suffix + ")")) {
            voiceInfo.setTitle(this.voiceInfo.getTitle());
        } else {
            voiceInfo.setTitle(this.voiceInfo.getTitle() + "(" + suffix + ")");
        }
        voiceInfo.setFormat(2);
        boolean isVocal = false;
        this.accompanimentView.pauseAudio();
        this.vocalView.pauseAudio();
        // The view id picks the track: vocal sets isVocal true and accompaniment leaves it false,
        // and an already saved track only repeats the success toast and result. A view with any
        // other id saves with isVocal false.
        switch (vocalRemoveView.getId()) {
            case R.id.remove_view_accompaniment:
                if (this.accompanimentSaved) {
                    onSaveVoiceToApp(true, false);
                    return;
                }
                break;
            case R.id.remove_view_vocal:
                if (this.vocalSaved) {
                    onSaveVoiceToApp(true, true);
                    return;
                }
                isVocal = true;
                break;
            default:
                break;
        }
        // The value event and intercept counter are recorded only for new saves, never on the
        // early returns above.
        LogReportUtils logReportUtils = LogReportUtils.getInstance();
        logReportUtils.reportValueEndEvent("value_vocal_save", PayUtils.isSubscribed());
        InterceptUtils.getInstance().addInterceptTimes("vocalRemoveInterceptTimesKey", this);
        ((VocalRemovePresenter) getPresenter()).startSaveAudio(voiceInfo, isVocal);
    }

    @Override
    public void accept(ResultDateWrapper<Uri> wrapper) {
        ResultDateWrapper<Uri> resultDateWrapper = wrapper;
        // Only save-document results are handled: START shows a non-cancelable saving indicator,
        // SUCCESS dismisses it and shows a toast, and any other state just dismisses it.
        switch (resultDateWrapper.resultType) {
            case ACTION_SAVE_DOCUMENT:
                ResultLauncherState resultState = resultDateWrapper.resultState;
                if (resultState != ResultLauncherState.START) {
                    if (resultState != ResultLauncherState.SUCCESS) {
                        dismissLoading();
                        return;
                    } else {
                        dismissLoading();
                        ToastUtils.showShort(this, R.string.save_success);
                        return;
                    }
                }
                showLoadingWithCancelable(getString(R.string.saving), false);
                return;
            default:
                return;
        }
    }

    public final void shareAudio(String suffix, String filePath) {
        // Unlike saveAudio, sharing has no per-track saved check and records the same
        // value_vocal_save event and intercept count on every call.
        LogReportUtils logReportUtils = LogReportUtils.getInstance();
        logReportUtils.reportValueEndEvent("value_vocal_save", PayUtils.isSubscribed());
        InterceptUtils.getInstance().addInterceptTimes("vocalRemoveInterceptTimesKey", this);
        // The dialog is created once and reused for both tracks; onDestroy dismisses and clears
        // it.
        if (this.shareDialog == null) {
            this.shareDialog = new VoiceShareDialog(this, this);
        }
        VoiceInfo voiceInfo = new VoiceInfo();
        // Same title rule as saveAudio, so a shared track carries the same suffixed title a save
        // would give.
        if (this.voiceInfo.getTitle().contains("(" + suffix + ")")) {
            voiceInfo.setTitle(this.voiceInfo.getTitle());
        } else {
            voiceInfo.setTitle(this.voiceInfo.getTitle() + "(" + suffix + ")");
        }
        voiceInfo.setFilePath(filePath);
        voiceInfo.setFormat(2);
        this.shareDialog.setVoiceInfo(voiceInfo);
        this.shareDialog.setHideOpenWithAndSetAs(false);
        this.shareDialog.show();
    }
}
