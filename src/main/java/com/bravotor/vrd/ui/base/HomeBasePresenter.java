package com.bravotor.vrd.ui.base;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.DataUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base presenter for home screens. Its only real work is converting a stored voice to WAV so
 * recording can continue on it.
 */
public class HomeBasePresenter<T extends IHomeBaseContract.IHomeBaseView> extends BasePresenter<T> implements IHomeBaseContract.IHomeBasePresenter {

    private static final AtomicLong sConvertSeq = new AtomicLong();

    /**
     * Instantiates a new Home base presenter.
     *
     * @param context  the context
     * @param iBaseView the base view
     */
    public HomeBasePresenter(Context context, T iBaseView) {
        super(context, iBaseView);
    }

    @Override
    public void checkAndShowSubPage() {
        
    }

    @Override
    public void initialize() {
        
    }

    @Override
    public void saveRecodeConfigToDB(RecordConfig recordConfig) {
        
    }

    @Override
    public void transformAndSaveAudioToWAVInThread(String inputFile, String voiceName, RecordConfig recordConfig) {
        // The conversion is started off the main thread.
        runRunnableInThread(() -> transformAndSaveAudioToWAV(inputFile, voiceName, recordConfig));
    }

    public void transformAndSaveAudioToWAV(String inputFile, String voiceName, RecordConfig recordConfig) {
        // The name has one-second resolution, so a sequence number keeps conversions started in
        // the same second on separate output paths.
        String filePostFix = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss") + "_" + sConvertSeq.incrementAndGet();
        String outputFile = RecorderHelper.getInstance().getRecordSavePath() + File.separator + filePostFix + ".wav";

        // The callback gets the planned output path, the source path and the config.
        HAEAudioExpansion.getInstance().transformAudio(getContext(), inputFile, outputFile,
                new HomeBaseTransformCallback(recordConfig, this, inputFile, outputFile));
    }
}
