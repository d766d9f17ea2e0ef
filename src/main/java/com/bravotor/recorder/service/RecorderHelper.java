/*
 * Runs one recording session as an app-wide singleton. initRecordEngine builds an MP3 or WAV
 * engine on a private HandlerThread, requests voice-call audio focus, starts Bluetooth SCO,
 * watches screen on/off, and can start recording at once. While recording, a main-looper Runnable
 * ticks every 10 ms and turns wall-clock time into elapsed milliseconds for the local listener,
 * the notification and the RecordConstants listener. Engine callbacks for volume, PCM data and
 * stop come in through the BaseRecorder.RecordListener methods and are passed on, with volume
 * buffering and a five-second silence detector. Stop or cancel tears down the handlers, thread,
 * focus and receiver, so initRecordEngine must run again before the next session.
 */
package com.bravotor.recorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.config.RecordDataConfig;
import com.bravotor.recorder.engine.BaseRecorder;
import com.bravotor.recorder.engine.MP3Recorder;
import com.bravotor.recorder.engine.WavRecorder;
import com.bravotor.recorder.notification.NotificationFactory;
import com.bravotor.recorder.utils.BluetoothManager;
import com.bravotor.recorder.utils.BroadcastUtils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.RecordUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecorderHelper implements BaseRecorder.RecordListener {
    private static final String TAG = "RecorderHelper";
    /**
     * Public event name kept as a constant next to RECORD_FLAG.
     */
    public static final String EVENT_153 = "AUDIO_RECORD_NO_VOICE";
    /**
     * SharedPreferences key under which startRecord stores the JSON of a new recording's config.
     */
    public static final String RECORD_FLAG = "RECORD_FLAG";
    /**
     * Bound to the main looper in initRecordEngine. It drives recordTimerTask and is nulled on
     * stop or cancel, which halts the timer.
     */
    public Handler workHandler;
    /**
     * Posts to handlerThread. It runs engine setup and the long-silence callback.
     */
    public Handler backgroundHandler;
    public HandlerThread handlerThread;
    public RecordConfig recordConfig;
    public BaseRecorder recorder;
    /**
     * Lazy holder: the instance, and with it the audioManager field, is created on the first
     * getInstance call. The JVM's class initialisation makes this thread-safe.
     */
    public static final class InstanceHolder {
        public static final RecorderHelper instance = new RecorderHelper();
    }

    /**
     * Wall-clock millis shifted back by any already-recorded time, so that now minus this value
     * gives total elapsed ms.
     */
    public long recordStartTime; // 录制开始的时间戳
    public long elapsedTime; //录制时长
    /**
     * recordDuration is in ms and never decreases while ticking. recordingStatus holds a
     * RecordStatus value, or 0 after a reset.
     */
    public int recordDuration, recordingStatus = 0;
    /**
     * Stays -1 when no segment is running. It is set to 0 on start and to elapsedTime on resume,
     * and the timer does not update it.
     */
    public long currentRecordTime = -1;
    /**
     * Updated by ScreenStateReceiver. When it is false, notification updates are skipped.
     */
    public boolean screenOn = true; //是否亮屏
    public RecordListener recordListener;
    public NotificationFactory notificationFactory;
    /**
     * Holds volume values that arrive while no recordListener is attached. callBackVolumeData
     * flushes them on the first call after one is set.
     */
    public final ArrayList<Integer> volumeBuffer = new ArrayList<>();//音量缓存队列
    public interface RecordListener {
        void callBackVolumeData(int volume);

        void callBackVolumeData(List<Integer> volume);

        void onRecordStatusChanged(int status);

        void recordCallback(int time, int timeMills);

        void recordCallback(short[] data, byte[] rawData, int size);
        /**
         * 长时间无声音
         * */
        void longTimeNoVolume();
        /**
         *录制初始化成功
         */
        void initRecordSuccess();

        void onRecordStopSuccess();
    }

    public static RecorderHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * isRecording is true only for RECORDING_INIT. isInRecording also counts the two pause values.
     */
    public interface RecordStatus {
        int RECORDING_INIT = 1;//录音初始
        int RECORDING_PAUSE_PAUSE = 2;//录音暂停
        int RECORDING_PAUSE_PLAYING = 3;//录音播放中
    }

    /**
     * initRecordEngine
     *
     * @param config     RecordConfig
     * @param needRecord 录制是否在初始化之后录音
     */
    public void initRecordEngine(RecordConfig config, boolean needRecord) {
        // A new thread is started on every call. onRecordStopSuccess and cancelRecord quit it and
        // null the fields.
        handlerThread = new HandlerThread("RecorderHelper");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // The body writes through the singleton, but recorder is read from the enclosing
                // instance.
                RecorderHelper recorderHelper = RecorderHelper.getInstance();
                recorderHelper.workHandler = new Handler(Looper.getMainLooper());
                // Re-arms the silence detector, which fires at most once per session.
                recorderHelper.longTimeNoVoice = false;
                recorderHelper.silenceStartTime = 0;
                recorderHelper.workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothManager.startBluetoothSco(RecordConstants.getInstance().getContext());
                    }
                });
                // When reopening an existing file, its duration seeds recordDuration and
                // elapsedTime, and the session starts paused.
                if (config != null) {
                    recorderHelper.initRecordDuration((int) FileUtils.getDuration(config.getFilePath()));
                    recorderHelper.setRecordingStatus(RecordStatus.RECORDING_PAUSE_PAUSE);
                }
                recorderHelper.recordConfig = RecordUtils.getRecordConfig(config);
                if (recorderHelper.recordConfig != null && !TextUtils.isEmpty(recorderHelper.recordConfig.getFilePath())) {
                    recorderHelper.recordConfig.setFileCreateTime(System.currentTimeMillis());
                    LogUtil.d(TAG, "initRecordEngine Config = " + JsonUtil.getInstance().toJson(recorderHelper.recordConfig));
                    // Any format other than FORMAT_WAV falls back to the MP3 engine.
                    if (recorderHelper.recordConfig.getFormat() != BaseRecorder.RecorderFormat.FORMAT_WAV) {
                        recorderHelper.recorder = new MP3Recorder(RecordConstants.getInstance().getContext(), recorderHelper.recordConfig, recorderHelper);
                    } else {
                        recorderHelper.recorder = new WavRecorder(RecordConstants.getInstance().getContext(), recorderHelper.recordConfig, recorderHelper);
                    }
                    recorderHelper.recordStartTime = 0;
                    recorderHelper.currentRecordTime = -1;
                    if (recorderHelper.audioManager != null) {
                        // Requests focus on STREAM_VOICE_CALL. audioFocusListener then pauses and
                        // resumes around transient losses.
                        recorderHelper.audioManager.requestAudioFocus(recorderHelper.audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
                    }
                    recorderHelper.screenStateReceiver = recorderHelper.new ScreenStateReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                    intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                    try {
                        // API 33+ overloads take an export flag. Screen broadcasts are
                        // system-sent, so the receiver is registered not-exported.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            RecordConstants.getInstance().getContext().registerReceiver(recorderHelper.screenStateReceiver,
                                    intentFilter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            RecordConstants.getInstance().getContext().registerReceiver(recorderHelper.screenStateReceiver, intentFilter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (recorderHelper.recordListener != null) {
                        recorderHelper.recordListener.initRecordSuccess();
                    }
                    if (RecordConstants.getInstance().getRecordListener() != null) {
                        RecordConstants.getInstance().getRecordListener().onRecordInitSuccess();
                    }
                } else {
                    LogUtil.d(TAG, "file path is null");
                }
                // For a resumed file, the engine is initialised with false before any startRecord,
                // which later calls init(true).
                if (config != null && recorder != null) {
                    try {
                        recorder.init(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on the background thread right after setup, so the engine exists by then.
                if (needRecord) {
                    startRecord();
                }
            }
        });
    }

    /**
     * Both fields take the same value. The timer only raises recordDuration once elapsedTime
     * passes it.
     */
    public void initRecordDuration(int duration) {
        recordDuration = duration;
        elapsedTime = duration;
    }

    /**
     * Returns false when there is no engine, when init(true) fails, or when anything throws. Only
     * after a successful init is state switched to RECORDING_INIT and the timer posted.
     */
    public boolean startRecord() {
        LogUtil.i(TAG, "startRecord---", recorder);
        if (recorder != null) {
            try {
                boolean initSuccess = recorder.init(true);
                if (!initSuccess) {
                    return false;
                }
                // Only configs without a voice info id are persisted under RECORD_FLAG.
                if (recordConfig.getVoiceInfoId() == null) {
                    SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), RECORD_FLAG, JsonUtil.getInstance().toJson(recordConfig));
                }
                // Start is taken as now, so elapsedTime counts from zero for this segment.
                recordStartTime = System.currentTimeMillis();
                currentRecordTime = 0;
                setRecordingStatus(RecordStatus.RECORDING_INIT);
                if (workHandler != null) {
                    workHandler.post(recordTimerTask);
                }
                callBackRecordStatus();
                return initSuccess;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Pause is cleared before stop. Teardown is not done here but in onRecordStopSuccess, the
     * engine callback.
     */
    public void stopRecord() {
        if (recorder != null) {
            recorder.setPause(false);
            recorder.stop();
        }
    }

    /**
     * Reschedules itself every 10 ms only while isRecording(). After a pause or stop, the next
     * tick does nothing and the loop ends. Example: recordDuration 1990 and elapsedTime 2003 give
     * 2 > 1, so the notification shows 2 s and onRecording(2003) fires. With 2490 and 2500, 2
     * equals 2, so it only stores 2500. Whole-second consumers fire once per boundary, while
     * recordListener gets every tick.
     */
    public final Runnable recordTimerTask = new Runnable() {
        @Override
        public void run() {
            if (isRecording()) {
                elapsedTime = System.currentTimeMillis() - recordStartTime;
                if (elapsedTime > recordDuration) {
                    if (elapsedTime / 1000 > recordDuration / 1000) {
                        recordDuration = (int) elapsedTime;
                        if (getRecordNotificationFactory() != null && screenOn) {
                            getRecordNotificationFactory().updateNotification(isRecording(), recordDuration / 1000);
                        }
                        if (com.bravotor.recorder.config.RecordConstants.getInstance().getRecordListener() != null) {
                            com.bravotor.recorder.config.RecordConstants.getInstance().getRecordListener().onRecording(recordDuration);
                        }
                    } else {
                        recordDuration = (int) elapsedTime;
                    }
                }
                // Receives the duration in ms and the raw elapsed ms, both as int.
                if (recordListener != null) {
                    recordListener.recordCallback(recordDuration, (int) elapsedTime);
                }
                if (workHandler != null) {
                    workHandler.postDelayed(this, 10L);
                }
            }
        }
    };

    /**
     * Sends the current status to the local listener, the notification (when the screen is on) and
     * the global listener, in that order.
     */
    public void callBackRecordStatus() {
        if (recordListener != null) {
            recordListener.onRecordStatusChanged(recordingStatus);
        }
        if (getRecordNotificationFactory() != null && screenOn) {
            getRecordNotificationFactory().updateNotification(isRecording(), recordDuration / 1000);
        }
        if (RecordConstants.getInstance().getRecordListener() != null) {
            RecordConstants.getInstance().getRecordListener().onRecordStatusChanged(recordingStatus);
        }
    }

    @Override
    public void onRecordStopSuccess() {
        // Saves before resetRecordState, because the save reads recordConfig and the reset does
        // not clear it.
        saveRecordData();
        if (recordListener != null) {
            // Must come before resetRecordState, which nulls recordListener.
            recordListener.onRecordStopSuccess();
        }
        resetRecordState();
        if (workHandler != null) {
            // Removing all callbacks also stops any pending recordTimerTask tick.
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        if (RecordConstants.getInstance().getRecordListener() != null) {
            // Reported before recordConfig is cleared on the next statement.
            RecordConstants.getInstance().getRecordListener().onRecordSaveSuccess(recordConfig);
        }
        recordConfig = null;
        BroadcastUtils.updateAudioInfo();
    }

    @Override
    public void onRecordStatusChanged(int status) {
        if (recordListener != null) {
            recordListener.onRecordStatusChanged(status);
        }
    }

    /**
     * Uptime ms of the first silent sample in the current run. 0 means no run has started.
     */
    public long silenceStartTime = 0;//没声音的起始点(毫秒)
    public boolean longTimeNoVoice = false;
    @Override
    public void callBackVolumeData(int data) {
        if (recordListener != null) {
            if (volumeBuffer != null && volumeBuffer.size() > 0) {
                volumeBuffer.add(data);
                volumeBuffer.add(0, 0);
                recordListener.callBackVolumeData(volumeBuffer);
                volumeBuffer.clear();
            } else {
                recordListener.callBackVolumeData(data);
            }
        } else {
            volumeBuffer.add(data);
        }
        if (!longTimeNoVoice) {
            // Values of 0 or below count as silence. Any positive value restarts the run.
            if (data <= 0) {
                if (silenceStartTime > 0) {
                    long currentTime = SystemClock.uptimeMillis();
                    // At 5000 ms of continuous silence, longTimeNoVolume is posted to the
                    // background thread. longTimeNoVoice then blocks any further check until
                    // initRecordEngine resets it.
                    if (currentTime - silenceStartTime >= 5000) {
                        if (backgroundHandler != null) {
                            backgroundHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (recordListener != null) {
                                        recordListener.longTimeNoVolume();
                                    }
                                }
                            });
                        }
                        longTimeNoVoice = true;
                        silenceStartTime = 0;
                    }
                } else {
                    silenceStartTime = SystemClock.uptimeMillis();
                }
            } else {
                silenceStartTime = 0;
            }
        }
    }

    @Override
    public void recordCallback(short[] data, byte[] rawData, int size) {
        if (recordListener != null) {
            recordListener.recordCallback(data, rawData, size);
        }
    }

    @Override
    public void recordCallback(int time, int timeMills) {
        if (recordListener != null) {
            recordListener.recordCallback(time, timeMills);
        }
    }

    /**
     * Set only when a transient focus loss paused recording. Only then does a later focus gain
     * resume it automatically.
     */
    public boolean pausedByFocusLoss = false;

    public void pauseRecord() {
        // Marks no running segment. The timer stops itself on its next tick because the status
        // below is no longer RECORDING_INIT.
        currentRecordTime = -1;
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(true);
        }
        setRecordingStatus(RecordStatus.RECORDING_PAUSE_PAUSE);
        callBackRecordStatus();
    }

    public void resumeRecord() {
        LogUtil.i(TAG, "resumeRecord---", elapsedTime);
        // Shifts the start back by time already recorded. Paused at 7000 ms, the next tick reads
        // about 7010 ms. After dragToSpecifyPosition(4000), it continues from 4000.
        recordStartTime = System.currentTimeMillis() - elapsedTime;
        currentRecordTime = elapsedTime;
        if (workHandler != null) {
            workHandler.post(recordTimerTask);
        }
        if (recorder != null && recorder.isPause()) {
            recorder.setPause(false);
        }
        setRecordingStatus(RecordStatus.RECORDING_INIT);
        callBackRecordStatus();
    }

    public ScreenStateReceiver screenStateReceiver;

    /**
     * Reads the real screen state through DeviceUtils rather than inferring it from the action,
     * and ignores other actions.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtil.i(TAG, "Screen status change---", action);
            if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) {
                screenOn = DeviceUtils.isScreenOn(RecordConstants.getInstance().getContext());
            }
        }
    }

    /**
     * Looked up at construction, so RecordConstants must hold a context before the first
     * getInstance call.
     */
    public final AudioManager audioManager = (AudioManager) com.bravotor.recorder.config.RecordConstants.getInstance().
            getContext().getSystemService(Context.AUDIO_SERVICE);

    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtil.i(TAG, "OnAudioFocusChangeListener = " + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LogUtil.i(TAG, "OnAudioFocusChangeListener = AUDIOFOCUS_LOSS");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                LogUtil.i(TAG, "OnAudioFocusChangeListener = AUDIOFOCUS_LOSS_TRANSIENT");
                // Acts only when SettingUtils.getCallState() returns 1 and recording is active.
                // Other focus losses are just logged.
                if (SettingUtils.getCallState() == 1) {
                    if (recordingStatus == RecordStatus.RECORDING_INIT) {
                        pauseRecord();
                        pausedByFocusLoss = true;
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                LogUtil.i(TAG, "OnAudioFocusChangeListener = AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                LogUtil.i(TAG, "OnAudioFocusChangeListener = AUDIOFOCUS_GAIN");
                if (SettingUtils.getCallState() == 1) {
                    // Resumes only what this listener paused, then restarts Bluetooth SCO.
                    if (recordingStatus != RecordStatus.RECORDING_INIT && pausedByFocusLoss) {
                        resumeRecord();
                        pausedByFocusLoss = false;
                        BluetoothManager.startBluetoothSco(RecordConstants.getInstance().getContext());
                    }
                }
            }
        }
    };

    public boolean isRecordWav() {
        return recordConfig != null && recordConfig.getFormat() == BaseRecorder.RecorderFormat.FORMAT_WAV;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setRecordNotificationFactory(NotificationFactory notificationFactory) {
        this.notificationFactory = notificationFactory;
    }

    public NotificationFactory getRecordNotificationFactory() {
        return notificationFactory;
    }

    public void setRecordTitle(String title) {
        if (recordConfig != null) {
            recordConfig.setRecordTitle(title);
        }
    }

    public long getCurrentRecordTime() {
        return currentRecordTime;
    }

    /**
     * Moves elapsedTime so the next resumeRecord continues the count from this position. The
     * engine is told the same position.
     */
    public void dragToSpecifyPosition(long position) {
        LogUtil.i(TAG, "dragToSpecifyPosition===", position);
        elapsedTime = position;
        if (recorder != null) {
            recorder.dragToSpecifyPosition(position);
        }
    }

    public int getRecordingStatus() {
        return recordingStatus;
    }

    /**
     * True for any started session, paused or not. It is false only after a reset, when the status
     * is 0.
     */
    public boolean isInRecording() {
        return recordingStatus == RecordStatus.RECORDING_INIT
                || recordingStatus == RecordStatus.RECORDING_PAUSE_PLAYING
                || recordingStatus == RecordStatus.RECORDING_PAUSE_PAUSE;
    }

    public boolean isRecording() {
        return recordingStatus == RecordStatus.RECORDING_INIT;
    }

    public void setRecordingStatus(int status) {
        LogUtil.i(TAG, "setRecordingStatus==", status);
        recordingStatus = status;
    }

    /**
     * Detaches the listener first, so the stopping engine's callbacks no longer reach this helper,
     * and nothing is saved. callBackRecordStatus runs after the reset, when recordListener and
     * notificationFactory are null, so only the global listener sees status 0.
     */
    public void cancelRecord() {
        if (recorder != null) {
            recorder.setRecordListener(null);
            recorder.setPause(false);
            recorder.stop();
            // Quits the engine's own looper; resetRecordState skips this part because recorder is
            // already null.
            recorder.handler.getLooper().quitSafely();
            recorder = null;
        }
        resetRecordState();
        callBackRecordStatus();
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    public void saveRecordData() {
        RecordUtils.saveRecordData(recordConfig);
        // Bumps the shared list count by one for each saved recording.
        RecordDataConfig.getInstance().addRecordListSize(1);
    }

    /**
     * Clears timing, status, listener, notification factory and the focus-pause flag. It leaves
     * recordConfig and the handlers to the caller.
     */
    public final void resetRecordState() {
        if (recorder != null) {
            recorder.setRecordListener(null);
            recorder.handler.getLooper().quitSafely();
            recorder = null;
        }
        currentRecordTime = -1;
        recordStartTime = 0L;
        elapsedTime = 0;
        recordDuration = 0;
        recordingStatus = 0;
        pausedByFocusLoss = false;
        recordListener = null;
        notificationFactory = null;
        // One try covers both releases. For example, unregistering a receiver that is not
        // registered throws and is only logged.
        try {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
            if (screenStateReceiver != null) {
                RecordConstants.getInstance().getContext().unregisterReceiver(screenStateReceiver);
                screenStateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public long getFileCreateTime() {
        if (recordConfig != null) {
            return recordConfig.getFileCreateTime();
        }
        // Falls back to the current time when no session config exists.
        return System.currentTimeMillis();
    }

    public long getRecordDuration() {
        return recordDuration;
    }

    public String getFilePath() {
        // Returns "" when there is no config or when its path is empty.
        if (recordConfig != null && !TextUtils.isEmpty(recordConfig.getFilePath())) {
            return recordConfig.getFilePath();
        }
        return "";
    }

    public String getRecordTitle() {
        if (recordConfig != null) {
            return recordConfig.getRecordTitle();
        }
        return "";
    }

    /**
     * Creates the configured directory when it is missing. A failed mkdirs is ignored, and the
     * path is returned either way.
     */
    public String getRecordSavePath() {
        String path = RecordConstants.getInstance().getRecordFilePath();
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

}
