/*
 * Produces waveform volume data for audio files through the HAE audio classes and returns the
 * results through the framework's onSuccess, onProgress and onFailure. Batch requests go through
 * generateWaveDataHighPerform. It answers from two caches when it can; otherwise it rebuilds the
 * waveform thumbnail cache and runs one GenerateAudioWaveTask per file on the module executor.
 * initWaveData instead loads a single file window by window through loadVolumeSegment, and each
 * window's callback requests the next. The caches are created in onCreate, so requests must come
 * after it, and the release method stops tasks and drops cached data.
 */
package com.bravotor.vrd.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.FileUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.audiowav.GenerateAudioWaveCallback;
import com.bravotor.vrd.business.audiowav.GenerateAudioWaveTask;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * 生成音频波形数据，并按文件路径和时间段缓存
 */
public class AudioWaveModule extends AbstractLogicModule {

    private static final String TAG = "AudioWaveModule";

    /**
     * Whole-file volume lists keyed by file path, stored only when a task covered the entire file;
     * later requests for any time range of that path are sliced from here. Access is synchronized
     * on the map itself because task callbacks write it from executor threads.
     */
    public HashMap<String, CopyOnWriteArrayList<HAEAudioVolumeObject>> volumeByPath;
    /**
     * Holds at most 10 results keyed by buildCacheKey, so the same path with a different start or
     * end is a separate entry; the least recently used entry is evicted first.
     */
    public LruCache<String, CopyOnWriteArrayList<HAEAudioVolumeObject>> waveCache;

    //执行中的任务队列
    public final ArrayDeque<GenerateAudioWaveTask> runningTasks = new ArrayDeque<>();

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        LogUtil.d(TAG, "onCreate===");
        // Both caches start empty on every create, so nothing cached survives a re-creation of the
        // module.
        volumeByPath = new HashMap<>();
        waveCache = new LruCache<>(10);
    }

    /**
     * Requests volume data for one time window and, for segmented requests, schedules the next
     * window from the completion callback until the asset edge is reached. startPosition 1 walks
     * forward from the previous window's end. Any other value walks backward from the previous
     * window's start, clamped to assetStartTime. segmentCount is the index of the current window.
     */
    public final void loadVolumeSegment(final HAEAudioAsset haeAsset, final AudioWaveRequestInfo audioWaveRequestInfo, final long assetStartTime, final long assetEndTime, final long splitStartTime, final long splitEndTime, final int segmentCount, final IRequest request) {
        String thumbNailRequestId = haeAsset.getThumbNailRequestId();
        final long finalSplitStartTime;
        final long finalSplitEndTime;
        // Example with an asset from 0 to 25000 and segmentsTime 10000: a forward walk requests
        // 0–10000, 10000–20000 and 20000–25000; a backward walk requests 15000–25000, 5000–15000
        // and 0–5000.
        if (audioWaveRequestInfo.isSegments) {
            if (audioWaveRequestInfo.startPosition == 1) {
                finalSplitStartTime = splitEndTime;
                finalSplitEndTime = Math.min(finalSplitStartTime + audioWaveRequestInfo.segmentsTime, assetEndTime);
            } else {
                finalSplitEndTime = splitStartTime;
                finalSplitStartTime = Math.max(assetStartTime, finalSplitEndTime - audioWaveRequestInfo.segmentsTime);
            }
        } else {
            finalSplitStartTime = splitStartTime;
            finalSplitEndTime = splitEndTime;
        }
        HAEAudioVolumeCallback voiceVolumeCallback = new HAEAudioVolumeCallback() {
            @Override
            public void onAudioEnd() {
                LogUtil.i(TAG, "onAudioEnd----");
                CopyOnWriteArrayList<HAEAudioVolumeObject> audioList = haeAsset.getAudioList();
                // updateCount is -1 for the final or only window, otherwise the next window's
                // index. A forward walk continues only while the window ends before assetEndTime,
                // and a backward walk only while it starts above 0. Only startPosition 1 or 2 can
                // continue.
                int updateCount = -1;
                if (audioWaveRequestInfo.isSegments &&
                        ((audioWaveRequestInfo.startPosition == 1 && finalSplitEndTime < assetEndTime)
                                || (audioWaveRequestInfo.startPosition == 2 && finalSplitStartTime > 0))) {
                    updateCount = segmentCount + 1;
                }
                AudioWaveResponse audioWaveResponse = new AudioWaveResponse(updateCount, audioList);
                // The response carries whatever haeAsset.getAudioList returns at this point, and
                // the caller receives it before the next window is requested.
                onSuccess(request, audioWaveResponse);
                // The next call happens inside the callback, so each window is requested only
                // after the previous one ended, and every window reuses the same thumbnail request
                // id.
                if (updateCount != -1) {
                    //加载下一段
                    loadVolumeSegment(haeAsset, audioWaveRequestInfo, assetStartTime, assetEndTime, finalSplitStartTime, finalSplitEndTime, updateCount, request);
                } else {
                    LogUtil.i(TAG, "onAudioEnd---- finish");
                }

            }

            @Override
            public void onAudioFail(int errorCode, String errorMessage) {
                // A failure is reported to the caller and no further window is requested.
                LogUtil.i(TAG, "onAudioFail---- ", errorCode, ", ", errorMessage);
                AudioWaveModule.this.onFailure(request, errorCode, errorMessage);
            }
        };
        LogUtil.i(TAG, "splitStartTime===", finalSplitStartTime, "---splitEndTime--", finalSplitEndTime);
        // audioWaveRequestInfo.internal is passed to the asset unchanged for every window.
        haeAsset.updateVolumeObjects(thumbNailRequestId, audioWaveRequestInfo.internal, finalSplitStartTime, finalSplitEndTime, voiceVolumeCallback);
    }

    /**
     * 高性能多线程生成波形图
     *
     */
    public void generateWaveDataHighPerform(IRequest request) throws BusinessLogicException {
        // The request must carry an ArrayList whose first element is an AudioWaveRequestInfo; only
        // that first element's type is checked.
        if (request == null || !(request.getParam() instanceof ArrayList) || !(((ArrayList) request.getParam()).get(0) instanceof AudioWaveRequestInfo)) {
            throw new BusinessLogicException(0, "AudioWaveModule, importIntegration param is not ArrayList<AudioWaveRequestInfo>");
        }
        // Copies the caller's list so later edits to it do not change this batch.
        ArrayList<AudioWaveRequestInfo> audioWaveInfo = new ArrayList<>((ArrayList<AudioWaveRequestInfo>) request.getParam());
        for (AudioWaveRequestInfo audioWaveRequestInfo : audioWaveInfo) {
            // Every path is checked before any cache lookup or task starts, so one missing file
            // rejects the whole batch.
            if (!FileUtils.isFileExists(audioWaveRequestInfo.filePath)) {
                throw new BusinessLogicException(0, "AudioWaveModule, file not exists");
            }
        }
        LogUtil.i(TAG, "开始获取音频波形数据，" + audioWaveInfo.size() + "个音频文件");
        // 1.验证缓存是否命中
        ArrayList<AudioWaveRequestInfo> infos = new ArrayList<>();
        ArrayList<AudioWaveResponse> responses = new ArrayList<>();
        for (AudioWaveRequestInfo audioWaveRequestInfo : audioWaveInfo) {
            String key = buildCacheKey(audioWaveRequestInfo);
            CopyOnWriteArrayList<HAEAudioVolumeObject> audioList = null;
            // Lookup order is the exact key in waveCache first, then a slice of the same path's
            // whole-file list; when neither hits, audioList stays null.
            if (waveCache.get(key) != null) {
                audioList = waveCache.get(key);
            } else if(getVolumeByPath(audioWaveRequestInfo.filePath) != null) {
                CopyOnWriteArrayList<HAEAudioVolumeObject> audioListByPath = getVolumeByPath(audioWaveRequestInfo.filePath);
                //根据start、end查找保存的波形数据：时间不小于end的最小下标和时间不小于start的最小下标
                int endIndex = -1;
                int startIndex = -1;
                // An end of 0 means up to the end of the file, so endIndex starts at the list size
                // and only startIndex is searched.
                if (audioWaveRequestInfo.end == 0) {
                    endIndex = audioListByPath.size();
                }
                // Both indexes are the first sample whose time is at least the bound. Example with
                // sample times 0, 100, 200 and 300, start 100 and end 250: startIndex is 1,
                // endIndex is 3, and subList(1, 3) yields the samples at 100 and 200.
                for (int i = 0; i < audioListByPath.size(); i++) {
                    HAEAudioVolumeObject voiceObject = audioListByPath.get(i);
                    if (startIndex < 0 && voiceObject.getTime() >= audioWaveRequestInfo.start) {
                        startIndex = i;
                    }
                    if (endIndex < 0 && voiceObject.getTime() >= audioWaveRequestInfo.end) {
                        endIndex = i;
                    }
                    if (startIndex >= 0 && endIndex >= 0) {
                        break;
                    }
                }
                if (startIndex >= 0 && endIndex >= 0) {
                    audioList = new CopyOnWriteArrayList<>();
                    if (audioListByPath.size() >= endIndex && endIndex >= startIndex) {
                        audioList.addAll(audioListByPath.subList(startIndex, endIndex));
                    }
                } else if (startIndex >= 0 && endIndex < 0) {
                    audioList = new CopyOnWriteArrayList<>();
                    if (audioListByPath.size() > startIndex) {
                        audioList.addAll(audioListByPath.subList(startIndex, audioListByPath.size()));
                    }
                } else {
                    // A start beyond the last sample gives an empty list, which still counts as a
                    // cache hit.
                    audioList = new CopyOnWriteArrayList<>();
                }
                // The slice is cached under the exact key, so an identical request later skips
                // slicing.
                waveCache.put(key, audioList);
            }

            if (audioList != null) {
                // Code -2 marks a result served from cache; results produced by a task use -1.
                AudioWaveResponse audioWaveResponse = new AudioWaveResponse(-2, audioList, audioWaveRequestInfo);
                responses.add(audioWaveResponse);
            } else {
                // Files that WaveformManager does not accept as valid audio get neither a response
                // nor a task.
                if (WaveformManager.getInstance().isValidAudio(audioWaveRequestInfo.filePath)) {
                    infos.add(audioWaveRequestInfo);
                }
            }
        }
        // Every file hit the cache, so the answer is sent at once on the calling thread.
        if (infos.size() == 0) {
            LogUtil.i(TAG, "缓存中获取音频波形数据，" + responses.size() + "个音频文件");
            onSuccess(request, responses);
        } else {
            LogUtil.i(TAG,  "缓存中获取音频波形数据失败，多线程获取，" + infos.size() + "个音频文件");
            LogUtil.i(TAG, "初始化HW波形sdk，" + infos.size() + "个音频文件");
            //2.缓存未命中，使用多线程执行生成任务
            final AtomicInteger atomicInteger = new AtomicInteger();
            ArrayDeque<GenerateAudioWaveTask> tasks = new ArrayDeque<>();
            for (AudioWaveRequestInfo audioWaveRequestInfo : infos) {
                try {
                    HAEAsset haeAsset = new HAEAudioAsset(audioWaveRequestInfo.filePath);
                    GenerateAudioWaveTask generateAudioVolumeTask;
                    long assetEndTime = haeAsset.getEndTime();
                    // Only a run covering the whole file (end 0 or below, or equal to the asset's
                    // end time) is stored per path for later slicing.
                    boolean putVolumeByPath = audioWaveRequestInfo.end <= 0 || assetEndTime == audioWaveRequestInfo.end;
                    LogUtil.i(TAG, "线程池获取数据：" + haeAsset.getPath());
                    generateAudioVolumeTask = new GenerateAudioWaveTask(audioWaveRequestInfo, assetEndTime, new GenerateAudioWaveCallback<CopyOnWriteArrayList<HAEAudioVolumeObject>>() {
                        @Override
                        public void onSuccess(CopyOnWriteArrayList<HAEAudioVolumeObject> response) {
                            String key = buildCacheKey(audioWaveRequestInfo);
                            //将获取到的数据加入到缓存中
                            if (response.size() > 0) {
                                if (putVolumeByPath) {
                                    synchronized (volumeByPath) {
                                        volumeByPath.put(audioWaveRequestInfo.filePath, response);
                                    }
                                }
                                waveCache.put(key, response);
                            }
                            // Callbacks can arrive on several executor threads; locking responses
                            // keeps the add, the count and the final delivery together, so two
                            // callbacks cannot both see the final count.
                            synchronized (responses) {
                                atomicInteger.incrementAndGet();
                                AudioWaveResponse audioWaveResponse = new AudioWaveResponse(-1, response, audioWaveRequestInfo);
                                responses.add(audioWaveResponse);
                                if (atomicInteger.get() == infos.size()) {
                                    atomicInteger.set(0);
                                    AudioWaveModule.this.onSuccess(request, responses);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            String errorMsg = e.getMessage();
                            AudioWaveModule.this.onFailure(request, -1, errorMsg);
                        }

                        @Override
                        public void onProcess(CopyOnWriteArrayList<HAEAudioVolumeObject> response, int cur, AudioWaveRequestInfo audioWaveRequestInfo) {
                            LogUtil.d(TAG, "onProcess....." + response.size());
                            AudioWaveResponse audioWaveResponse = new AudioWaveResponse(cur, response);
                            onProgress(request, audioWaveResponse, audioWaveRequestInfo);
                        }
                    });
                    tasks.add(generateAudioVolumeTask);
                    // Tasks are also kept in runningTasks so the release method can stop them by
                    // key.
                    runningTasks.add(generateAudioVolumeTask);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A file whose asset or task cannot be built is counted as done with no
                    // response, so the other files can still complete the batch.
                    atomicInteger.incrementAndGet();
                    if (atomicInteger.get() == infos.size()) {
                        atomicInteger.set(0);
                        onSuccess(request, responses);
                    }
                }
            }
            // Skipped when the counter already equals the number of files to generate at this
            // point.
            if (atomicInteger.get() != infos.size()) {
                List<String> filePaths = infos.stream().map(info -> info.filePath).collect(Collectors.toList());
                // Before any task runs, the thumbnail cache for these paths is cleared and
                // rebuilt, and this thread waits on a latch sized to the path count.
                WaveformManager.getInstance().cleanWaveThumbnailCache(filePaths);
                final CountDownLatch countDownLatch = new CountDownLatch(filePaths.size());
                try {
                    WaveformManager.getInstance().generateWaveThumbnailCache(filePaths, countDownLatch);
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    // If generation throws a NullPointerException, the latch is counted down by
                    // hand so the await below returns at once instead of blocking.
                    while (countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                }
                try {
                    // An interrupt is only logged; the tasks are still started afterwards.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    LogUtil.e(TAG, e);
                    e.printStackTrace();
                }
                //执行一遍任务
                for (GenerateAudioWaveTask task : tasks) {
                    // Tasks run on the module executor, and their callbacks arrive from those
                    // threads.
                    getExecutorService().execute(task);
                }
            }
        }
    }

    /**
     * The key has the form start_end_path; for example start 0, end 5000 and path /a.mp3 give
     * "0_5000_/a.mp3", and the same path with other bounds gives a different key.
     */
    public static String buildCacheKey(AudioWaveRequestInfo audioWaveRequestInfo) {
        return audioWaveRequestInfo.start + "_" + audioWaveRequestInfo.end + "_" + audioWaveRequestInfo.filePath;
    }

    /**
     * Reads under the same lock the task callbacks use when they write.
     */
    private CopyOnWriteArrayList<HAEAudioVolumeObject> getVolumeByPath(String filePath) {
        synchronized (volumeByPath) {
            return volumeByPath.get(filePath);
        }
    }

    /**
     * 高性能，多线程停止解析音频
     *
     */
    public void releaseGenerateWaveDataHighPerform(IRequest request) throws BusinessLogicException {
        // Works on the live runningTasks queue, so removals here change it directly.
        ArrayDeque<GenerateAudioWaveTask> tasks = runningTasks;
        // With one AudioWaveRequestInfo, only tasks whose key matches it are stopped, and that
        // path's whole-file list and that exact cache entry are dropped; entries for the same path
        // under other bounds stay in waveCache.
        if (request != null && request.getParam() instanceof AudioWaveRequestInfo) {
            AudioWaveRequestInfo audioWaveRequestInfo = (AudioWaveRequestInfo) request.getParam();
            for (Iterator<GenerateAudioWaveTask> iterator = tasks.iterator(); iterator.hasNext();) {
                GenerateAudioWaveTask task = iterator.next();
                if (TextUtils.equals(task.getKey(), buildCacheKey(audioWaveRequestInfo))) {
                    task.stopGenerate();
                    iterator.remove();
                    LogUtil.d(TAG, "stopGenerate:" + buildCacheKey(audioWaveRequestInfo));
                }
            }
            synchronized (volumeByPath) {
                volumeByPath.remove(audioWaveRequestInfo.filePath);
            }
            waveCache.remove(buildCacheKey(audioWaveRequestInfo));
        } else {
            // Any other parameter, null included, stops every tracked task and empties both
            // caches.
            for (GenerateAudioWaveTask task : tasks) {
                task.stopGenerate();
            }
            tasks.clear();
            synchronized (volumeByPath) {
                volumeByPath.clear();
            }
            waveCache.evictAll();
        }
        // Success is reported with true whether or not any task matched.
        onSuccess(request, true);
    }

    /**
     * Prepares one file and starts its window-by-window load; unlike the batch path, it neither
     * reads nor fills either cache.
     */
    public void initWaveData(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioWaveRequestInfo)) {
            throw new BusinessLogicException(0, "AudioWaveModule, importIntegration param is not AudioWaveRequestInfo");
        }

        AudioWaveRequestInfo audioWaveRequestInfo = (AudioWaveRequestInfo) request.getParam();

        if (TextUtils.isEmpty(audioWaveRequestInfo.filePath)) {
            throw new BusinessLogicException(0, "AudioWaveModule, importIntegration path is null");
        }

        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(audioWaveRequestInfo.filePath);

        // The thumbnail cache for the path is cleared and rebuilt, and this thread blocks on the
        // latch before the asset is opened; an interrupt is only logged.
        WaveformManager.getInstance().cleanWaveThumbnailCache(filePaths);
        final CountDownLatch countDownLatch = new CountDownLatch(filePaths.size());
        WaveformManager.getInstance().generateWaveThumbnailCache(filePaths, countDownLatch);
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            LogUtil.e(TAG, e);
            e.printStackTrace();
        }


        final HAEAudioAsset haeAsset = new HAEAudioAsset(audioWaveRequestInfo.filePath);

        long assetStartTime = haeAsset.getStartTime();
        long assetEndTime = haeAsset.getEndTime();
        // For segmented requests start and end are passed swapped on purpose: a forward walk begins at splitEndTime
        // (assetStartTime) and a backward walk ends at splitStartTime (assetEndTime).
        long splitStartTime = audioWaveRequestInfo.isSegments ? assetEndTime : assetStartTime;
        long splitEndTime = audioWaveRequestInfo.isSegments ? assetStartTime : assetEndTime;
        // Loading starts at window index 0, and results then arrive through loadVolumeSegment's
        // callbacks.
        loadVolumeSegment(haeAsset, audioWaveRequestInfo, assetStartTime, assetEndTime, splitStartTime, splitEndTime, 0, request);
    }


    /**
     * Stops waveform generation without touching runningTasks or the module caches; the request is
     * not read and no result is reported for it.
     */
    public void interceptGenerate(IRequest request) {
        WaveformManager.getInstance().interrupt(WaveformManager.getInstance().generateThumbNailRequestId());
        WaveformManager.getInstance().releaseAll();
    }
}
