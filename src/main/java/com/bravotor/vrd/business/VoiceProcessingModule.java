/*
 * Runs three file-level audio jobs for requests: conversion to MP3, noise removal and voice
 * beautification. It also keeps a map of registered listener requests. Each job takes its settings
 * from an AudioProcessingInfo passed as the request parameter. Each job ends by updating the
 * output file's database entry, counting one use of the feature and reporting to the request.
 * Conversion and beautification write through the single outputStream field, which the job opens
 * and its callbacks close, so two such jobs running at once share one stream. Noise removal keeps
 * its processor in a field so it can be cancelled.
 */
package com.bravotor.vrd.business;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile;
import com.huawei.hms.audioeditor.sdk.HAEVoiceBeautifierStream;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.VoiceBeautifierType;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.InterceptUtils;
import com.bravotor.recorder.utils.MP3Utils;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioProcessingInfo;
import com.bravotor.vrd.utils.FileUtils;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class VoiceProcessingModule extends AbstractLogicModule {
    public static final String VOICE_PROCESSING_MODULE_LISTENER = "VOICE_PROCESSING_MODULE_LISTENER";
    /**
     * Opened in append mode by each conversion or beautification job, and closed by that job's
     * finish or failure path.
     */
    public FileOutputStream outputStream = null;
    /**
     * Maps a listener name to the request that registered it; exists only after onCreate has run.
     */
    public HashMap listeners;
    /**
     * Holds the latest noise removal run so cancelNoiseRemove can reach it; each new run replaces
     * it.
     */
    public HAENoiseReductionFile noiseReductionFile;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        listeners = new HashMap();
    }

    /**
     * Stores the request itself under its string parameter; registering the same name again
     * replaces the earlier request.
     */
    public void registerLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("VoiceProcessingModule", "registerLister enter");
        // A parameter that is not a String throws instead of reporting a failure to the request.
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AccountLogicModule, registerLister param is not String");
        }
        String listener = (String) request.getParam();
        listeners.put(listener, request);
        onSuccess(request, null);
    }

    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("VoiceProcessingModule", "unregisterRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AccountLogicModule, unregisterRightsUpdateLister param is not String");
        }
        String listener = (String) request.getParam();
        // remove returns null for a name that was never registered, which becomes a failure
        // response rather than an exception.
        if (listeners.remove(listener) == null) {
            onFailure(request, 0, "callback is not registered");
        } else {
            onSuccess(request, true);
        }
    }

    /**
     * Chooses the path from the source file: a file detected as MP3 goes through the audio
     * editor's transform, and any other file is read as raw PCM and encoded to MP3 chunk by chunk.
     * A null request, or a parameter of another type, does nothing and reports nothing.
     */
    public void startFormatConverter(final IRequest request) {
        if (request != null && request.getParam() instanceof AudioProcessingInfo) {
            LogUtil.d("VoiceProcessingModule", "startFormatConverter: ");
            final AudioProcessingInfo processingInfo = (AudioProcessingInfo) request.getParam();
            if (MP3Utils.isMp3File(new File(processingInfo.originFilePath))) {
                try {
                    HAEAudioExpansion.getInstance().transformAudio(getContext(), processingInfo.originFilePath, processingInfo.outputFilePath, new FormatTransformCallback(this, processingInfo, request));
                } catch (BusinessLogicException e) {
                    e.printStackTrace();
                    VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "FormatConvertFail", processingInfo.starStatus);
                    onFailure(request, 400, "failed");
                }
            } else {
                try {
                    // Append mode, so any bytes already at the output path stay there and the new
                    // MP3 data follows them.
                    outputStream = new FileOutputStream(processingInfo.outputFilePath, true);
                } catch (FileNotFoundException e) {
                    // If opening fails, the field keeps its previous value; if that value is null,
                    // each write in the encode callback throws, and the run ends in the failure
                    // path.
                    e.printStackTrace();
                }
                // The minimum record buffer only sizes the read chunks and the MP3 buffer. A depth
                // of 8 selects 8-bit PCM and any other depth 16-bit; any channel count other than
                // 1 counts as stereo.
                int minBufferSize = AudioRecord.getMinBufferSize(processingInfo.sampleRate, processingInfo.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO, processingInfo.bitDepth == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT);
                try {
                    // The first argument is sample rate times channel count, e.g. 44100 Hz stereo
                    // gives 88200. An init or loading failure is only logged, and the callback
                    // catches any later encode error.
                    Mp3Encoder.init(processingInfo.sampleRate * processingInfo.channelCount, processingInfo.channelCount, processingInfo.sampleRate, processingInfo.bitrate);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Example: a minimum buffer of 3584 bytes gives 7200 + 3584 × 2 × 1.25 = 16160
                // bytes; the int cast drops any fraction of the double product.
                final byte[] mp3Buffer = new byte[(int) (7200 + (minBufferSize * 2 * 1.25))];
                // Chunks are half the minimum buffer rounded down to whole 4-byte frames, e.g. 22050
                // gives 11024 bytes, so no chunk splits a 16-bit sample.
                FileUtils.getFileBytes(processingInfo.originFilePath, minBufferSize / 8 * 4, new Mp3EncodeCallback(this, mp3Buffer, processingInfo, request));
            }
        }
    }

    /**
     * Cancels only the most recent noise removal run. With none started it does nothing, and the
     * request gets no answer either way.
     */
    public void cancelNoiseRemove(IRequest request) {
        if (noiseReductionFile != null) {
            noiseReductionFile.cancel();
        }
    }

    public void startNoiseRemove(final IRequest request) {
        if (request != null && request.getParam() instanceof AudioProcessingInfo) {
            LogUtil.d("VoiceProcessingModule", "startNoiseRemove: ");
            final AudioProcessingInfo processingInfo = (AudioProcessingInfo) request.getParam();
            noiseReductionFile = new HAENoiseReductionFile();
            // The result goes to the recordings folder under the given file name, not to
            // outputFilePath.
            noiseReductionFile.applyAudioFile(processingInfo.originFilePath, RecorderHelper.getInstance().getRecordSavePath(), processingInfo.fileName, new ChangeSoundCallback() {


                @Override
                public void onSuccess(String path) {
                    LogUtil.d("VoiceProcessingModule", "startNoiseRemove onSuccess: " + path);
                    try {
                        // Saves the result as a new entry whose title is the original title
                        // followed by the localized noise-removal label in parentheses, and keeps
                        // the star status.
                        SaveFileUtils.saveAudioInfoByFilePath(path, processingInfo.format, processingInfo.title + "(" + getContext().getString(R.string.noise_removal) + ")", "Record", processingInfo.starStatus);
                        // That save stores no media fields; this reads the duration and format from the file.
                        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(path, "Record", processingInfo.starStatus);
                        InterceptUtils.getInstance().addInterceptTimes("noiseReductionInterceptTimesKey", getContext());
                    } catch (BusinessLogicException e) {
                        // A save or counting error is only logged, and success is still reported
                        // below.
                        e.printStackTrace();
                    }
                    VoiceProcessingModule.this.onSuccess(request, "success");
                }

                @Override
                public void onProgress(int progress) {
                    LogUtil.d("VoiceProcessingModule", "onProgress: " + progress);
                    // Progress is forwarded to the request here; the other jobs only log it.
                    VoiceProcessingModule.this.onProgress(request, progress);
                }

                @Override
                public void onFail(int errorCode) {
                    LogUtil.d("VoiceProcessingModule", "onFail: " + errorCode);
                    // The failure is recorded against outputFilePath, while the success path uses
                    // the path the processor returned.
                    VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "NoiseRemovalFail", processingInfo.starStatus);
                    onFailure(request, 400, "failed");
                }

                @Override
                public void onCancel() {

                }
            });


        }
    }

    /**
     * Beautifies speech with the CLEAR voice type, passing the audio chunk by chunk through the
     * stream processor. The output file is opened before the format check, so both early exits can
     * mark the entry failed. A source detected as MP3 is first converted to a temporary WAV.
     */
    public void startDynamicEqualizer(IRequest request) {
        if (request != null && request.getParam() instanceof AudioProcessingInfo) {
            LogUtil.d("VoiceProcessingModule", "startSoundBeautify: ");
            AudioProcessingInfo processingInfo = (AudioProcessingInfo) request.getParam();
            HAEVoiceBeautifierStream haeVoiceBeautifierStream = new HAEVoiceBeautifierStream();
            haeVoiceBeautifierStream.setVoiceBeautifierType(VoiceBeautifierType.CLEAR);
            try {
                // Append mode, as in format conversion.
                outputStream = new FileOutputStream(processingInfo.outputFilePath, true);
            } catch (FileNotFoundException e) {
                LogUtil.e("VoiceProcessingModule", "startSoundBeautify: ", e);
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "SoundBeautifyFail", processingInfo.starStatus);
                onFailure(request, 400, "failed");
                return;
            }
            // A nonzero result means the processor refuses this format; the stream is closed and
            // the entry marked failed before returning.
            if (haeVoiceBeautifierStream.setAudioFormat(processingInfo.bitDepth, processingInfo.channelCount, processingInfo.sampleRate) != 0) {
                closeOutputStream();
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "SoundBeautifyFail", processingInfo.starStatus);
                onSuccess(request, "success");
                return;
            }
            if (MP3Utils.isMp3File(new File(processingInfo.originFilePath))) {
                try {
                    mp3ToWav(processingInfo, request, haeVoiceBeautifierStream);
                } catch (BusinessLogicException e) {
                    // Rethrown unchecked because this method declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            } else {
                // false: the source is the user's own file and is kept after processing.
                processAudioByte(processingInfo, request, haeVoiceBeautifierStream, false);
            }
        }
    }

    /**
     * Writes the temporary file next to the recordings as fileName plus "temp.wav". On success
     * processingInfo.originFilePath is overwritten with that path, so the caller's object points
     * at the temporary file afterwards. On failure the output stream is closed, the entry is marked
     * failed and the request completes with success.
     */
    public void mp3ToWav(AudioProcessingInfo processingInfo, IRequest request, HAEVoiceBeautifierStream haeVoiceBeautifierStream) throws BusinessLogicException {
        LogUtil.d("VoiceProcessingModule", "mp3ToWav:  audioProcessingInfo.bitrate" + processingInfo.bitrate);
        final String outputFilePath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + processingInfo.fileName + "temp.wav";
        HAEAudioExpansion.getInstance().transformAudio(getContext(), processingInfo.originFilePath, outputFilePath, new OnTransformCallBack() {
            @Override
            public void onSuccess(String path) {
                LogUtil.d("VoiceProcessingModule", "mp3ToWav onSuccess: " + path);
                // Updating the shared info makes processAudioByte read the temporary WAV, and
                // isMp3 set to true makes it delete that file when done.
                processingInfo.originFilePath = outputFilePath;
                processAudioByte(processingInfo, request, haeVoiceBeautifierStream, true);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                LogUtil.d("VoiceProcessingModule", "mp3ToWav onFail: " + errorCode + " " + errorMsg);
                closeOutputStream();
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "SoundBeautifyFail", processingInfo.starStatus);
                VoiceProcessingModule.this.onSuccess(request, "success");
            }

            @Override
            public void onProgress(int progress) {
                LogUtil.d("VoiceProcessingModule", "mp3ToWav onProgress: " + progress);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Reads the source in 1024-byte chunks, beautifies each chunk and appends the result to
     * outputStream, which the caller must have opened. isMp3 marks the source as a temporary WAV
     * to delete at the end.
     */
    public void processAudioByte(final AudioProcessingInfo processingInfo, final IRequest request, HAEVoiceBeautifierStream haeVoiceBeautifierStream, final boolean isMp3) {
        FileUtils.getFileBytes(processingInfo.originFilePath, 1024, new Callback() {
            @Override
            public void onFinish() {
                LogUtil.d("VoiceProcessingModule", "onSuccess: ");
                // 添加 WAV 文件头
                WavUtils.writeWavHeader(new File(processingInfo.outputFilePath), processingInfo.sampleRate, processingInfo.channelCount, processingInfo.sampleBit);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only the temporary WAV from mp3ToWav is deleted; an original source file is
                // kept.
                if (isMp3) {
                    FileUtils.deleteFile(processingInfo.originFilePath);
                }
                // Refreshed after the header is written and the stream is closed, so it sees the
                // finished file.
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "Record", processingInfo.starStatus);
                try {
                    // Counted only on success; an error here is rethrown unchecked, and then no
                    // success is reported.
                    InterceptUtils.getInstance().addInterceptTimes("soundBeautyInterceptTimesKey", getContext());
                } catch (BusinessLogicException e) {
                    throw new RuntimeException(e);
                }
                onSuccess(request, "success");
            }

            @Override
            public void onProgress(byte[] buffer) {
                LogUtil.d("VoiceProcessingModule", "onProgress: ");
                if (buffer != null && buffer.length > 0) {
                    // The processor may return nothing for a chunk; only non-empty results are
                    // written.
                    byte[] outputAudio = haeVoiceBeautifierStream.applyPcmData(buffer);
                    if (outputAudio != null && outputAudio.length > 0) {
                        try {
                            outputStream.write(outputAudio);
                        } catch (IOException e) {
                            // A write error is rethrown unchecked from the chunk callback instead
                            // of going to onFail.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                closeOutputStream();
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(processingInfo.outputFilePath, "SoundBeautifyFail", processingInfo.starStatus);
                onSuccess(request, "success");
            }
        });
    }

    /**
     * There is no null check; each call in this class comes after the job has opened outputStream.
     */
    private void closeOutputStream() {
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the chunk handlers passed to FileUtils.getFileBytes: onProgress takes one
     * chunk of file bytes, onFinish ends a run, and onFail ends it as failed.
     */
    public interface Callback {
        void onFinish();

        void onProgress(byte[] buffer);

        void onFail();
    }
}
