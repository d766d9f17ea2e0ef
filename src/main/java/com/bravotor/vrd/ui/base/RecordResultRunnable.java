/*
 * Finishes recording steps, chosen by type. Type 0 asks the home view to show a record for a
 * RecordConfig. Type 1 saves a newly recorded file as a record and reloads the list. Any other
 * type gives an updated VoiceInfo to the presenter view to refresh. owner and argument must match
 * the classes the branch casts them to.
 */
package com.bravotor.vrd.ui.base;

import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

public final /* synthetic */ class RecordResultRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object argument;

    public /* synthetic */ RecordResultRunnable(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                HomeBaseTransformCallback transformCallback = (HomeBaseTransformCallback) this.owner;
                RecordConfig recordConfig = (RecordConfig) this.argument;
                ((IHomeBaseContract.IHomeBaseView) transformCallback.presenter.getPresenterView()).showRecord(recordConfig);
                return;
            case 1:
                BaseAudioListPresenter baseAudioListPresenter = (BaseAudioListPresenter) this.owner;
                RecordConfig resultConfig = (RecordConfig) this.argument;
                // A missing config or an empty file path ends the step without saving, counting or
                // clearing the flag.
                if (resultConfig == null || TextUtils.isEmpty(resultConfig.getFilePath())) {
                    return;
                }
                String filePath = resultConfig.getFilePath();
                // The path is stored as the most recently saved recording before the record entry
                // is created.
                StarRatingHelpUtils.saveRecentlySavedVoicePath(filePath);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                // A null name is passed here, while the import paths pass the source file name.
                SaveFileUtils.saveAudioInfoByFilePath(filePath, resultConfig.getFormatString(), null);
                StarRatingHelpUtils.increaseRecordSuccessTimes();
                // RECORD_FLAG is reset to an empty string only after a save, and the list then
                // reloads with the saved home sort.
                SharedPreferencesUtils.putString(VrdApplication.getInstance(), "RECORD_FLAG", "");
                baseAudioListPresenter.queryDataList(SettingUtils.getHomeSort(), 0);
                return;
            default:
                BaseAudioListPresenter presenter = (BaseAudioListPresenter) this.owner;
                presenter.getPresenterView().onRefreshVoiceInfo((VoiceInfo) this.argument);
                return;
        }
    }
}
