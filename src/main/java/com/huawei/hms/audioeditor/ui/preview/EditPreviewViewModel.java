/*
 * Holds the state of the audio editing preview screen and exposes it as LiveData for the UI to
 * observe. The editor, its timeline and the preview fragment are all set from outside through
 * setters, and most queries walk timeline.getAllAudioLane() and each lane's assets, so setTimeLine
 * must come before them. Appending, trimming and removing an asset change the lanes and then call
 * rebuildTimeline, which copies every lane's assets into the shared TimelineState and posts it
 * together with the new duration. Importing audio appends the asset on the caller's thread, then
 * starts a background TaskRunnable that builds the waveform cache and rebuilds the timeline again.
 * Setters use postValue, so observers see new values later on the main thread rather than at once.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ImageClickListener;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class EditPreviewViewModel extends AndroidViewModel {

    /**
     * Set by setEditor, or by the first updateStartTime call while still null; seekTo calls into
     * it, so it must be set before seeking.
     */
    private HuaweiAudioEditor editor;

    private HAETimeLine timeLine;

    /**
     * Receives updateTimeLine after each seekTo, so it must be set before seeking.
     */
    private EditPreviewFragment fragment;

    /**
     * Mirror of the last setPlaybackTime value, readable at once through getPlaybackTime, while
     * playbackTimeLive changes only when its post is delivered.
     */
    private long currentPosition;

    private MutableLiveData<Long> durationLive = new MutableLiveData<>();

    private MutableLiveData<Integer> zoomLevel = new MutableLiveData<>();

    private MutableLiveData<Double> progressLive = new MutableLiveData<>();



    /**
     * Holds the UUID of the selected asset; removeSelectedAsset posts an empty string to clear it.
     * Lookups resolve it against the timeline on every call instead of caching the asset.
     */
    private MutableLiveData<String> selectedAssetId = new MutableLiveData<>();

    private MutableLiveData<String> toastMessage = new MutableLiveData<>();

    private MutableLiveData<Long> playbackTimeLive = new MutableLiveData<>();

    private MutableLiveData<String> statusText = new MutableLiveData<>();

    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    /**
     * Set only through setSelectedLane and returned by getSelectedLane2; getSelectedLane derives
     * its lane from the selected asset instead, so the two can differ.
     */
    private HAEAudioLane selectedLane;


    public MutableLiveData<Boolean> readyLive = new MutableLiveData<>();

    private MutableLiveData<TimelineState> timelineLive = new MutableLiveData<>();

    private MutableLiveData<Integer> selectedLaneIndexLive = new MutableLiveData<>();

    /**
     * The TimelineState that rebuildTimeline mutates in place and reposts; it comes from
     * setTimelineState, which has to run before the first rebuild.
     */
    private TimelineState timelineData;

    private MutableLiveData<Boolean> playingLive = new MutableLiveData<>(false);

    private MutableLiveData<String> labelText = new MutableLiveData<>("\u65e0");

    private final MutableLiveData<Boolean> enabledLive;

    private final MutableLiveData<Boolean> visibleLive;

    private final MutableLiveData<Long> startTimeLive;

    private MutableLiveData<Double> volumeLive = new MutableLiveData<>();

    private Context appContext;

    private boolean processing = false;

    private MutableLiveData<Integer> selectedIndexLive = new MutableLiveData<>(-1);

    /**
     * setWaveTrackItems replaces this reference with the list it is given, so the caller and the
     * view model then share one list.
     */
    private List<WaveTrackView.WaveItem> waveTrackItems = new ArrayList<>();

    /**
     * One list reused by getAssetsInLanes, collectLaneAssets and refreshLanes: each call clears
     * and refills it, and assetsLive posts this same instance, so a list obtained earlier changes
     * whenever any of them runs again.
     */
    private List<HAEAudioAsset> assetList = new ArrayList<>();

    private MutableLiveData<List<HAEAudioAsset>> assetsLive = new MutableLiveData<>();

    private MutableLiveData<Integer> selectedTabLive = new MutableLiveData<>(0);

    /**
     * enabledLive and visibleLive start true at once, while readyLive is only posted false and
     * reads null until the main thread delivers that post.
     */
    public EditPreviewViewModel(Application application) {
        super(application);
        enabledLive = new MutableLiveData<>(true);
        visibleLive = new MutableLiveData<>(true);
        startTimeLive = new MutableLiveData<>();
        appContext = application.getApplicationContext();
        readyLive.postValue(false);
    }

    /**
     * Static bridge so TaskRunnable with tag 0 can reach the private generateWaveCache from its
     * worker thread.
     */
    public static void generateWaveCacheFor(EditPreviewViewModel viewModel, String audioPath) {
        viewModel.generateWaveCache(audioPath);
    }

    /**
     * Scans every asset of every audio lane for the first UUID equal to the selected id; returns
     * null when no id is set, the id is empty or no timeline is attached.
     */
    public HAEAsset getSelectedAsset() {
        if (selectedAssetId != null && !TextUtils.isEmpty(selectedAssetId.getValue()) && timeLine != null) {
            List<HAEAudioLane> lanes = timeLine.getAllAudioLane();
            for (HAEAudioLane lane : lanes) {
                List<HAEAsset> assets = lane.getAssets();
                for (HAEAsset asset : assets) {
                    if (asset.getUuid().equals(selectedAssetId.getValue())) {
                        return asset;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Uses the selected asset's lane index as a position in getAllAudioLane(), and returns null
     * when nothing is selected.
     */
    public HAEAudioLane getSelectedLane() {
        HAEAudioAsset asset = (HAEAudioAsset) getSelectedAsset();
        if(asset == null) {
            return null;
        }
        return timeLine.getAllAudioLane().get(asset.getLaneIndex());
    }

    public MutableLiveData<String> getSelectedAssetIdLive() {
        return selectedAssetId;
    }

    public MutableLiveData<Boolean> getPlayingLive() {
        return playingLive;
    }

    public MutableLiveData<Integer> getSelectedTabLive() {
        return this.selectedTabLive;
    }

    /**
     * Returns null for a non-audio selection; otherwise asks the selected lane for the orientation
     * at the asset's index.
     */
    public OrientationPoint getSpatialOrientation2() {
        if (this.getSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return null;
        }
        return this.getSelectedLane().getSpatialOrientation(this.getSelectedAsset().getIndex());
    }


    /**
     * 获取当前默认选中的文本名称
     */
    public MutableLiveData<String> getLabelLive() {
        return labelText;
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    /**
     * Either limit is enough: 10 lanes that hold assets, or 100 assets overall, so 9 filled lanes
     * with 100 assets still return true. The error toast is shown before returning true.
     */
    public boolean isAudioLimitReached() {
        if (countNonEmptyLanes() >= 10
                || getAssetCount() >= 100) {
            ToastHelper.makeText(appContext,
                            appContext.getResources().getString(R.string.tip_error_audio_num))
                    .show();
            return true;
        }
        return false;
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    public void refreshLanes(){
        if(this.timeLine != null) {
            getAssetsInLanes();
            assetsLive.postValue(assetList);
        }
    }


    /**
     * Synchronized because it runs both from UI-triggered edits and from the worker thread that
     * generateWaveCache runs on. Each audio lane becomes a LaneEntry with the lane index, a copy
     * of its asset list and a fixed 1.
     */
    public synchronized void rebuildTimeline() {
        // Clearing happens before the null check, so with no timeline the state is emptied but
        // nothing is posted.
        timelineData.getTrackData().lanes.clear();
        if (timeLine != null) {
            List<HAEAudioLane> lanes = timeLine.getAllAudioLane();
            Iterator<HAEAudioLane> lit = lanes.iterator();
            while(lit.hasNext()) {
                HAELane lane = lit.next();
                ArrayList<HAEAsset> laneAssets = new ArrayList<>();
                laneAssets.addAll(lane.getAssets());
                timelineData.getTrackData().lanes.add(new TimelineState.LaneEntry(lane.getIndex(),laneAssets,1));
            }
            // Posts the same timelineData object every time, so observers hold an instance that
            // later rebuilds keep changing.
            timelineLive.postValue(timelineData);
            updateDuration();
        }
    }

    /**
     * Reads the duration straight from the timeline, which therefore has to be set.
     */
    public void updateDuration() {
        long time = timeLine.getDuration();
        this.setDuration(time);
    }

    /**
     * Picks the first level from 1 to 9 whose getZoomInterval value, times the screen width
     * divided by 70dp, exceeds the shortest asset duration. With a 1080 px screen and 70dp at 210
     * px the factor is about 5.14, so an interval of 500 gives 2570, too short for a 3000 asset,
     * and the next level is tried.
     */
    public void updateZoomLevel() {
        if(timeLine == null) {
            return;
        }
        // Stays Long.MAX_VALUE when there are no assets; no level can exceed it, so level 9 is
        // chosen.
        long sampleTime = Long.MAX_VALUE;
        List<HAEAudioLane> lanes = timeLine.getAllAudioLane();
        for (HAEAudioLane lane : lanes) {
            if (lane ==null) {
                continue;
            }
            List<HAEAsset> assets = lane.getAssets();
            for (HAEAsset asset : assets) {
                if (asset ==null) {
                    continue;
                }
                if (asset.getDuration() < sampleTime) {
                    sampleTime = asset.getDuration();
                }
            }
        }
        int timeZoomLevel = 1;
        // Without an application context the search is skipped and level 1 is posted.
        Context context = HAEEditorLibraryApplication.getContext();
        boolean zoomLevelFound = false;
        if (context != null) {
            int width = ScreenUtil.getScreenWidth(context);
            float startPos = ScreenUtil.dp2Px(70);
            int timeZoom = 1;
            // pick the first zoom level whose visible span exceeds the shortest asset
            while(timeZoom<= 9) {
                double perWidth = (double) width /startPos;
                long time2width = (long) (ImageClickListener.getZoomInterval(timeZoom)*perWidth);
                if (time2width>sampleTime) {
                    timeZoomLevel = timeZoom;
                    zoomLevelFound = true;
                    break;
                }
                timeZoom++;
            }
            // Even the widest level does not span the shortest asset, so the maximum 9 is used.
            if (!zoomLevelFound) {
                timeZoomLevel = 9;
            }
        }
        this.setZoomLevel(timeZoomLevel);
    }


    public void setStatusText(String status) {
        this.statusText.postValue(status);
    }

    public void setLabelText(String labelName) {
        this.labelText.postValue(labelName);
    }


    public MutableLiveData<Long> getDurationLive() {
        return durationLive;
    }

    public MutableLiveData<List<HAEAudioAsset>> getAssetsLive() {
        return assetsLive;
    }

    public long getSelectedAssetDuration() {
        HAEAsset asset = getSelectedAsset();
        if (asset != null) {
            return asset.getDuration();
        }
        return 0L;
    }

    public MutableLiveData<Integer> getSelectedIndexLive() {
        return selectedIndexLive;
    }

    public MutableLiveData<Long> getPlaybackTimeLive() {
        return playbackTimeLive;
    }

    public MutableLiveData<String> getStatusTextLive() {
        return statusText;
    }

    public HuaweiAudioEditor getEditor() {
        return editor;
    }

    /**
     * Counts only lanes holding at least one asset, and needs a timeline.
     */
    public int countNonEmptyLanes() {
        int nums = 0;
        List<HAEAudioLane> lanes = getTimeLine().getAllAudioLane();
        for (HAEAudioLane lane : lanes) {
            if (lane.getAssets().size() > 0) {
                nums++;
            }
        }
        return nums;
    }

    public MutableLiveData<Boolean> getEnabledLive() {
        return enabledLive;
    }

    public MutableLiveData<Boolean> getVisibleLive() {
        return visibleLive;
    }

    public MutableLiveData<Integer> getZoomLevelLive() {
        return zoomLevel;
    }

    public MutableLiveData<Double> getProgressLive() {
        return progressLive;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Every index check and its comparison call getAssetsInLanes again, which refills the shared
     * list each time. An unset selection is reported missing because String.equals(null) is false.
     */
    public boolean isSelectedAssetMissing() {
        boolean exists = false;
        for (int item = 0; item < getAssetsInLanes().size(); item++) {
            if (getAssetsInLanes().get(item).getUuid().equals(getSelectedAssetIdLive().getValue())) {
                exists = true;
                break;
            }
        }
        return !exists;
    }

    public MutableLiveData<TimelineState> getTimelineLive() {
        return this.timelineLive;
    }

    public MutableLiveData<Long> getStartTimeLive() {
        return this.startTimeLive;
    }

    public MutableLiveData<Boolean> getReadyLive() {
        return readyLive;
    }

    public MutableLiveData<Integer> getSelectedLaneIndexLive() {
        return this.selectedLaneIndexLive;
    }

    public MutableLiveData<String> getToastLive() {
        return this.toastMessage;
    }

    public MutableLiveData<Double> getVolumeLive() {
        return volumeLive;
    }

    public List<WaveTrackView.WaveItem> getWaveTrackItems() {
        return this.waveTrackItems;
    }

    public long getPlaybackTime() {
        return this.currentPosition;
    }

    public void attachPlayControl(DefaultPlayControlView view) {
    }

    /**
     * The field changes at once; observers of playbackTimeLive get the value later through
     * postValue.
     */
    public void setPlaybackTime(Long time) {
        this.currentPosition = time;
        this.playbackTimeLive.postValue(time);
    }

    public void setLoading(Boolean loading) {
        this.loadingLive.postValue(loading);
    }

    public void setReady(Boolean ready) {
        this.readyLive.postValue(ready);
    }

    public void setToastMessage(String message) {
        this.toastMessage.postValue(message);
    }

    public void setWaveTrackItems(List<WaveTrackView.WaveItem> items) {
        this.waveTrackItems = items;
    }

    /**
     * Counts by refilling the shared asset list, so it also changes the contents of the list
     * assetsLive holds.
     */
    public int getAssetCount() {
        List assets = getAssetsInLanes();
        return assets.size();
    }

    public void setSelectedAssetId(String uuid) {
        selectedAssetId.postValue(uuid);
    }

    public void setDuration(Long duration) {
        durationLive.postValue(duration);
    }

    public void setVisible(Boolean visible) {
        this.visibleLive.postValue(visible);
    }

    public void selectTab(int id, boolean isPlaying) {
        selectedTabLive.postValue(id);
        playingLive.postValue(isPlaying);
    }

    /**
     * Posts the earliest asset start time over all audio lanes, or 0 when there are no lanes.
     */
    public void updateStartTime(HuaweiAudioEditor editor) {
        // An editor passed here is kept only when none is held yet; later calls keep reading the
        // first one.
        if (this.editor == null) {
            this.editor = editor;
        }
        long startTime = 0L;
        if (this.editor != null && this.editor.getTimeLine() != null) {
            List<HAEAudioLane> audioLanes = this.editor.getTimeLine().getAllAudioLane();
            if (audioLanes.size() != 0) {
                // If lanes exist but every lane is empty, the start time falls back to 0 below.
                startTime = Long.MAX_VALUE;
                for (HAEAudioLane lane : audioLanes) {
                    List<HAEAsset> assets = lane.getAssets();
                    if (assets == null || assets.size() == 0) {
                        continue;
                    }
                    for (HAEAsset hAEAsset : assets) {
                        if (hAEAsset.getStartTime() < startTime) {
                            startTime = hAEAsset.getStartTime();
                        }
                    }
                }
            }
        }
        // Lanes that exist but are all empty leave the sentinel in place, so it is turned into 0.
        if (startTime == Long.MAX_VALUE) {
            startTime = 0L;
        }
        this.startTimeLive.postValue(startTime);
    }

    public void setZoomLevel(Integer level) {
        this.zoomLevel.postValue(level);
    }
    public void setProgress(double progress) {
        progressLive.postValue(progress);
    }

    public void setTimelineState(TimelineState state) {
        this.timelineData = state;
        timelineLive.postValue(state);
    }

    public HAEAudioLane getSelectedLane2() {
        return selectedLane;
    }


    public void setSelectedLaneIndex(int index) {
        this.selectedLaneIndexLive.postValue(index);
    }

    public void setEnabledFlag(Boolean enabled) {
        enabledLive.postValue(enabled);
    }

    public void setEditor(HuaweiAudioEditor editor) {
        this.editor = editor;
    }

    public void setTimeLine(HAETimeLine timeLine) {
        this.timeLine = timeLine;
    }

    public void setFragment(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The engine seeks first, then the stored time and LiveData update, then the fragment redraws
     * at the same position.
     */
    public void seekTo(long pos) {
        editor.seekTimeLine(pos);
        setPlaybackTime(pos);
        fragment.updateTimeLine(pos);
    }

    /**
     * import music/record audio
     */
    public void importAudio(String audioName, String audioPath, boolean noiseReduction) {
        // Inserts at the last delivered playback time when a timeline is attached, else at 0; a
        // null playback value also gives 0.
        long importStartTime = (timeLine != null) ?
                ((this.getPlaybackTimeLive().getValue() != null) ? this.getPlaybackTimeLive().getValue() : 0):
                0;
        appendAudio(audioName, audioPath, importStartTime, noiseReduction);
        // The asset is appended on the caller's thread; the new thread then blocks on the waveform
        // cache and rebuilds the timeline once it is ready.
        new Thread(new TaskRunnable(0, this, audioPath)).start();
    }

    /**
     * Blocks the current thread on a one-count latch that WaveformManager releases when the
     * thumbnail cache for this path is done. If interrupted, the error is logged and the timeline
     * is still rebuilt.
     */
    private void generateWaveCache(String audioPath) {
        CountDownLatch latch = new CountDownLatch(1);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(audioPath);
        WaveformManager.getInstance().generateWaveThumbnailCache(paths, latch);
        try {
            latch.await();
            SmartLog.i("EditPreviewViewModel", "get wave cache complete");
        } catch (InterruptedException e) {
            SmartLog.e("EditPreviewViewModel", "got exception " + e.getMessage());
        }
        this.rebuildTimeline();
    }
    /**
     * Passing nested as true makes collectLaneAssets append without clearing or posting, so the
     * result holds every lane's assets in the order getAllAudioLane returns. Needs a timeline.
     */
    public List<HAEAudioAsset> getAssetsInLanes() {
        assetList.clear();
        List<HAEAudioLane> lanes = timeLine.getAllAudioLane();
        if(lanes.size()>0) {
            for(HAEAudioLane lane : lanes) {
                collectLaneAssets(lane, true);
            }
        }
        return assetList;
    }


    /**
     * @param audioName      音频文件的名称
     * @param audioPath      音频文件的路径
     * @param startTime      指定插入位置的起始点
     * @param noiseReduction 是否使用降噪功能
     */
    public void appendAudio(String audioName, String audioPath, long startTime, boolean noiseReduction) {
        // A negative start means insert at the timeline's current time, or at 0 without a
        // timeline.
        if (startTime < 0) {
            startTime = timeLine != null ? timeLine.getCurrentTime() : 0;
        }
        // 向选定的时间线插入音频
        HAEAudioAsset audioAsset = ViewMoreClickListener.getInstance().getAudioLane().appendAudioAsset(audioPath, startTime);
        if (audioAsset == null) {
            return;
        }
        audioAsset.setStartTime(startTime);
        // Adds the file extension when the name lacks it, compared case-insensitively: if the
        // reported extension is mp3, song becomes song.mp3 while Song.MP3 is kept. An empty path
        // gives an empty suffix, which every name already ends with.
        String type = "";
        if (!TextUtils.isEmpty(audioPath)) {
            type = "."
                    + FileUtil.getFileExtensionName(audioPath);
        }
        if (audioName != null) {
            String tempName = audioName.toUpperCase(Locale.ROOT);
            String typeName = type.toUpperCase(Locale.ROOT);
            if (!tempName.endsWith(typeName)) {
                audioName = audioName + type;
            }
        }
        audioAsset.setAudioName(audioName);
        // End is the original length added to the start, so a length of 4000 placed at 1000 ends
        // at 5000.
        audioAsset.setEndTime(audioAsset.getOriginLength() + startTime);
        if (noiseReduction) {
            audioAsset.reduceNoise(true);
        }
        // Selects the new asset and posts lane index 1, whichever lane received it, before
        // rebuilding the timeline.
        this.setSelectedAssetId(audioAsset.getUuid());
        this.setSelectedLaneIndex(1);
        this.rebuildTimeline();

    }

    /**
     * Returns false when nothing is selected; otherwise returns the lane's result for the asset's
     * index.
     */
    public boolean setAudioFade(int fadeInFront, int fadeInBack) {
        if(this.getSelectedAsset()!=null) {
            return this.getSelectedLane().setAudioAssetFade(this.getSelectedAsset().getIndex(), fadeInFront, fadeInBack);
        }
        else return false;
    }

    /**
     * Does nothing without a timeline, without a selection, or for a non-audio asset.
     */
    public void removeSelectedAsset() {
        HAEAsset asset = getSelectedAsset();
        if(timeLine == null || asset == null) {
            return;
        }
        if (asset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return;
        }
        HAEAudioLane lane = timeLine.getAudioLane(asset.getLaneIndex());
        lane.removeAsset(asset.getIndex());
        // When the lane is left empty and its mute value is 3, the timeline clears solo for that
        // lane index.
        if(lane.getAssets().size() == 0){
            if(lane.getMute() == 3){
                timeLine.clearSolo(lane.getIndex());
            }
        }

        // An empty id clears the selection, since getSelectedAsset treats an empty id as none.
        this.setSelectedAssetId("");
        this.rebuildTimeline();
    }


    /**
     * A positive trimKind trims with TRIM_IN, zero or negative with TRIM_OUT, so 1 gives TRIM_IN
     * and 0 or -1 give TRIM_OUT. A null asset or an unknown lane is ignored.
     */
    public void trimAsset(HAEAsset asset, Long trimPosition, int trimKind) {
        if (asset == null) {
            return;
        }
        HAELane lane = timeLine.getAudioLane(asset.getLaneIndex());
        if (lane == null) {
            return;
        }
        SmartLog.i("EditPreviewViewModel", "index = " + asset.getIndex() + ", time = " + trimPosition + ", direction = " + trimKind);
        if (trimKind > 0) {
            lane.cutAsset(asset.getIndex(), trimPosition, HAELane.HAETrimType.TRIM_IN);
        } else {
            lane.cutAsset(asset.getIndex(), trimPosition, HAELane.HAETrimType.TRIM_OUT);
        }
        this.rebuildTimeline();
    }


    /**
     * A null lane keeps the previous selection. refreshLanes already posts the list when a
     * timeline exists; the second post sends the shared list even without one.
     */
    public void setSelectedLane(HAEAudioLane lane) {
        if (lane == null) {
            return;
        }
        selectedLane = lane;
        refreshLanes();
        assetsLive.postValue(assetList);
    }

    /**
     * With nested false the shared list is cleared, filled with this lane's assets and posted;
     * with nested true this lane's assets are only appended, for callers looping over several
     * lanes. Each asset is cast to HAEAudioAsset.
     */
    public void collectLaneAssets(HAEAudioLane lane, boolean nested) {
        if(lane == null) {
            return;
        }
        if(nested == false) {
            assetList.clear();
        }
        List<HAEAsset> assets = lane.getAssets();
        if (assets != null && assets.size() > 0) {
            Iterator iterator = assets.iterator();

            while (iterator.hasNext()) {
                HAEAudioAsset asset = (HAEAudioAsset) iterator.next();
                this.assetList.add(asset);
            }
        }
        if(nested == false) {
            assetsLive.postValue(assetList);
        }
    }

    /**
     * Returns false with no selection or a non-audio asset; otherwise returns the lane's result
     * for the asset's index.
     */
    public boolean changeSpeed(float speed, float pitch) {
        HAEAsset asset = this.getSelectedAsset();
        if(asset == null || asset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return this.getSelectedLane().changeAssetSpeed(this.getSelectedAsset().getIndex(), speed, pitch);
    }

    public boolean changePitch(VoiceTypeCommon voiceID) {
        if(this.getSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return this.getSelectedLane().changeAssetPitch(this.getSelectedAsset().getIndex(), voiceID);
    }

    public boolean addEffect(int effectType, int effectID) {
        if(this.getSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return this.getSelectedLane().addAssetEffect(this.getSelectedAsset().getIndex(), effectType, effectID);
    }

    /**
     * Moves directly on the timeline without calling rebuildTimeline, so timelineLive stays as it
     * was until another rebuild.
     */
    public boolean moveAsset(HAELane.HAELaneType type, int inLane, int index, int outLane, long timeMs) {
        return this.timeLine.moveAssetPosition(type, inLane, index, outLane, timeMs);
    }

    /**
     * For audio, a new lane is appended first and the asset is moved into it; any other type
     * returns false with nothing changed.
     */
    public boolean moveAssetToNewLane(HAELane.HAELaneType newType, int inLane, int index, long timeMs) {
        if(newType == HAELane.HAELaneType.AUDIO)
        {
            HAELane lane = timeLine.appendAudioLane();
            return this.timeLine.moveAssetPosition(newType, inLane, index, lane.getIndex(), timeMs);
        }
        return false;
    }

    /**
     * Looks only in the lane named by the asset's lane index, so an asset held by another lane is
     * reported absent.
     */
    public boolean containsAsset(HAEAsset asset) {
        HAELane lane = timeLine.getAudioLane(asset.getLaneIndex());
        if (lane == null) {
            return false;
        }
        return lane.getAssets().contains(asset);
    }

    /**
     * Returns the first asset over all audio lanes whose UUID equals optionID, or null for an
     * empty id or no timeline.
     */
    public HAEAsset findAssetById(String optionID) {
        if(TextUtils.isEmpty(optionID)) {
            return null;
        }
        if (timeLine == null) {
            return null;
        }
        List<HAEAudioLane> lanes = timeLine.getAllAudioLane();
        for (HAEAudioLane lane : lanes) {
            List<HAEAsset> assets = lane.getAssets();
            for (HAEAsset asset : assets) {
                if (asset.getUuid().equals(optionID)) {
                    return asset;
                }
            }
        }
        return null;
    }

    public void setProcessing(boolean flag) {
        this.processing = flag;
    }

    public boolean changeSpatialOrientation2(OrientationPoint new_pos) {
        if (this.getSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return  false;
        }
        // The analytics event is posted before the lane is asked to change, so it is sent even
        // when the change fails.
        HianalyticsEventAudioAbility.postSpaceRenderUIEvent();
        return this.getSelectedLane().changeSpatialOrientation(this.getSelectedAsset().getIndex(), new_pos);
    }

}
