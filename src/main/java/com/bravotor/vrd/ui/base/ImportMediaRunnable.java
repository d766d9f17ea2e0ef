/*
 * Background work for imported media, chosen by type. Type 0 finishes an audio extraction: it
 * deletes the copied source, saves the extracted WAV as a record, reloads the list and closes the
 * progress dialog on the main thread. Any other type copies an image from a content Uri into the
 * image folder and attaches its file name to a record. The fields are untyped, so owner, source
 * and payload must match the classes the chosen branch casts them to.
 */
package com.bravotor.vrd.ui.base;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.DataUtils;

import java.io.File;

public final /* synthetic */ class ImportMediaRunnable implements Runnable {
    public final /* synthetic */ Comparable source;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ int type;
    public final /* synthetic */ Object payload;

    public /* synthetic */ ImportMediaRunnable(Object owner, Comparable source, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExtractAudioCallback extractAudioCallback = (ExtractAudioCallback) this.owner;
                String audioPath = (String) this.source;
                String fileName = (String) this.payload;
                BaseAudioListPresenter baseAudioListPresenter = extractAudioCallback.presenter;
                // The copied source audio is deleted before the WAV entry is saved.
                FileUtils.delete(baseAudioListPresenter.audioCopyPath);
                SaveFileUtils.saveAudioInfoByFilePath(audioPath, "wav", fileName);
                baseAudioListPresenter.queryDataList(SettingUtils.getHomeSort(), 0);
                baseAudioListPresenter.runRunnableInMain(new LoadingDismissRunnable(extractAudioCallback, 0));
                return;
            default:
                BaseAudioListPresenter presenter = (BaseAudioListPresenter) this.owner;
                Uri uri = (Uri) this.source;
                VoiceInfo voiceInfo = (VoiceInfo) this.payload;
                String mimeType = com.bravotor.util.FileUtils.getMimeType(presenter.getContext(), uri);
                // Names are unique only to the second, and the extension is whatever getMimeType
                // returns for the Uri.
                String imageName = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss") + "." + mimeType;
                // If the copy fails or voiceInfo is null, the record is not changed and no refresh
                // is posted. The record is updated only after the image file exists.
                if (com.bravotor.util.FileUtils.copyFileFromUri(presenter.getContext(), uri, com.bravotor.vrd.utils.FileUtils.getImageSavePath() + File.separator + imageName, false)) {
                    if (voiceInfo != null) {
                        voiceInfo.setAlternate2(imageName);
                        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
                        presenter.runRunnableInMain(new VoiceInfoUpdateRunnable(presenter, voiceInfo, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
