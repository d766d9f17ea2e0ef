/*
 * Drives audio playback for callers through one HuaweiAudioEditor. importIntegration lazily builds
 * the editor, its timeline and one audio lane, then replaces that lane's asset with the requested
 * file. Play, pause, seek, volume, speed and noise-reduction requests then act on these shared
 * objects, returning early or falling back to defaults while the ones they use are null. Request
 * params are either a JSON string parsed into AudioRequestInfo or a bare value. Editor playback
 * events are sent as JSON to every request held in listeners, and release drops the editor so the
 * next import rebuilds it.
 */
package com.bravotor.vrd.business;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.bravotor.plat.businessframe.base.AbstractLogicModuleManagerBean;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.util.DataUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioPlayStatus.PlayStatusCode;
import com.bravotor.vrd.entity.AudioRequestInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayManager extends AbstractLogicModuleManagerBean {

    public final long maxLength = 30000;//最大裁切的时长

    public HAETimeLine timeLine;    // HuaweiAudioEditor 场景
    public HAEAudioLane audioLane;  // 音频轨道
    public HuaweiAudioEditor editor;  // 编辑器
    public HAEAudioAsset audioAsset;  // 音频资源

    /**
     * Maps a listener key (the JSON listenerTag, or else the raw param string) to the request that
     * receives play-status updates. It is created in onCreate, so registration and notification
     * need onCreate to have run first.
     */
    public HashMap listeners;

    /**
     * Holds only the file path of the latest import, because each import clears it before adding.
     */
    public final CopyOnWriteArrayList<String> filePaths = new CopyOnWriteArrayList<>();


    /**
     * Builds one status object and sends its JSON form to each registered request. Iteration runs
     * over a copy of the map, so a listener registering or unregistering during a callback does
     * not change the loop in progress.
     */
    public static void notifyPlayStatus(final AudioPlayManager controller, int status, long process, String audioPath) {
        AudioPlayStatus.PlayStatusInfo playStatus = new AudioPlayStatus.PlayStatusInfo(status, process);
        playStatus.receivedVolumeObjects = null;
        playStatus.audioPath = audioPath;

        Map<String, IRequest> listeners = new HashMap<>(controller.listeners);
        for (Map.Entry<String, IRequest> entry : listeners.entrySet()) {
            controller.onSuccess(entry.getValue(), JsonUtil.getInstance().toJson(playStatus));
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        listeners = new HashMap();
    }

    /**
     * A second registration under the same key replaces the earlier request, so only the newest
     * request for a key gets updates.
     */
    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioPlayManager", "registerRightsUpdateLister enter");
        // A non-String param is rejected with an exception rather than a failure reply.
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AccountLogicModule, registerRightsUpdateLister param is not String");
        }
        // The key comes from listenerTag when the param parses as JSON and the tag is non-empty;
        // otherwise the whole param string is the key.
        AudioRequestInfo temp = getAudioRequestInfo(request);
        if (temp != null) {
            if (!TextUtils.isEmpty(temp.getListenerTag())) {
                listeners.put(temp.getListenerTag(), request);
            } else {
                listeners.put((String) request.getParam(), request);
            }
        } else {
            listeners.put((String) request.getParam(), request);
        }
        onSuccess(request, null);
    }

    /**
     * Derives the key the same way as registration, so a caller must unregister with a param that
     * yields the same key it registered with.
     */
    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioPlayManager", "unregisterRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AccountLogicModule, unregisterRightsUpdateLister param is not String");
        }
        String listenerTag = null;
        AudioRequestInfo temp = getAudioRequestInfo(request);

        if (temp != null) {
            if (!TextUtils.isEmpty(temp.getListenerTag())) {
                listenerTag = temp.getListenerTag();
            }
        }
        if (null == listenerTag) {
            listenerTag = (String) request.getParam();
        }
        // A missing key makes remove return null, and that case is answered with UNREGISTER_FAIL.
        Object res = listeners.remove(listenerTag);
        if (null == res) {
            onFailure(request, ErrorCode.UNREGISTER_FAIL, "callback is not registered");
        } else {
            onSuccess(request, Boolean.TRUE);
        }
    }

    public void importIntegration(final IRequest request) throws BusinessLogicException {
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AudioManagerModule, importIntegration param is not String");
        }

        final Context activity = getContext();

        // The editor and its play callback are set up only once per editor; later imports reuse
        // both until release clears the editor.
        if (editor == null) {
            editor = HuaweiAudioEditor.create(activity);
            editor.initEnvironment();
            editor.setPlayCallback(new HuaweiAudioEditor.PlayCallback() {
                @Override
                public void onPlayProgress(long time) {
                    // At speed 1 the timeline time is passed through. At other speeds it is scaled
                    // back to the original audio: originLength 60000 with endTime 30000 turns time
                    // 10000 into 20000.
                    long process = time;
                    if (null != audioAsset && getSpeed() != 1) {
                        process = time * audioAsset.getOriginLength() / audioAsset.getEndTime();
                    }
                    notifyPlayStatus(AudioPlayManager.this, PlayStatusCode.PLAY_PROCESS, process, audioAsset != null ? audioAsset.getPath() : null);
                }

                @Override
                public void onPlayFinished() {
                    LogUtil.i("AudioPlayManager", "onPlayFinished===");
                    notifyPlayStatus(AudioPlayManager.this, PlayStatusCode.PLAY_FINISH, 0, audioAsset != null ? audioAsset.getPath() : null);
                }

                @Override
                public void onPlayStopped() {
                    LogUtil.i("AudioPlayManager", "onPlayStopped===");
                    notifyPlayStatus(AudioPlayManager.this, PlayStatusCode.PLAY_STOP, 0, audioAsset != null ? audioAsset.getPath() : null);
                }

                @Override
                public void onPlayFailed() {
                    LogUtil.i("AudioPlayManager", "onPlayFailed===");
                    notifyPlayStatus(AudioPlayManager.this, PlayStatusCode.PLAY_FAILED, 0, audioAsset != null ? audioAsset.getPath() : null);
                }
            });
        }

        AudioRequestInfo temp = getAudioRequestInfo(request);
        if (temp != null) {
            LogUtil.d("AudioPlayManager", "importIntegration enter = " + temp.getFilePath());
            temp.getWaveInternal();
            // Only the current file's path is kept.
            filePaths.clear();
            filePaths.add(temp.getFilePath());

            // Timeline and lane are created once per editor; after release sets them to null, the
            // next import creates them again on the new editor.
            if (timeLine == null) {
                timeLine = editor.getTimeLine();
                audioLane = timeLine.appendAudioLane();
            }
            try {
                // Clearing the lane keeps exactly one asset on it, which the later calls address
                // as index 0. The new asset starts at the timeline's current time.
                audioLane.removeAllAssets();
                audioAsset = audioLane.appendAudioAsset(temp.getFilePath(), timeLine.getCurrentTime());
            } catch (Exception e) {
                onFailure(request, 1001, "get audio asset failed");
                return;
            }
            // The request's noise-down flag switches noise reduction on or off for the lane's
            // asset at index 0.
            if (temp.isNoiseDown()) {
                audioLane.addAssetReduceNoise(0, true);
            } else {
                audioLane.addAssetReduceNoise(0, false);
            }

            if (audioAsset == null) {
                LogUtil.i("AudioPlayManager", "get audio asset failed");
                onFailure(request, 1001, "get audio asset failed");
                return;
            } else {
                if (audioAsset.getStartTime() + maxLength > audioAsset.getEndTime()) {
                    audioAsset.getEndTime();
                }
            }
            LogUtil.i("AudioPlayManager", "import on success===", this);
            onSuccess(request, null);
        } else {
            LogUtil.e("AudioPlayManager", "importIntegration onFailure： param invalid");
            onFailure(request, ErrorCode.CODE_PARAM_ERROR, "param invalid");
        }
    }

    /**
     * Returns null for a null request, a non-String param or a string that fails to parse; callers
     * use null to fall back to the bare param value.
     */
    public AudioRequestInfo getAudioRequestInfo(IRequest request) {
        if (request == null || !(request.getParam() instanceof String)) {
            return null;
        }
        try {
            String param = (String) request.getParam();
            return JsonUtil.getInstance().fromJson(param, AudioRequestInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 播放音频
     *
     * @param request
     */
    public void resume(IRequest request) {
        if (editor == null || timeLine == null) {
            return;
        }
        LogUtil.i("AudioPlayManager", "resume===");
        // Plays from where the timeline currently is to its end, so a paused track continues from
        // the same point.
        editor.playTimeLine(timeLine.getCurrentTime(), timeLine.getEndTime());
    }

    public void pause(IRequest request) {
        if (editor == null) {
            return;
        }
        LogUtil.i("AudioPlayManager", "pause===");
        editor.pauseTimeLine();
    }

    public void start(IRequest request) {
        if (editor == null || timeLine == null) {
            return;
        }
        LogUtil.i("AudioPlayManager", "start===");
        // Plays from the timeline start, unlike resume, which continues from the current time.
        editor.playTimeLine(timeLine.getStartTime(), timeLine.getEndTime());
    }

    public long getStartTime() {
        if (timeLine != null) {
            return timeLine.getStartTime();
        } else {
            return 0;
        }
    }

    /**
     * Returns the asset's original length, not the timeline end; getCurrentEndTime gives the
     * timeline end.
     */
    public long getEndTime() {
        if (audioAsset != null) {
            return audioAsset.getOriginLength();
        }
        return 0;
    }

    public long getTotalMills() {
        if (timeLine != null) {
            return timeLine.getDuration();
        } else {
            return 0;
        }
    }

    public HuaweiAudioEditor.State getCurrentState(IRequest request) {
        if (editor != null) {
            return editor.getState();
        }
        return HuaweiAudioEditor.State.IDLE;
    }

    public float getVolume(IRequest request) {
        if (audioAsset != null) {
            return audioAsset.getVolume();
        }
        return 0;
    }

    /**
     * Defaults to 1 when no asset is loaded, so callers that divide by the speed get the plain
     * value back.
     */
    public final float getSpeed() {
        if (audioAsset != null) {
            return audioAsset.getSpeed();
        }
        return 1;
    }

    /**
     * Converts timeline time back to time in the original audio: current time 5000 at speed 1.5
     * gives 7500.
     */
    public long getPlayProcess() {
        if (timeLine != null) {

            float process = timeLine.getCurrentTime();

            float speed = getSpeed();

            long currentProcess = (long) (process * speed);
            return currentProcess;
        } else {
            return 0;
        }
    }


    public void setPlayPosition(final IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        float percent;
        if (temp != null) {
            percent = temp.getPosition();
        } else {
            // Without parseable JSON the param must be a Float, because the cast unboxes it.
            percent = (float) request.getParam();
        }
        LogUtil.d("AudioPlayManager", "setPlayPosition = " + percent);

        if (editor == null || timeLine == null) {
            return;
        }

        // The percent is taken of the timeline span: start 0, end 40000 and percent 25 give a seek
        // to 10000. The request is answered only once the seek finishes.
        long currentProcess = (long) ((timeLine.getEndTime() - timeLine.getStartTime()) * percent / 100);
        editor.seekTimeLine(currentProcess, new HuaweiAudioEditor.SeekCallback() {
            @Override
            public void onSeekFinished() {
                LogUtil.d("AudioPlayManager", "setPlayPosition: onSeekFinished()");
                onSuccess(request, null);
            }
        });
    }


    /**
     * 设置滑块秒数
     *
     * @param request
     */
    public void setPlayPositionMills(final IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        int mills;
        if (temp != null) {
            mills = temp.getPlayMills();
        } else {
            // Without parseable JSON the param must be an Integer, because the cast unboxes it.
            mills = (int) request.getParam();
        }
        LogUtil.d("AudioPlayManager", "setPlayPosition = " + mills);

        if (editor == null) {
            return;
        }

        float speed = getSpeed();
        // Converts a position in the original audio to timeline time: 9000 at speed 1.5 gives
        // 6000. The target is then capped at the timeline end.
        long currentProcess = (long) (mills / speed);

        //不超过时间轴的结束时间
        currentProcess = Math.min(currentProcess, getCurrentEndTime());
        editor.seekTimeLine(currentProcess, new HuaweiAudioEditor.SeekCallback() {
            @Override
            public void onSeekFinished() {
                LogUtil.d("AudioPlayManager", "setPlayPosition: onSeekFinished()");
                onSuccess(request, null);
            }
        });
    }

    public long getCurrentEndTime() {
        if (timeLine != null) {
            return timeLine.getEndTime();
        } else {
            return 0;
        }
    }

    /**
     * 音量调节
     *
     * @param request
     * @return
     */
    public boolean setVolume(IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        float volume;
        if (temp != null) {
            volume = temp.getVolume();
        } else {
            volume = (float) request.getParam();
        }
        if (audioAsset != null) {
            return audioAsset.setVolume(volume);
        }
        return false;
    }

    /**
     * The speed and pitch are applied through applySpeed. The return value is false on every path,
     * and a param that does not parse as JSON changes nothing.
     */
    public boolean setSpeedAndPitch(IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        if (temp != null) {
            LogUtil.i("AudioPlayManager", "getSpeed()==", temp.getSpeed() + ", getPitch() = " + temp.getPitch());
            applySpeed(temp.getSpeed(), temp.getPitch());
        }
        return false;
    }


    /**
     * Without parseable JSON the param must be a Float, and the pitch is reset to 1.
     */
    public void setSpeed(IRequest request) {
        float speed;
        AudioRequestInfo temp = getAudioRequestInfo(request);
        if (temp != null) {
            speed = temp.getSpeed();
        } else {
            speed = (float) request.getParam();
        }
        LogUtil.i("AudioPlayManager", "setSpeed===", speed);

        applySpeed(speed, 1);
    }

    /**
     * Synchronized so that two speed changes cannot interleave their pause, change and seek steps
     * on the shared editor.
     */
    public final synchronized void applySpeed(float speed, float pitch) {
        if (audioLane == null || audioAsset == null || timeLine == null || editor == null) {
            return;
        }

        boolean playStatus = editor.getState() == HuaweiAudioEditor.State.PLAY;

        // The asset's end time before the change is kept so the playhead can be rescaled
        // afterwards.
        long residueLength = audioAsset.getEndTime();
        long process = timeLine.getCurrentTime();

        LogUtil.d("AudioPlayManager", "setSpeed()==  speed = " + speed + ", pitch = " + pitch + ", playStatus = " + playStatus + ", process = " + process);

        // Playback is paused before the lane is changed. The earlier play state decides whether
        // playback resumes after the seek.
        if (playStatus) {
            editor.pauseTimeLine();
        }
        if (null == audioLane.getAssetByIndex(audioAsset.getIndex())) {
            return;
        }
        try {
            // An exception from the speed change is printed and the method carries on, so the seek
            // still runs.
            audioLane.changeAssetSpeed(audioAsset.getIndex(), speed, pitch);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //更新时间
        if (null != audioAsset) {
            // Keeps the same spot in the audio: old end 60000 and process 12000 at new speed 2
            // (new end 30000) give 12000 * 30000 / 60000 = 6000.
            process = process * audioAsset.getEndTime() / residueLength;
        }
        LogUtil.d("AudioPlayManager", "seekTimeLine()==  process = " + process);
        final boolean finalPlayStatus = playStatus;
        editor.seekTimeLine(process, new HuaweiAudioEditor.SeekCallback() {
            @Override
            public void onSeekFinished() {
                LogUtil.d("AudioPlayManager", "onSeekFinished()==  playStatus = " + finalPlayStatus);
                if (finalPlayStatus) {
                    resume(null);
                }
            }
        });
    }

    /**
     * Turns noise reduction on for the asset at index 0. Without a lane, neither onSuccess nor
     * onFailure is called.
     */
    public void noiseReduction(IRequest request) {
        if (audioLane != null) {
            audioLane.addAssetReduceNoise(0, true);
            onSuccess(request, null);
        }
    }

    /**
     * Turns noise reduction off for the asset at index 0. Without a lane, no reply is sent.
     */
    public void noiseReductionStop(IRequest request) {
        if (audioLane != null) {
            audioLane.addAssetReduceNoise(0, false);
            onSuccess(request, null);
        }
    }

    /**
     * Without parseable JSON the param must be a Long.
     */
    public void seekForward(final IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        long mills;
        if (temp != null) {
            mills = temp.getMillSeconds();
        } else {
            mills = (long) request.getParam();
        }
        if (editor != null && timeLine != null) {
            float speed = getSpeed();
            // The step is given in original-audio time and divided by the speed: 10000 at speed 2
            // moves the timeline 5000. The target is capped at the timeline end.
            long offset = (long) (mills / speed);
            long now = timeLine.getCurrentTime() + offset;
            editor.seekTimeLine(Math.min(now, getCurrentEndTime()), new HuaweiAudioEditor.SeekCallback() {
                @Override
                public void onSeekFinished() {
                    onSuccess(request, null);
                }
            });
        }
    }

    /**
     * Without parseable JSON the param must be a Long.
     */
    public void seekBack(final IRequest request) {
        AudioRequestInfo temp = getAudioRequestInfo(request);
        long mills;
        if (temp != null) {
            mills = temp.getMillSeconds();
        } else {
            mills = (long) request.getParam();
        }

        if (editor != null && timeLine != null) {
            float speed = getSpeed();
            // Same speed conversion as seekForward, but the target is clamped at 0 so it cannot go
            // before the start.
            long offset = (long) (mills / speed);
            long now = timeLine.getCurrentTime() - offset;
            editor.seekTimeLine(Math.max(now, 0), new HuaweiAudioEditor.SeekCallback() {
                @Override
                public void onSeekFinished() {
                    onSuccess(request, null);
                }
            });
        }
    }

    /**
     * Requests with a null, non-String or unparseable param return without any reply.
     */
    public void exportFile(final IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof String)) {
            return;
        }
        final String param = (String) request.getParam();
        final AudioRequestInfo requestInfo = JsonUtil.getInstance().fromJson(param, AudioRequestInfo.class);

        if (requestInfo == null) {
            return;
        }

        HuaweiAudioEditor.ExportAudioCallback callback = new HuaweiAudioEditor.ExportAudioCallback() {
            @Override
            public void onCompileProgress(long time, long duration) {
                LogUtil.d("AudioPlayManager", "exportFile: onCompileProgress time = " + time + ", duration = " + duration);
            }

            // Reports requestInfo's path, which by this time holds the generated default when the
            // caller gave none.
            @Override
            public void onCompileFinished() {
                LogUtil.d("AudioPlayManager", "onCompileFinished");
                String filePath = requestInfo.getFilePath();
                onSuccess(request, filePath);
            }

            @Override
            public void onCompileFailed(int errorCode, String errorMsg) {
                // A failure is logged and reported to the request.
                LogUtil.d("AudioPlayManager", "onCompileFailed: " + errorCode + "  " + errorMsg);
                onFailure(request, errorCode, errorMsg);
            }
        };
        // Export uses the editor's shared instance and creates one only when none exists. Its
        // timeline is paused before the callback is attached and the export starts.
        HuaweiAudioEditor exportEditor = HuaweiAudioEditor.getInstance();
        if (exportEditor == null) {
            exportEditor = HuaweiAudioEditor.create(getContext());
        }
        exportEditor.pauseTimeLine();
        exportEditor.setExportAudioCallback(callback);

        HAEAudioProperty audioProperty = new HAEAudioProperty();
        audioProperty.setEncodeFormat(65536);
        audioProperty.setSampleRate(44100);
        audioProperty.setChannels(2);

        long timeStamps = System.currentTimeMillis();
        String path = RecorderHelper.getInstance().getRecordSavePath();
        String fileName = DataUtils.convertDateTimeToYMD(timeStamps, "yyyyMMddHHmmss");
        // With no path given, the file is named from the current time as yyyyMMddHHmmss plus .wav
        // in the recorder's save directory.
        if (TextUtils.isEmpty(requestInfo.getFilePath())) {
            path = path + File.separator + fileName + ".wav";
            requestInfo.setFilePath(path);
        }

        exportEditor.exportAudio(audioProperty, requestInfo.getFilePath());
    }

    /**
     * Does nothing when no editor instance exists. Interrupting the export does not itself reply
     * to this request.
     */
    public void stopExportFile(IRequest request) throws BusinessLogicException {
        HuaweiAudioEditor exportEditor = HuaweiAudioEditor.getInstance();
        if (exportEditor != null) {
            exportEditor.interruptAudioExport();
        }
    }

    /**
     * Playback is paused before the editor is stopped. editor, timeLine and audioLane are nulled
     * so the next import builds them on a new editor; audioAsset keeps its value.
     */
    public void release() {
        LogUtil.d("AudioPlayManager", "release = ");
        if (editor != null) {
            editor.pauseTimeLine();
            editor.stopEditor();
            LogUtil.d("AudioPlayManager", "stopEditor = ");
            editor = null;
            timeLine = null;
            audioLane = null;
        }
    }

    /**
     * Codes passed to onFailure. importIntegration also reports the literal 1001 for asset
     * failures, and that value has no constant here.
     */
    public static final class ErrorCode {
        public static final int UNREGISTER_FAIL = 0;
        public static final int REQUEST_TOKEN_TIME_OUT = 1;
        public static final int REQUEST_TOKEN_ERROR = 2;
        public static final int REQUEST_RIGHTS_ERROR = 3;
        public static final int CHARGE_RIGHTS_ERROR = 4;
        public static final int CODE_PARAM_ERROR = 5;
    }
}
