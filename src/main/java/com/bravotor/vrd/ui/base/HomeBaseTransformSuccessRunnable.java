/*
 * Finishes a successful transform. It reads a WAV header from the output file and copies the file
 * path and audio parameters into the record config. It then posts the result and a dismiss
 * callback through the presenter, and deletes the temporary file.
 */
package com.bravotor.vrd.ui.base;

import android.media.AudioFormat;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.WavUtils;

public final class HomeBaseTransformSuccessRunnable implements Runnable {
    public final HomeBaseTransformCallback owner;
    public final String filePath;
    public final RecordConfig config;
    public final String tempPath;

    public HomeBaseTransformSuccessRunnable(HomeBaseTransformCallback owner, String filePath, RecordConfig config, String tempPath) {
        this.owner = owner;
        this.filePath = filePath;
        this.config = config;
        this.tempPath = tempPath;
    }

    @Override
    public final void run() {
        HomeBaseTransformCallback owner = this.owner;
        String filePath = this.filePath;
        WavUtils.WavHeader dst = WavUtils.writeWavHeader(filePath);
        RecordConfig config = this.config;
        BasePresenter presenter = owner.presenter;
        if (config != null) {
            config.setFilePath(filePath);
            config.setFormat(2);
            // A null header keeps the config's earlier bits, rate and channel settings. The path
            // and format are still overwritten above.
            if (dst != null) {
                int bits = dst.sampleBits;
                config.setBitsRate(bits);

                int rate = dst.sampleRate;
                config.setSampleRate(rate);
                // A channel count of exactly 1 maps to mono; any other count, such as 2, maps to
                // stereo.
                config.setChannelConfig(dst.channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
            }

            // With a null config no result is posted, but the temp file is still deleted and the
            // dismiss callback is still queued.
            presenter.runRunnableInMain(new RecordResultRunnable(0, owner, config));
        }

        FileUtils.delete(tempPath);
        presenter.runRunnableInMain(new DismissCallbackRunnable(owner, 1));
    }
}
