/*
 * Reads volume samples of the file in requestInfo through the audio editor SDK. It reads either
 * one range from start to duration, or windows of segmentsTime that walk forward from start or
 * backward from duration. run() requests the first window on the caller's thread, and each later
 * window is requested on this task's own handler thread once the previous one ends. Every chunk
 * goes to onProcess and into waveVolumes, and after the last window onSuccess receives a copy of
 * them all.
 */
package com.bravotor.vrd.business.audiowav;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class GenerateAudioWaveTask implements Runnable {

    public static final String TAG = "GenerateAudioWaveTask";
    public final AudioWaveRequestInfo requestInfo;
    public final long duration;
    public final HAEAudioAsset audioAsset;
    public final GenerateAudioWaveCallback<CopyOnWriteArrayList<HAEAudioVolumeObject>> callback;
    public final Handler handler;
    /**
     * Collects every chunk across all windows; onSuccess is handed a copy.
     */
    public final CopyOnWriteArrayList<HAEAudioVolumeObject> waveVolumes = new CopyOnWriteArrayList<>();
    //分片获取，开始时间
    public long segmentStart;
    //分片获取，结束时间
    public long segmentEnd;
    public int segmentIndex;
    //当前请求取消
    public boolean cancelled;
    //获取气泡图的id
    public String thumbnailRequestId;

    /**
     * Starts a dedicated HandlerThread per task. Any message on it runs generateWave for the next
     * window, and its looper is quit on success, failure or stopGenerate.
     */
    public GenerateAudioWaveTask(AudioWaveRequestInfo requestInfo, long duration, GenerateAudioWaveCallback<CopyOnWriteArrayList<HAEAudioVolumeObject>> callback) {
        this.requestInfo = requestInfo;
        this.duration = duration;
        this.audioAsset = new HAEAudioAsset(requestInfo.filePath);
        this.callback = callback;
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                generateWave();
            }
        };

    }

    /**
     * For start 0, end 5000 and path /a.wav the key is 0_5000_/a.wav.
     */
    public String getKey() {
        return requestInfo.start + "_" + requestInfo.end + "_" + requestInfo.filePath;
    }

    @Override
    public void run() {
        if (requestInfo != null) {
            segmentIndex = 0;
            // The two values are seeded crosswise so the first generateWave step yields the first
            // window: forward takes segmentStart from segmentEnd (start), and backward takes
            // segmentEnd from segmentStart (duration).
            segmentStart = duration;
            segmentEnd = requestInfo.start;
            generateWave();
        }
    }

    public void generateWave() {
        if (cancelled) {
            return;
        }
        thumbnailRequestId = audioAsset.getThumbNailRequestId();
        // 是否分片  向前 向后
        if (requestInfo.isSegments) {
            if (requestInfo.startPosition == 1) {
                segmentStart = segmentEnd;
                // With start 0, segmentsTime 10000 and duration 25000, forward windows are
                // 0-10000, 10000-20000 and 20000-25000; backward ones are 15000-25000, 5000-15000
                // and 0-5000.
                segmentEnd = Math.min(segmentStart + requestInfo.segmentsTime, duration);
            } else {
                segmentEnd = segmentStart;
                segmentStart = Math.max(requestInfo.start, segmentEnd - requestInfo.segmentsTime);
            }

        } else {
            segmentStart = requestInfo.start;
            segmentEnd = duration;
        }


        audioAsset.updateVolumeObjects(thumbnailRequestId, requestInfo.internal, segmentStart, segmentEnd, new HAEAudioVolumeCallback() {
            @Override
            public void onAudioEnd() {
                CopyOnWriteArrayList<HAEAudioVolumeObject> resultVolume = new CopyOnWriteArrayList<>(audioAsset.getAudioList());

                int position = -1;
                // 是否分片  向前 向后
                if (requestInfo.isSegments && ((requestInfo.startPosition == 1 && segmentEnd < duration) || (requestInfo.startPosition == 2 && segmentStart > requestInfo.start))) {
                    segmentIndex++;
                    position = segmentIndex;
                }
                if (resultVolume.size() == 0) {
                    LogUtil.i(TAG, "000000000");
                }
                waveVolumes.addAll(resultVolume);
                // The index is bumped only when another window follows, so the last chunk repeats
                // the previous index, or is 0 when there is a single window.
                callback.onProcess(resultVolume, segmentIndex, requestInfo);
                if (position == -1) {
                    callback.onSuccess(new CopyOnWriteArrayList<>(waveVolumes));
                    handler.getLooper().quitSafely();
                } else {
                    // The next window runs on the handler thread rather than inside the SDK
                    // callback.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAudioFail(int errorCode, String errorMessage) {
                callback.onFailure(new RuntimeException(errorMessage));
                handler.getLooper().quitSafely();
            }
        });
    }


    public void stopGenerate() {
        LogUtil.d(TAG, "停止获取", this);
        // generateWave checks this first, so a continuation that is still queued does nothing.
        cancelled = true;
        if (thumbnailRequestId != null && audioAsset != null) {
            audioAsset.interruptThumbnailGet(thumbnailRequestId);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
    }
}
