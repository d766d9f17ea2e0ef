/*
 * Captures PCM audio from the configured audio source through AudioRecord and hands each block to
 * format-specific subclasses. init sizes the buffers and builds the AudioRecord with its echo,
 * gain and noise effects. It then calls initSpecialRecord so the subclass can open its output,
 * starts recording, and starts a "record" thread that loops on readAudio and passes each positive
 * read to writeData and processData. stop and setPause only flip flags that the loop polls. The
 * loop itself releases the AudioRecord and effects and finishes with onAudioRecordStop, while
 * dispatchAudioData reports volume directly and posts samples to the handler thread started in the
 * constructor.
 */
package com.bravotor.recorder.engine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.bravotor.recorder.utils.BluetoothManager;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音基类<br>
 * 支持录音状态和数据回调<br>
 */
public abstract class BaseRecorder {

    /**
     * Message code sent to errorHandler when the record thread gives up on a failed read.
     */
    public static final int ERROR_TYPE = 22;

    public final Context context;

    public final RecordConfig config;
    public AudioRecord audioRecord = null;//录音对象
    /**
     * Size in bytes of one AudioRecord read; init sets it to the larger of the platform minimum
     * and minBufferBytes.
     */
    public int bufferSize;//缓存大小
    /**
     * Holds bufferSize / 2 samples and is filled by subclasses whose readAudio reads 16-bit
     * shorts.
     */
    public short[] audioBuffer;//录音数据
    /**
     * Holds bufferSize bytes and is filled by subclasses whose readAudio reads raw bytes.
     */
    public byte[] byteBuffer;//录音数据
    /**
     * Volatile because stop() writes it from another thread while the record thread polls it; init
     * sets it true only after startRecording reaches RECORDSTATE_RECORDING.
     */
    public volatile boolean recording = false;//录音状态
    /**
     * Set by the record thread when it ends after reporting an error; reset in each init and
     * passed on to onAudioRecordStop.
     */
    public boolean stoppedByError = false;

    public RecordListener listener;//录音回调
    /**
     * While true the record thread keeps reading but drops each block, so the AudioRecord is
     * drained without writing or dispatching anything.
     */
    public volatile boolean paused;//是否暂停
    public Thread mRecordThread;//录音线程
    public File outputFile;
    /**
     * Runs posted sample callbacks on the HandlerThread started in the constructor, away from the
     * record thread.
     */
    public final Handler handler;
    public Handler errorHandler;
    /**
     * Never cleared in this class, so at most one ERROR_TYPE message is sent per recorder
     * instance.
     */
    public boolean errorSent;
    /**
     * Bytes needed for one result interval; the derivation is worked through in init.
     */
    public int minBufferBytes;

    public BaseRecorder(Context context, RecordConfig config, RecordListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        // A missing config or empty path leaves outputFile null.
        if (config != null && !TextUtils.isEmpty(config.getFilePath())) {
            outputFile = new File(config.getFilePath());
        }
        // The handler thread is named after the concrete class and is started here, so
        // dispatchAudioData can post from the very first read.
        HandlerThread handlerThread = new HandlerThread(this.getClass().getName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Deletes depth-first: files go at once, and directories go only after each child has been
     * removed, because File.delete fails on a non-empty directory. A path that does not exist is
     * ignored.
     */
    public static void deleteFile(String deletePath) {
        File file = new File(deletePath);
        if (!file.exists()) return;
        if (file.isFile()) {
            file.delete();
            return;
        }
        for (String child : file.list()) {
            deleteFile(deletePath + File.separator + child);
        }
        file.delete();
    }

    /**
     * Matching is exact and case-sensitive: "mp3" gives FORMAT_MP3, but "MP3", null, empty or
     * unknown names all fall back to FORMAT_WAV.
     */
    public static int formatAudioType(String audiodType) {
        if (TextUtils.isEmpty(audiodType)) {
            return RecorderFormat.FORMAT_WAV;
        }
        switch (audiodType) {
            case "m4a":
                return RecorderFormat.FORMAT_M4A;
            case "aac":
                return RecorderFormat.FORMAT_AAC;
            case "ac3":
                return RecorderFormat.FORMAT_AC3;
            case "flac":
                return RecorderFormat.FORMAT_FLAC;
            case "amr":
                return RecorderFormat.FORMAT_AMR;
            case "mp3":
                return RecorderFormat.FORMAT_MP3;
            case "wma":
                return RecorderFormat.FORMAT_WMA;
            default:
                return RecorderFormat.FORMAT_WAV;
        }
    }

    /**
     * 写入wav文件头
     */
    public final void writeWavHeader(File file, int dataLength) {
        // Returns without writing when FileUtils.isFile rejects the file; dataLength is the byte
        // count of audio that follows the header.
        if (!FileUtils.isFile(file)) {
            return;
        }
        byte[] header = WavUtils.generateWavFileHeader(dataLength, config.getSampleRate(),
                config.getChannelCount(), config.getRealEncoding());
        WavUtils.writeHeader(file, header);
    }

    /**
     * 回调音量和录音数据
     */
    public final void dispatchAudioData(short[] data, int validSize) {
        // The listener is read once into a local, so a concurrent setRecordListener cannot null it
        // between the check and the call.
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            // The volume is the largest positive sample, floored at 0, and negative peaks are
            // ignored. For example, {-300, 120, 45} gives 120, and an all-negative block gives 0.
            // It is delivered synchronously on the calling thread.
            int maxVolume = 0;
            for (short value : data) {
                maxVolume = Math.max(value, maxVolume);
            }
            recordListener.callBackVolumeData(maxVolume);
        }
        // Samples reach the listener later on the handler thread as CallbackRunnable kind 0, with
        // validSize as its arg. The array should therefore not be refilled after this call;
        // MP3Recorder passes a copy for this reason.
        handler.post(new CallbackRunnable(validSize, 0, this, data));
    }

    /**
     * 启动录音线程
     * @throws IOException
     */
    public boolean init(boolean start) throws IOException {
        LogUtil.i("BaseRecorder", "start===", recording);
        // While a loop is still running, a second start is refused with false.
        if (recording) {
            return false;
        }
        // The effects are kept in an array captured by the record thread, which releases them
        // after the AudioRecord.
        final AudioEffect[] effects = new AudioEffect[3];
        if (config != null) {
            bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig());

            // Integer math gives samples per millisecond times the result interval, then times the
            // encoding value. For example, 44100 Hz gives 44 (the 100 is dropped); with an
            // interval of 20 and an encoding value of 2, that is 44 * 20 * 2 = 1760 bytes, doubled
            // to 3520 for any channel config other than mono.
            int byteRate = config.getSampleRate() / 1000 * config.getResultDataIntervalTime();
            minBufferBytes = byteRate * config.getEncodingConfig();
            if (config.getChannelConfig() != AudioFormat.CHANNEL_IN_MONO) {
                minBufferBytes = minBufferBytes * 2;
            }
            // bufferSize ends as the larger of AudioRecord.getMinBufferSize and minBufferBytes, so
            // each read spans at least one result interval.
            if (bufferSize <= minBufferBytes) {
                // Check to make sure buffer size is not smaller than the smallest allowed one
                bufferSize = minBufferBytes;
            }
            LogUtil.i("BaseRecorder", "mBufferSize===", bufferSize);
            audioRecord = new AudioRecord(config.getAudioSource(),
                    config.getSampleRate(), config.getChannelConfig(),
                    config.getEncodingConfig(), bufferSize);

            // Both buffers cover the same bufferSize bytes, one viewed as 16-bit shorts and one as
            // bytes.
            audioBuffer = new short[bufferSize / 2];
            byteBuffer = new byte[bufferSize];

            int audioRecordId = audioRecord.getAudioSessionId();
            // Each effect is created even if it stays disabled. It is switched on only when the
            // device reports it available and the matching config flag is set. A null from create
            // leaves a null slot, which the release loop skips.
            AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioRecordId);
            effects[0] = canceler;
            if (canceler != null && AcousticEchoCanceler.isAvailable() && config.isAcousticEchoCancelerEnable()) {
                canceler.setEnabled(true);
                LogUtil.d("BaseRecorder", "开启回声消除 " + audioRecordId);
            }
            AutomaticGainControl control = AutomaticGainControl.create(audioRecordId);
            effects[1] = control;
            if (control != null && AutomaticGainControl.isAvailable() && config.isAutomaticGainEnable()) {
                control.setEnabled(true);
                LogUtil.d("BaseRecorder", "开启自动增益 " + audioRecordId);
            }
            NoiseSuppressor suppressor = NoiseSuppressor.create(audioRecordId);
            effects[2] = suppressor;
            if (suppressor != null && NoiseSuppressor.isAvailable() && config.isNoiseSuppressorEnable()) {
                suppressor.setEnabled(true);
                LogUtil.d("BaseRecorder", "开启噪音抑制 " + audioRecordId);
            }

            BluetoothManager.startBluetoothSco(context);

            // Runs after audioRecord and bufferSize exist and before startRecording, so a subclass
            // can size its encoder and register listeners on the record.
            initSpecialRecord();

            // Asks for position callbacks every 160 frames, delivered to whatever listener the
            // subclass registered in initSpecialRecord.
            audioRecord.setPositionNotificationPeriod(160);
        }

        boolean isSuccess = true;
        // A record that is not in the stopped state makes the result false, but startRecording is
        // still attempted.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
            LogUtil.i("BaseRecorder", "mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED");
            isSuccess = false;
        }

        try {
            audioRecord.startRecording();
            // recording becomes true only when the state check confirms it; after a failed start
            // or an exception it stays false.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                recording = true;
            } else {
                LogUtil.i("BaseRecorder", "mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING");
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("BaseRecorder", "e==", e.getMessage());
            isSuccess = false;
        }

        // With start == false the device still records, but paused is set, so reads are discarded
        // until setPause(false).
        if (!start) {
            paused = true;
        }
        // Reset before the thread starts, so an earlier error stop does not carry over.
        stoppedByError = false;
        // The thread works on this local reference, so a later init that replaces audioRecord
        // cannot make it stop or release the new record.
        final AudioRecord record = audioRecord;
        // The thread is started whatever isSuccess is. If recording never became true, the loop
        // body is skipped and the thread goes straight to release and onAudioRecordStop(false).
        mRecordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Raises the thread to audio priority so reads keep pace with capture.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                while (recording) {
                    int result = readAudio();
                    // On a read error the loop ends. Only a reported error (ERROR_TYPE, once, with
                    // an error handler set) ends it as stoppedByError; otherwise it ends as a stop.
                    if (result == AudioRecord.ERROR_INVALID_OPERATION ||
                            result == AudioRecord.ERROR_BAD_VALUE) {
                        if (errorHandler != null && !errorSent) {
                            errorSent = true;
                            errorHandler.sendEmptyMessage(ERROR_TYPE);
                            stoppedByError = true;
                        }
                        recording = false;
                        continue;
                    }
                    // Each unpaused positive read calls writeData with the whole byteBuffer and
                    // then processData with audioBuffer and the read count. A subclass fills only
                    // the buffer its readAudio uses and overrides the hook that consumes it.
                    if (result > 0) {
                        if (paused) {
                            continue;
                        }
                        //正常回调数据
                        writeData(byteBuffer);
                        processData(audioBuffer, result);
                    } else {
                        // A zero or other negative result ends the loop only when an error can be
                        // reported. Without an errorHandler, or after errorSent, the loop keeps
                        // reading.
                        if (errorHandler != null && !errorSent) {
                            errorSent = true;
                            errorHandler.sendEmptyMessage(ERROR_TYPE);
                            recording = false;
                            stoppedByError = true;
                        }
                    }
                }

                // Runs once after the loop on the record thread; a failure in stop or release is
                // only printed.
                try {
                    record.stop();
                    record.release();
                    // The field is cleared only if init has not since installed a different
                    // AudioRecord.
                    if (audioRecord == record) {
                        audioRecord = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (AudioEffect effect : effects) {
                    if (effect != null) {
                        effect.release();
                    }
                }

                // Called last, after the device and effects are released; errorStop is true only
                // when an error message was sent.
                onAudioRecordStop(stoppedByError);
            }
        }, "record");
        mRecordThread.start();

        return isSuccess;
    }

    public abstract void initSpecialRecord();

    public abstract int readAudio();

    /**
     * Called on the record thread when it finishes; the base version does nothing.
     */
    public void onAudioRecordStop(boolean errorStop) {

    }

    /**
     * 是否正在录音
     *
     * @return
     */
    public boolean isRecording() {
        return recording;
    }

    /**
     * @return 是否暂停
     */
    public boolean isPause() {
        return paused;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * The base version only flips the flag polled by the record thread, and blocks read while
     * paused are dropped.
     */
    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * 设置录音回调
     *
     * @param recordListener
     */
    public void setRecordListener(RecordListener recordListener) {
        this.listener = recordListener;
    }

    /**
     * 停止录音
     */
    public void stop() {
        // Returns at once; the record thread notices after its current read returns, then releases
        // the record and calls onAudioRecordStop.
        paused = false;
        recording = false;
    }

    /**
     * 获取实时音量
     * @return
     */
    public int getVolume() {
        return 0;
    }

    public abstract int getRealVolume();

    public int getMaxVolume() {
        return 2000;
    }

    public void dragToSpecifyPosition(long position) {

    }

    /**
     * Called on the record thread for each unpaused positive read, after writeData, with the read
     * count.
     */
    public void processData(short[] data, int result) {

    }

    /**
     * Called on the record thread with the entire byteBuffer for each unpaused positive read.
     */
    public void writeData(byte[] data) {

    }

    /**
     * When dispatchAudioData is called from the record thread, callBackVolumeData runs on that
     * thread, while recordCallback(short[], ...) runs on the handler thread through
     * CallbackRunnable.
     */
    public interface RecordListener {

        /**
         * 更新音量
         *
         * @param volume
         */
        void callBackVolumeData(int volume);

        /**
         * 录音数据回调
         *
         * @param data
         * @param byteBuffer
         * @param validSize
         */
        void recordCallback(short[] data, byte[] byteBuffer, int validSize);

        /**
         * 录音状态
         *
         * @param state
         */
        void onRecordStatusChanged(int state);

        void onRecordStopSuccess();

        void recordCallback(int time, int timeMills);
    }

    public interface SampleRate {
        int VERSION_8KHZ = 8000;
        int VERSION_11KHZ = 11025;
        int VERSION_16KHZ = 16000;
        int VERSION_22KHZ = 22050;
        int VERSION_32KHZ = 32000;
        int VERSION_44KHZ = 44100;
        int VERSION_48KHZ = 48000;
    }

    public interface BitsRate {
        int VERSION_32kbps = 32;
        int VERSION_64kbps = 64;
        int VERSION_128kbps = 128;
        int VERSION_256kbps = 256;
        int VERSION_320kbps = 320;
    }

    public interface Speed {
        float SPEED0_5 = 0.5f;
        float SPEED0_75 = 0.75f;
        float SPEED1_0 = 1.0f;
        float SPEED1_25 = 1.25f;
        float SPEED1_5 = 1.5f;
        float SPEED1_75 = 1.75f;
        float SPEED2_0 = 2.0f;
    }

    public interface Channel {
        int MONO = 0;
        int STEREO = 1;
    }

    public interface Loop {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface SkipSilence {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface AutomaticGain {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface NoiseReduction {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface EchoCancellation {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface KeepScreenOn {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface DarkMode {
        int MODE_NIGHT_YES = 2;
        int MODE_NIGHT_NO = 1;
        int MODE_NIGHT_FOLLOW_SYSTEM = 0;
    }

    /**
     * Codes returned by formatAudioType; FORMAT_WAV is also its fallback.
     */
    public interface RecorderFormat {
        int FORMAT_MP3 = 0;
        int FORMAT_AAC = 1;
        int FORMAT_WAV = 2;
        int FORMAT_M4A = 3;
        int FORMAT_FLAC = 4;
        int FORMAT_AMR = 5;
        int FORMAT_WMA = 6;
        int FORMAT_AC3 = 7;
    }

    public interface RecorderTitle {
        int DATE_TYPE = 0;
        int UN_TITLE_TYPE = 1;
    }

    public interface WearRecordIsSync {
        String SYNC = "1";
        String NOT_SYNC = "0";
    }

    public interface AudioStartState {
        String START = "1";
        String UN_START = "0";
    }

    public interface RecorderProcessType {

        String PROCESS_TYPE_NORMAL = "Record";
        String PROCESS_TYPE_SOUND_BEAUTIFY_ING = "SoundBeautifyIng";
        String PROCESS_TYPE_SOUND_BEAUTIFY_SUCCESS = "SoundBeautifySuccess";
        String PROCESS_TYPE_SOUND_BEAUTIFY_FAIL = "SoundBeautifyFail";
        String PROCESS_FORMAT_CONVERT_ING = "FormatConvertIng";
        String PROCESS_FORMAT_CONVERT_SUCCESS = "FormatConvertSuccess";
        String PROCESS_FORMAT_CONVERT_FAIL = "FormatConvertFail";
        String PROCESS_SUMMARY_ING = "SummaryIng";
        String PROCESS_SUMMARY_SUCCESS = "SummarySuccess";
        String PROCESS_SUMMARY_FAIL = "SummaryFail";
        String PROCESS_SILENCE_REMOVAL_ING = "SilenceRemovalIng";
        String PROCESS_SILENCE_REMOVAL_FAIL = "SilenceRemovalFail";
        String PROCESS_TYPE_NOISE_REMOVAL_ING = "NoiseRemovalIng";
        String PROCESS_TYPE_NOISE_REMOVAL_SUCCESS = "NoiseRemovalSuccess";
        String PROCESS_TYPE_NOISE_REMOVAL_FAIL = "NoiseRemovalFail";
    }

    public interface searchKind {
        //0：回收站，1：默认
        int SEARCH_VOICE_RECYCLE = 0;
        int SEARCH_VOICE_DEFAULT = 1;
    }

    public interface AutomaticErrorCorrection {
        int NOT_SET = 0;
        int APPLY = 1;
        int CANCEL = 2;
    }

    public interface CallStop {
        int OPEN = 1;
        int CLOSE = 0;
    }

    public interface SortType {
        int SORT_BY_NAME_A_Z = 0;
        int SORT_BY_NAME_Z_A = 1;
        int SORT_BY_DATE_OLDEST_FIRST = 2;
        int SORT_BY_DATE_NEWEST_FIRST = 3;
        int SORT_BY_DURATION_SHORT_FIRST = 4;
        int SORT_BY_DURATION_LONG_FIRST = 5;
    }

    public interface RecordMode {
        int RECORD_MODE_STANDARD = 0;
        int RECORD_MODE_MEETING = 1;
        int RECORD_MODE_MUSIC = 2;
    }
}
