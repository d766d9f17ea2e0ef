/*
 * Completes a successful audio transform by writing a WAV header to the output. Without a
 * RecordConfig it saves the file as a new record and reloads the list. With one, it rewrites the
 * config to describe the WAV output. It then deletes the temporary file and posts
 * DismissProgressRunnable to close the loading indicator on the main thread.
 */
package com.bravotor.vrd.ui.base;

import android.media.AudioFormat;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.recorder.utils.WavUtils;

public final /* synthetic */ class TransformSuccessRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListTransformCallback callback;
    public final /* synthetic */ RecordConfig config;
    public final /* synthetic */ String wavPath;
    public final /* synthetic */ String sourceName;
    public final /* synthetic */ String tempPath;

    public /* synthetic */ TransformSuccessRunnable(BaseAudioListTransformCallback transformCallback, String wavPath, RecordConfig recordConfig, String sourceName, String tempPath) {
        this.callback = transformCallback;
        this.wavPath = wavPath;
        this.config = recordConfig;
        this.sourceName = sourceName;
        this.tempPath = tempPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseAudioListPresenter baseAudioListPresenter = this.callback.presenter;
        // The header is written before the file is saved or described, and the returned header
        // supplies the format values copied into the config below.
        WavUtils.WavHeader writeWavHeader = WavUtils.writeWavHeader(this.wavPath);
        RecordConfig recordConfig = this.config;
        if (recordConfig == null) {
            SaveFileUtils.saveAudioInfoByFilePath(this.wavPath, "wav", this.sourceName);
            baseAudioListPresenter.queryDataList(SettingUtils.getHomeSort(), 0);
        } else {
            recordConfig.setFilePath(this.wavPath);
            // Format is set to 2 on this branch. If writeWavHeader returns null, the bit depth,
            // sample rate and channel settings keep their earlier values.
            recordConfig.setFormat(2);
            if (writeWavHeader != null) {
                recordConfig.setBitsRate(writeWavHeader.sampleBits);
                recordConfig.setSampleRate(writeWavHeader.sampleRate);
                // One channel maps to mono; any other channel count maps to stereo.
                recordConfig.setChannelConfig(writeWavHeader.channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
            }
        }
        FileUtils.delete(this.tempPath);
        baseAudioListPresenter.runRunnableInMain(new DismissProgressRunnable(this.callback));
    }
}
