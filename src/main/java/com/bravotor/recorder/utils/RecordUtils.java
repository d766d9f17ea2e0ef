/*
 * Builds, rebuilds and persists recording configs. getRecordConfig makes a RecordConfig for a new
 * recording from preferences or a fixed record mode, with timestamp file names under the folder
 * from getVoiceSavePath. saveRecordData measures the finished file and writes the config into a
 * VoiceInfo row, and getRecordConfigFromVoiceInfo turns such a row back into a config. The counter
 * in StarRatingHelpUtils is shared: getVoiceItemName reads it for untitled names, and
 * saveRecordData raises it only for new rows. isAudioRecordEnable probes whether the microphone
 * can actually start.
 */
package com.bravotor.recorder.utils;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.ui.utils.PermissionUtils;
import com.bravotor.recorder.R;
import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.engine.BaseRecorder;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

import java.io.File;

public class RecordUtils {


    /**
     * Inserted before ".wav" to form the transcript file name beside the audio file.
     */
    public final static String TRANSCRIPT_CACHE_TEMP = "_transcript_temp";


    /**
     * Appends extension as given, so it must carry its dot, to a 14-digit timestamp with
     * one-second resolution. Two calls within the same second give the same path, and if the
     * folder cannot be made the path starts with a bare separator.
     */
    public static String getExportFilePath(String extension){
        String fileName = DataUtils.convertDateTimeToYMD(System.currentTimeMillis(),"yyyyMMddHHmmss")+extension;
        return getVoiceSavePath()+ File.separator+fileName;
    }
    /**
     * 获取录音配置
     * @param recordConfig 录音配置
     * @return 录音配置
     */
    public static RecordConfig getRecordConfig(RecordConfig recordConfig) {
        // A config that already has a path is reused as it is. Only a null config, or one with an
        // empty path, is replaced by a new one built from settings with a new file name.
        if (recordConfig == null || TextUtils.isEmpty(recordConfig.getFilePath())) {
            RecordConfig newRecordConfig = new RecordConfig();

            // Modes other than meeting and music take the default branch, which reads every value
            // from preferences: channel 0 means mono, and each effect is on only when its setting
            // equals 1.
            switch (SettingUtils.getRecordMode()){
                default:
                    newRecordConfig.setChannelConfig(SettingUtils.getChanel() == 0 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO)
                            .setFormat(SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), RecordConfig.RECORD_FORMAT, 0))
                            .setSampleRate(SettingUtils.getSampleRate())
                            .setBitsRate(SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), RecordConfig.RECORD_BITS_RATE, 128))
                            .setAcousticEchoCancelerEnable(SettingUtils.getEchoCancel() == 1)//是否开启回声抑制
                            .setAutomaticGainEnable(SettingUtils.getAutoMaticGain() == 1)//是否开启自动增益
                            .setNoiseSuppressorEnable(SettingUtils.getNoiseDown() == 1);
                    break;
                case BaseRecorder.RecordMode.RECORD_MODE_MEETING:
                    // Meeting, as RecordModeUtils shows it: mono at 44100 Hz and bits rate 256, with
                    // noise suppression and gain on.
                    newRecordConfig.setChannelConfig(AudioFormat.CHANNEL_IN_MONO)
                            .setFormat(BaseRecorder.RecorderFormat.FORMAT_MP3)
                            .setSampleRate(44100)
                            .setBitsRate(256)
                            .setAcousticEchoCancelerEnable(false)//是否开启回声抑制
                            .setAutomaticGainEnable(true)//是否开启自动增益
                            .setNoiseSuppressorEnable(true);
                    break;
                case BaseRecorder.RecordMode.RECORD_MODE_MUSIC:

                    // Music: stereo at 44100 Hz and bits rate 256, with the audio effects off.
                    newRecordConfig.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO)
                            .setFormat(BaseRecorder.RecorderFormat.FORMAT_MP3)
                            .setSampleRate(44100)
                            .setBitsRate(256)
                            .setAcousticEchoCancelerEnable(false)//是否开启回声抑制
                            .setAutomaticGainEnable(false)//是否开启自动增益
                            .setNoiseSuppressorEnable(false);
                    break;
            }


            // Only WAV gets a .wav name; every other format code, AAC and FLAC included, gets
            // .mp3.
            String fileExtension = "";
            if(newRecordConfig.getFormat()==BaseRecorder.RecorderFormat.FORMAT_WAV){
                fileExtension = ".wav";
            }else {
                fileExtension = ".mp3";
            }
            // One timestamp feeds both the file names and the title. For example, base name N
            // gives N.mp3 and N_transcript_temp.wav, and a timestamp-style title equals N.
            long currentTime = System.currentTimeMillis();
            String name = RecordUtils.getVoiceFileName(currentTime);
            String fileNameWithExtension = name + fileExtension;
            String transcriptFileNameWithExtension = name + TRANSCRIPT_CACHE_TEMP + ".wav";
            String title = getVoiceItemName(currentTime);

            // getVoiceSavePath runs once per path. If the folder cannot be created, each call
            // shows a toast and returns "", so both paths begin with the separator.
            newRecordConfig
                    .setFilePath(getVoiceSavePath() + File.separator + fileNameWithExtension)
                    .setRecordTitle(title)
                    .setFileName(fileNameWithExtension);
            newRecordConfig.setTranscriptFilePath(getVoiceSavePath()+ File.separator + transcriptFileNameWithExtension);

            recordConfig = newRecordConfig;
        }
        // Runs for reused configs too, so the creation time always comes from this call.
        recordConfig.setFileCreateTime(System.currentTimeMillis());
        return recordConfig;
    }

    /**
     * Returns null for a null row. The file name and transcript path stay null, and the encoding
     * stays 16-bit unless set below.
     */
    public static RecordConfig getRecordConfigFromVoiceInfo(VoiceInfo voiceInfo){
        if(voiceInfo==null){
            LogUtil.i("RecordUtils", "getRecordConfigFromVoiceInfo voiceInfo is null");
            return null;
        }
        RecordConfig recordConfig = new RecordConfig();
        recordConfig.setFilePath(voiceInfo.getFilePath());
        recordConfig.setVoiceInfoId(voiceInfo.getId());
        recordConfig.setFileCreateTime(voiceInfo.getTime());
        recordConfig.setRecordTitle(voiceInfo.getTitle());
        recordConfig.setStarStatus(voiceInfo.getStarStatus());
        recordConfig.setFormat(voiceInfo.getFormat());
        // A zero sampling rate means the row has no media parameters. Non-MP3 rows are then read
        // from the file's WAV header, whose bit depth goes into bitsRate. MP3 rows keep the
        // defaults: 44100 Hz, mono and 128.
        if(voiceInfo.getSamplingRate() == 0){
            //无媒体参数，则尝试读取wav文件
            if(voiceInfo.getFormat()!=BaseRecorder.RecorderFormat.FORMAT_MP3){
                WavUtils.WavHeader wavHeader = WavUtils.getWavHeader(new File(voiceInfo.getFilePath()));
                recordConfig.setBitsRate(wavHeader.sampleBits);
                recordConfig.setSampleRate(wavHeader.sampleRate);
                recordConfig.setChannelConfig(wavHeader.channels == 1?AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
                recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT);
            }
        }
        else{
            // Reverses what saveRecordData stored: channel count 1 is mono and anything else
            // stereo; code rate 8 is 8-bit PCM and anything else, 0 included, is 16-bit.
            recordConfig.setChannelConfig(voiceInfo.getChannelCount()==1?AudioFormat.CHANNEL_IN_MONO:AudioFormat.CHANNEL_IN_STEREO);
            recordConfig.setSampleRate(voiceInfo.getSamplingRate());
            recordConfig.setBitsRate(voiceInfo.getBitrate());
            recordConfig.setEncodingConfig(voiceInfo.getCodeRate()==8?AudioFormat.ENCODING_PCM_8BIT:AudioFormat.ENCODING_PCM_16BIT);
        }
        return recordConfig;
    }

    public static String getVoiceFileName(long currentTime){
        // The yyyyMMddHHmmss form of the time, used as the base name of the audio and transcript
        // files.
        return DataUtils.convertDateTimeToYMD(currentTime,"yyyyMMddHHmmss");

    }

    /**
     * 文件保存路径
     */
    public static String getVoiceSavePath() {
        // Creates the folder when it is missing. If that fails, it shows a toast and returns "",
        // which callers join with the separator and file name. An exception is only printed, and
        // the path is still returned.
        String path = RecordConstants.getInstance().getRecordFilePath();
        try {
            File cacheFile = new File(path);
            if (!cacheFile.exists() && !cacheFile.mkdirs()) {
                ToastUtils.showShort(RecordConstants.getInstance().getContext(),R.string.mk_file_failed);
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }


    public static String getTranscriptCachePath() {
        // Works like getVoiceSavePath for the transcript folder, but returns "" on failure without
        // a toast.
        String path = RecordConstants.getInstance().getAudioTranscriptFilePath();
        try {
            File cacheFile = new File(path);
            if (!cacheFile.exists() && !cacheFile.mkdirs()) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 文件名
     * @param currentTime 当前时间
     * @return 文件名
     */
    public static String getVoiceItemName(long currentTime) {
        String itemName ;
        // The default title is the untitled-file string followed by the counter, which
        // saveRecordData raises after each new recording.
        itemName = RecordConstants.getInstance().getContext().getResources().getString(R.string.untitled_voice_file) + StarRatingHelpUtils.getRecordSuccessTimesString();
        // The title format defaults to 1. Only 0 switches to the timestamp, which then matches the
        // file's base name.
        int status= SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), RecordConfig.RECORD_TITLE_FORMAT, 1);
        if (status == 0){
            itemName = DataUtils.convertDateTimeToYMD(currentTime,"yyyyMMddHHmmss");
        }

        return itemName;
    }

    public static boolean isAudioRecordEnable() {
        // Without the RECORD_AUDIO permission, the probe is skipped and the answer is false.
        if(!PermissionUtils.checkPermission(RecordConstants.getInstance().getContext(), Manifest.permission.RECORD_AUDIO)){
            return  false;
        }
        // Probes at 44100 Hz, mono, 16-bit. If that combination is rejected with ERROR_BAD_VALUE,
        // no test is made and the method reports true.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // Success needs the recorder both to initialize and to enter the recording state.
            // Every branch releases it, so the microphone is free again when the method returns.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.startRecording();
                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    LogUtil.i("RecordUtils", "mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING");
                    audioRecord.release();
                    return false;
                }
                audioRecord.stop();
                audioRecord.release();
                return true;
            }
            audioRecord.release();
        }else{
            return true;
        }

        return false;
    }

    public static void saveRecordData(RecordConfig recordConfig) {
        // A null config is only logged, and nothing is written.
        if(recordConfig == null){
            LogUtil.e("RecordUtils", "saveRecordData recordConfig is null");
            return;
        }
        // Duration is measured from the file at the config's path.
        long duration = FileUtils.getDuration(recordConfig.getFilePath());

        // A continued recording keeps the other columns of its stored row.
        VoiceInfo voiceInfo = recordConfig.getVoiceInfoId() != null ? VoiceInfoDaoUtilsStore.getInstance().queryById(recordConfig.getVoiceInfoId()) : null;
        if (voiceInfo == null) {
            voiceInfo = new VoiceInfo();
        }
        voiceInfo.setFilePath(recordConfig.getFilePath());
        voiceInfo.setOriginalFilePath(recordConfig.getFilePath());
        LogUtil.d("RecordUtils","title==",recordConfig.getRecordTitle());
        voiceInfo.setTitle(recordConfig.getRecordTitle());
        voiceInfo.setRecordSeconds(duration);
        voiceInfo.setTime(recordConfig.getFileCreateTime());
        voiceInfo.setFormat(recordConfig.getFormat());
        // Stores plain numbers: bits per sample (8, 16 or 0) as the code rate and 1, 2 or 0 as the
        // channel count. getBitsRate turns a zero bits rate into 32 here.
        voiceInfo.setCodeRate(recordConfig.getRealEncoding());
        voiceInfo.setSamplingRate(recordConfig.getSampleRate());
        voiceInfo.setChannelCount(recordConfig.getChannelCount());
        voiceInfo.setBitrate(recordConfig.getBitsRate());
        voiceInfo.setStarStatus(recordConfig.getStarStatus());
        // Giving the row its existing id ties the insert-or-replace below to that row.
        if(recordConfig.getVoiceInfoId()!=null){
            voiceInfo.setId(recordConfig.getVoiceInfoId());
        }
        VoiceInfoDaoUtilsStore.getInstance().insertOrReplaceVoiceInfo(voiceInfo);
        // A new recording raises the count that getVoiceItemName numbers the next title with.
        if (recordConfig.getVoiceInfoId() == null) {
            StarRatingHelpUtils.increaseRecordSuccessTimes();
        }
        // Once the row is written, clears the RECORD_FLAG preference to an empty string and
        // reports the measured duration.
        SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), "RECORD_FLAG", "");
        LogReportUtils.getInstance().report("audio_record_save", "audio_duration", ""+duration);
    }


}
