/*
 * Holds the settings of one recording and the link to its stored row: format code, channel layout,
 * PCM encoding, sample rate, bits rate, audio and transcript paths, title, effect switches and
 * star status. RecordUtils fills it either from preferences and the record mode or from a stored
 * VoiceInfo, and copies it back into a VoiceInfo when the recording is saved. Most setters return
 * this, so a new config can be built in one chain. getChannelCount and getRealEncoding turn the
 * Android constants into the plain numbers written to the database.
 */
package com.bravotor.recorder.utils;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.bravotor.recorder.engine.BaseRecorder;

import java.io.Serializable;

/**
 * Instances use default Java serialization, so every field, the id and paths included, travels
 * with a serialized copy.
 */
public class RecordConfig implements Serializable {

    /**
     * RecordUtils reads this preference key with default 0 for the format of a new recording in
     * the default record mode.
     */
    public static final String RECORD_FORMAT = "RECORD_FORMAT";

    /**
     * The key's text is "RECORD_RATE", not the constant name, so a value stored under it sits
     * under that text.
     */
    public static final String RECORD_SAMPLE_RATE = "RECORD_RATE";

    /**
     * RecordUtils reads this key with default 128 for the bits rate of a new recording.
     */
    public static final String RECORD_BITS_RATE = "RECORD_BITS_RATE";

    public static final String RECORD_CHANNEL = "RECORD_CHANNEL";

    /**
     * RecordUtils and SaveFileUtils read this key with default 1; only 0 switches titles to a
     * timestamp or file name.
     */
    public static final String RECORD_TITLE_FORMAT = "RECORD_TITLE_FORMAT";

    public static final String AUTOMATIC_GAIN = "AUTOMATIC_GAIN";

    public static final String ECHO_CANCELLATION = "ECHO_CANCELLATION";

    public static final String NOISE_REDUCTION = "NOISE_REDUCTION";

    public static final String AUTO_CORRECT = "AUTO_CORRECT";

    public static final String SEARCH_VOICE = "SEARCH_VOICE";

    public static final String CALL_STOP = "CALL_STOP1";

    public static final String SORT_HOME_TYPE = "SORT_HOME_TYPE";

    public static final String SORT_RECYCLE_TYPE = "SORT_RECYCLE_TYPE";

    public static final String SPEED = "SPEED";

    public static final String LOOP = "LOOP";

    public static final String KEEP_SCREEN_ON = "KEEP_SCREEN_ON";

    public static final String SKIP_SILENCE = "SKIP_SILENCE";

    /**
     * Same value as the default of resultDataIntervalTime, but that field has its own literal, so
     * changing one leaves the other at 100.
     */
    public static final int Result_Data_Interval_Time = 100;

    /**
     * Fixed so that serialized copies still read back; changing it makes older copies fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6269153295918881520L;

    /**
     * 录音的格式
     */
    private int format = 0;

    /**
     * 录音的声道数
     */
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    /**
     * 录音的位宽参数
     */
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;


    /**
     * In Hz. It stays 44100 when a config is rebuilt from an MP3 row that has no stored media
     * parameters.
     */
    private int sampleRate = 44100;

    /**
     * getBitsRate never returns 0 and swaps it for 32. A config rebuilt from a WAV header holds
     * the sample bit depth here.
     */
    private int bitsRate = 128;

    /**
     * A null or empty path makes RecordUtils.getRecordConfig discard this config and build a new
     * one.
     */
    private String filePath;

    private String fileName;

    private String recordTitle;


    private int audioSource = MediaRecorder.AudioSource.MIC;

    /**
     * 是否开启回声消除
     */
    private boolean acousticEchoCancelerEnable = false;
    /**
     * 是否开启自动增益
     */
    private boolean automaticGainEnable = false;
    /**
     * 是否开启噪音抑制
     */
    private boolean noiseSuppressorEnable = false;




    public Long getVoiceInfoId() {
        return voiceInfoId;
    }

    public void setVoiceInfoId(Long voiceInfoId) {
        this.voiceInfoId = voiceInfoId;
    }


    /**
     * Null marks a new recording. A non-null id makes saveRecordData update that row and skip
     * raising the title counter.
     */
    private Long voiceInfoId;

    /**
     * Epoch milliseconds. getRecordConfig overwrites it with the current time on every call, even
     * for a config that was passed in.
     */
    private long fileCreateTime;





    public int getAudioSource() {
        return audioSource;
    }

    public RecordConfig setAudioSource(int audioSource) {
        this.audioSource = audioSource;
        return this;
    }

    public boolean isAcousticEchoCancelerEnable() {
        return acousticEchoCancelerEnable;
    }

    public RecordConfig setAcousticEchoCancelerEnable(boolean acousticEchoCancelerEnable) {
        this.acousticEchoCancelerEnable = acousticEchoCancelerEnable;
        return this;
    }

    public boolean isAutomaticGainEnable() {
        return automaticGainEnable;
    }

    public RecordConfig setAutomaticGainEnable(boolean automaticGainEnable) {
        this.automaticGainEnable = automaticGainEnable;
        return this;
    }

    public boolean isNoiseSuppressorEnable() {
        return noiseSuppressorEnable;
    }

    public RecordConfig setNoiseSuppressorEnable(boolean noiseSuppressorEnable) {
        this.noiseSuppressorEnable = noiseSuppressorEnable;
        return this;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public RecordConfig setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public RecordConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public int getResultDataIntervalTime() {
        return resultDataIntervalTime;
    }

    public void setResultDataIntervalTime(int resultDataIntervalTime) {
        this.resultDataIntervalTime = resultDataIntervalTime;
    }

    private int resultDataIntervalTime = 100;


    /**
     * Replaces a zero bits rate with 32 and stores it. After one call, toString, which reads the
     * field directly, also shows 32 instead of 0.
     */
    public int getBitsRate() {
        if (bitsRate == 0) {
            bitsRate = 32;
        }
        return bitsRate;
    }

    public RecordConfig setBitsRate(int bitsRate) {
        this.bitsRate = bitsRate;
        return this;
    }


    public String getTranscriptFilePath() {
        return transcriptFilePath;
    }

    public long getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(long fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public RecordConfig setTranscriptFilePath(String transcriptFilePath) {
        this.transcriptFilePath = transcriptFilePath;
        return this;
    }

    /**
     * For a new recording this is the audio name plus "_transcript_temp.wav" in the same folder,
     * WAV whatever the audio format.
     */
    private String transcriptFilePath;

    public RecordConfig() {
    }

    /**
     * Sets only the four audio parameters; every other field keeps its default, e.g. bitsRate 128
     * and starStatus "0".
     */
    public RecordConfig(int format, int channelConfig, int encodingConfig, int sampleRate) {
        this.format = format;
        this.channelConfig = channelConfig;
        this.encodingConfig = encodingConfig;
        this.sampleRate = sampleRate;
    }

    public int getFormat() {
        return format;
    }

    /**
     * Maps the format code to an extension without a dot. MP3 and any unlisted code both give
     * "mp3", so the result is never null.
     */
    public String getFormatString() {
        switch (getFormat()) {
            case BaseRecorder.RecorderFormat.FORMAT_MP3:
            default:
                return "mp3";
            case BaseRecorder.RecorderFormat.FORMAT_AAC:
                return "aac";
            case BaseRecorder.RecorderFormat.FORMAT_WAV:
                return "wav";
            case BaseRecorder.RecorderFormat.FORMAT_M4A:
                return "m4a";
            case BaseRecorder.RecorderFormat.FORMAT_FLAC:
                return "flac";
            case BaseRecorder.RecorderFormat.FORMAT_AMR:
                return "amr";
            case BaseRecorder.RecorderFormat.FORMAT_WMA:
                return "wma";
            case BaseRecorder.RecorderFormat.FORMAT_AC3:
                return "ac3";
        }
    }

    public RecordConfig setFormat(int format) {
        this.format = format;
        return this;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public RecordConfig setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }
    /**
     * Bits per sample for the two PCM encodings handled. Any other encoding gives 0, which
     * saveRecordData stores as the row's code rate.
     */
    public int getRealEncoding(){
        if(encodingConfig==AudioFormat.ENCODING_PCM_8BIT){
            return  8;
        }else if(encodingConfig==AudioFormat.ENCODING_PCM_16BIT){
            return  16;
        }
        return 0;
    }

    /*
    获取真实的通道数
     */
    public int getChannelCount(){
        // Returns 1 or 2 for the two layouts handled and 0 for any other mask. On reload,
        // getRecordConfigFromVoiceInfo treats every count but 1 as stereo, so a stored 0 comes
        // back as stereo.
        if(this.channelConfig==AudioFormat.CHANNEL_IN_MONO){
            return 1;
        }else if(this.channelConfig==AudioFormat.CHANNEL_IN_STEREO){
            return 2;
        }
        return 0;
    }
    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public RecordConfig setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }


    /**
     * Reports the channel count through getChannelCount but bitsRate as the raw field, and leaves
     * out encoding, title, id and star status.
     */
    @Override
    public String toString() {
        return "RecordConfig{" +
                "format=" + format +
                ", channelConfig=" + channelConfig +
                ", channelCount=" + getChannelCount() +
                ", sampleRate=" + sampleRate +
                ", bitsRate=" + bitsRate +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", acousticEchoCancelerEnable=" + acousticEchoCancelerEnable +
                ", automaticGainEnable=" + automaticGainEnable +
                ", noiseSuppressorEnable=" + noiseSuppressorEnable +
                '}';
    }

    public String getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(String starStatus) {
        this.starStatus = starStatus;
    }

    private String starStatus = "0";
}
