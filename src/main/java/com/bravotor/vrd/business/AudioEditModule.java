/*
 * Keeps an ordered list of audio clips, each a time range of a source file with its own speed,
 * volume and pitch, and edits, plays and exports them through one shared editor, timeline and
 * lane. Editing is a session: enterSubEditorFunc fills tempClips and sets editingClip, the split,
 * merge, remove, trim and cut calls work on tempClips, and applyEditToClips or exitsSubEditorFunc
 * writes the result into audioClips. Playback needs initPlayAudioClip first; play, seek and speed
 * calls turn file times into timeline times by dividing by speed. Exports lay clips end to end
 * with appendClipsToLane, and play progress goes to every registered listener request.
 */
package com.bravotor.vrd.business;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipMergeRequestInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioExportRequestInfo;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioPlayStatus.PlayStatusCode;
import com.bravotor.vrd.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioEditModule extends AbstractLogicModule {
    private static final String TAG = "AudioEditModule";

    /**
     * Codes passed to onFailure or BusinessLogicException by this module so callers can tell the
     * failing step apart.
     */
    public final static class ErrorCode {
        public final static int UNREGISTER_FAIL = 0;
        public final static int CODE_CUT_ERROR = 1;
        public final static int CODE_TRIM_ERROR = 2;
        public final static int EXPORT_FILE_ERROR = 3;
        public final static int DELETE_CACHE_FILE_ERROR = 4;
        public final static int FOUND_ORIGIN_AUDIO_CLIP_FILE_ERROR = 5;
    }

    /**
     * Maps a caller's tag string to the IRequest it registered with; notifyPlayStatus answers
     * every stored request with onSuccess. It is created in onCreate, so registering before
     * onCreate has run has no map to write to.
     */
    public ConcurrentHashMap rightsUpdateListeners;

    /**
     * Created on first need by initEditor and set back to null by release, so the next call after
     * release builds a fresh editor.
     */
    public HuaweiAudioEditor editor;
    /**
     * Obtained together with audioLane the first time playback or export needs them; a single lane
     * is reused and emptied with removeAllAssets before each new load.
     */
    public HAETimeLine timeLine;
    public HAEAudioLane audioLane;
    /**
     * Committed clips; their order is the order used when exportNewAudio writes them into one
     * file.
     */
    public final ArrayList<AudioClipInfo> audioClips = new ArrayList<>();
    /**
     * Working clips of the current edit session; imports flagged isTemp also land here, and most
     * session calls reset it when they finish.
     */
    public final ArrayList<AudioClipInfo> tempClips = new ArrayList<>();
    /**
     * The committed clip the session replaces: applyEditToClips finds it in audioClips by id and
     * swaps in tempClips. Split and both cut calls refuse to run while it is null.
     */
    public AudioClipInfo editingClip;
    /**
     * Clip chosen by initPlayAudioClip; its startTimeBaseFile and endTimeBaseFile are file times,
     * while the timeline runs in file time divided by playingAsset's speed.
     */
    public AudioClipInfo playingClip;
    public HAEAudioAsset playingAsset;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Must run before any register or unregister call, since both write to this map.
        rightsUpdateListeners = new ConcurrentHashMap();
    }

    //  导入
    public List<AudioClipInfo> initAudioClipInfo(IRequest request) {
        // Only the first element's type is checked; the cast below assumes the remaining entries
        // match it.
        if (request == null
                || !(request.getParam() instanceof ArrayList)
                || ((ArrayList<?>) request.getParam()).isEmpty()
                || !(((ArrayList<?>) request.getParam()).get(0) instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "initAudioClipInfo, importIntegration param is not List<AudioClipRequestInfo>");
            return null;
        }
        ArrayList<AudioClipInfo> fileStructList = null;
        ArrayList<AudioClipRequestInfo> importIntegrationList = (ArrayList<AudioClipRequestInfo>) request.getParam();
        if (importIntegrationList != null && importIntegrationList.size() > 0) {
            fileStructList = new ArrayList<>();
            for (AudioClipRequestInfo clipRequestInfo : importIntegrationList) {
                AudioClipInfo audioClipInfo = createClipInfo(clipRequestInfo);
                if (clipRequestInfo.isTemp) {
                    tempClips.add(audioClipInfo);
                } else {
                    audioClips.add(audioClipInfo);
                }
                fileStructList.add(audioClipInfo);
            }
        }
        return fileStructList;
    }

    // 获取音频片段信息
    public List<AudioClipInfo> getAudioClipInfoList(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "getAudioClipInfoList, importIntegration param is not AudioClipRequestInfo");
            return Collections.emptyList();
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        return audioClipRequestInfo.isTemp ? new ArrayList<>(tempClips) : new ArrayList<>(audioClips);
    }

    //  删除
    public List<AudioClipInfo> removeAudioClip(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "removeAudioClip, importIntegration param is not AudioClipRequestInfo");
            return null;
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        for (AudioClipInfo audioClipInfo : tempClips) {
            if (TextUtils.equals(audioClipInfo.id, audioClipRequestInfo.audioClipId)) {
                // Leaving the loop right after the removal keeps the for-each iterator from being
                // advanced over a list that just changed.
                tempClips.remove(audioClipInfo);
                break;
            }
        }
        return tempClips;
    }

    //  合并
    public List<AudioClipInfo> mergeAudioClip(IRequest request) {
        if (request == null
                || !(request.getParam() instanceof AudioClipMergeRequestInfo)
                || ((AudioClipMergeRequestInfo) request.getParam()).audioClipRequestInfo == null
                || ((AudioClipMergeRequestInfo) request.getParam()).audioClipRequestInfo.size() == 0) {
            LogUtil.e(TAG, "mergeAudioClip, importIntegration param is not AudioClipMergeRequestInfo");
            return null;
        }
        AudioClipMergeRequestInfo mergeRequestInfo = (AudioClipMergeRequestInfo) request.getParam();
        List<AudioClipInfo> addList = new ArrayList<>();
        for (AudioClipRequestInfo clipRequestInfo : mergeRequestInfo.audioClipRequestInfo) {
            addList.add(createClipInfo(clipRequestInfo));
        }
        AudioClipInfo originClip = null;
        int originPosition = 0;
        for (int i = 0; i < tempClips.size(); i++) {
            AudioClipInfo temp = tempClips.get(i);
            if (TextUtils.equals(temp.id, mergeRequestInfo.audioClipId)) {
                originClip = temp;
                originPosition = i;
                break;
            }
        }
        if (originClip == null) {
            tempClips.addAll(0, addList);
        } else {
            tempClips.addAll(originPosition + 1, addList);
        }
        return new ArrayList<>(tempClips);
    }

    //  分割
    public List<AudioClipInfo> splitAudioClip(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "splitAudioClip, importIntegration param is not AudioClipRequestInfo");
            return null;
        }
        if (editingClip == null) {
            LogUtil.e(TAG, "splitAudioClip, need call enterSubEditorFunc first");
            return null;
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        int originPosition = -1;
        AudioClipInfo originClipInfo = null;
        for (int i = 0; i < tempClips.size(); i++) {
            AudioClipInfo temp = tempClips.get(i);
            if (TextUtils.equals(temp.id, audioClipRequestInfo.audioClipId)) {
                originClipInfo = temp;
                originPosition = i;
                break;
            }
        }
        if (originClipInfo == null) {
            LogUtil.e(TAG, "splitAudioClip, not found audio clip info");
            return new ArrayList<>(tempClips);
        }
        // The split point must lie strictly inside the clip; splitting at exactly 1000 or 5000 in
        // the example would leave an empty piece, so the list is returned unchanged.
        if (audioClipRequestInfo.splitTimeBaseFile <= originClipInfo.startTimeBaseFile
                || audioClipRequestInfo.splitTimeBaseFile >= originClipInfo.endTimeBaseFile) {
            LogUtil.e(TAG, "splitAudioClip, split audio clip time point not available");
            return new ArrayList<>(tempClips);
        }
        // 分成两个资源，修改原来位置为第一个，新增加第二个
        AudioClipInfo firstClip = copyClipInfo(originClipInfo);
        firstClip.startTimeBaseFile = originClipInfo.startTimeBaseFile;
        firstClip.endTimeBaseFile = audioClipRequestInfo.splitTimeBaseFile;
        AudioClipInfo secondClip = copyClipInfo(originClipInfo);
        secondClip.startTimeBaseFile = audioClipRequestInfo.splitTimeBaseFile;
        secondClip.endTimeBaseFile = originClipInfo.endTimeBaseFile;
        List<AudioClipInfo> addList = new ArrayList<>();
        addList.add(firstClip);
        addList.add(secondClip);
        tempClips.remove(originPosition);
        tempClips.addAll(originPosition, addList);
        return new ArrayList<>(tempClips);
    }

    /**
     * Builds a new clip with its own asset for the same file and a new id, copying range, speed,
     * volume and pitch. An end time of -1 means up to the end of the file and is replaced by the
     * asset's end time.
     */
    public static AudioClipInfo copyClipInfo(AudioClipInfo originClipInfo) {
        AudioClipInfo fileStructInfo = new AudioClipInfo();
        fileStructInfo.filePath = originClipInfo.filePath;
        fileStructInfo.audioAsset = new HAEAudioAsset(fileStructInfo.filePath);
        fileStructInfo.startTimeBaseFile = originClipInfo.startTimeBaseFile;
        fileStructInfo.speed = originClipInfo.speed;
        fileStructInfo.volume = originClipInfo.volume;
        fileStructInfo.pitch = originClipInfo.pitch;
        if (originClipInfo.endTimeBaseFile == -1) {
            fileStructInfo.endTimeBaseFile = fileStructInfo.audioAsset.getEndTime();
        } else {
            fileStructInfo.endTimeBaseFile = originClipInfo.endTimeBaseFile;
        }
        fileStructInfo.id = CommonUtils.getUUID();
        return fileStructInfo;
    }

    /**
     * Like copyClipInfo but starting from a request: speed, volume and pitch are not taken from
     * the request and stay at AudioClipInfo's own initial values until set by the caller.
     */
    public static AudioClipInfo createClipInfo(AudioClipRequestInfo clipRequestInfo) {
        AudioClipInfo fileStructInfo = new AudioClipInfo();
        fileStructInfo.filePath = clipRequestInfo.filePath;
        fileStructInfo.audioAsset = new HAEAudioAsset(fileStructInfo.filePath);
        fileStructInfo.startTimeBaseFile = clipRequestInfo.startTimeBaseFile;
        if (clipRequestInfo.endTimeBaseFile == -1) {
            fileStructInfo.endTimeBaseFile = fileStructInfo.audioAsset.getEndTime();
        } else {
            fileStructInfo.endTimeBaseFile = clipRequestInfo.endTimeBaseFile;
        }
        fileStructInfo.id = CommonUtils.getUUID();
        return fileStructInfo;
    }

    //  播放
    public void playAudioClip(IRequest request) throws BusinessLogicException {
        if (playingClip != null && playingAsset != null && timeLine != null) {
            long seekProcess = (long) (playingClip.startTimeBaseFile / playingAsset.getSpeed());
            timeLine.setCurrentTime(seekProcess);
        }
        resumeAudioClip(request);
    }

    //  暂停
    public void pauseAudioClip(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "AudioEditModule, importIntegration param is not AudioClipRequestInfo");
        }
        if (editor != null) {
            // 暂停播放
            editor.pauseTimeLine();
        }
    }

    //  继续
    public void resumeAudioClip(IRequest request) throws BusinessLogicException{
        if (editor != null && timeLine != null && playingClip != null && playingAsset != null) {
            // 继续播放
            long endTime = Math.min(timeLine.getEndTime(),  (long) (playingClip.endTimeBaseFile / playingAsset.getSpeed()));
            LogUtil.i(TAG, "now time:" + timeLine.getCurrentTime(), " end time:" + endTime);
            editor.playTimeLine(timeLine.getCurrentTime(), endTime);
        }
    }

    //  设置播放进度
    public void setPositionAsset(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "setPositionAsset, importIntegration param is not AudioClipRequestInfo");
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        if (editor == null || audioLane == null || audioLane.getAssetByIndex(0) == null || audioClipRequestInfo == null || playingAsset == null || playingClip == null) {
            return;
        }
        long currentTime = (long) ((audioClipRequestInfo.process + playingClip.startTimeBaseFile) / playingAsset.getSpeed());
        boolean restartFlag = editor.getState() == HuaweiAudioEditor.State.PLAY;

        editor.seekTimeLine(currentTime, new AudioEditSeekCallback(this, restartFlag, request));
    }

    // 获取当前播放的进度
    public long getAudioClipPlayProcess(IRequest request) {
        if (editor != null && timeLine != null && playingClip != null && playingAsset != null) {
            return (long) (timeLine.getCurrentTime() * playingAsset.getSpeed() - playingClip.startTimeBaseFile);
        } else {
            return 0;
        }
    }

    // 获取音频播放的当前状态
    public HuaweiAudioEditor.State getAudioClipPlayState(IRequest request) {
        return editor != null ? editor.getState() : HuaweiAudioEditor.State.IDLE;
    }

    //  进入编辑
    public void enterSubEditorFunc(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "enterSubEditorFunc, importIntegration param is not String");
            return;
        }
        AudioClipRequestInfo requestInfo = (AudioClipRequestInfo) request.getParam();
        if (requestInfo.subPageType == AudioClipRequestInfo.SubPageType.MERGE) {
            if (audioClips.size() <= 0) {
                return;
            }
            tempClips.clear();
            editingClip = audioClips.get(0);
            tempClips.addAll(audioClips);
            return;
        }
        for (AudioClipInfo audioClip : audioClips) {
            if (TextUtils.equals(audioClip.id, requestInfo.audioClipId)) {
                tempClips.clear();
                editingClip = audioClip;
                tempClips.add(audioClip);
                break;
            }
        }
    }

    //  退出编辑
    public void exitsSubEditorFunc(IRequest request) {
        if (request.getParam() == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            editingClip = null;
            tempClips.clear();
            return;
        }
        AudioClipRequestInfo importIntegration = (AudioClipRequestInfo) request.getParam();
        if (importIntegration.subPageType == AudioClipRequestInfo.SubPageType.MERGE) {
            audioClips.clear();
            audioClips.addAll(tempClips);
        } else {
            applyEditToClips(importIntegration);
        }
        tempClips.clear();
        editingClip = null;
    }

    // 修改音量 实时修改播放
    public void volumeAssetPlay(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "volumeAssetPlay, importIntegration param is not AudioClipRequestInfo");
        }
        AudioClipRequestInfo requestInfo = (AudioClipRequestInfo) request.getParam();
        if (playingAsset != null) {
            playingAsset.setVolume(requestInfo.attrValue);
        }
    }

    //  逻辑内部方法，keep 并 做保存的数据逻辑
    public final boolean applyEditToClips(AudioClipRequestInfo requestInfo) {
        if (editingClip == null) {
            return false;
        }
        for (AudioClipInfo clip : tempClips) {
            applyChangeAttr(clip, requestInfo);
        }
        // 保存
        int foundPosition = -1;
        for (int i = 0; i < audioClips.size(); i++) {
            AudioClipInfo temp = audioClips.get(i);
            if (TextUtils.equals(temp.id, editingClip.id)) {
                foundPosition = i;
                break;
            }
        }
        // If editingClip is no longer among the committed clips, the working clips are appended at
        // the end instead.
        if (foundPosition == -1) {
            audioClips.addAll(tempClips);
        } else {
            audioClips.remove(foundPosition);
            audioClips.addAll(foundPosition, tempClips);
        }
        // 是否应用到全部片段
        if (requestInfo.applyAll) {
            for (AudioClipInfo clip : audioClips) {
                applyChangeAttr(clip, requestInfo);
            }
        }
        editingClip = null;
        tempClips.clear();
        return true;
    }

    //  逻辑内部方法，修改效果属性的数据逻辑
    public static void applyChangeAttr(AudioClipInfo clip, AudioClipRequestInfo requestInfo) {
        if (requestInfo.changeAttrType != null) {
            switch (requestInfo.changeAttrType) {
                case SPEED:
                    clip.speed = requestInfo.attrValue;
                    break;
                case VOLUME:
                    clip.volume = requestInfo.attrValue;
                    break;
                case PITCH:
                    clip.pitch = requestInfo.attrValue;
                    break;
            }
        }
    }

    // 修改速度 实时修改播放
    public void speedAssetPlay(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "speedAssetPlay, importIntegration param is not AudioClipRequestInfo");
        }
        AudioClipRequestInfo requestInfo = (AudioClipRequestInfo) request.getParam();
        if (editor == null || audioLane == null || playingClip == null || playingAsset == null) {
            return;
        }
        boolean oldPlayState = editor.getState() == HuaweiAudioEditor.State.PLAY;
        long oldProcess = timeLine.getCurrentTime();
        float oldSpeed = playingAsset.getSpeed();
        float newSpeed = requestInfo.attrValue;
        if (oldPlayState) {
            editor.pauseTimeLine();
        }
        if (audioLane.getAssetByIndex(playingAsset.getIndex()) != null) {
            try {
                audioLane.changeAssetSpeed(playingAsset.getIndex(), requestInfo.attrValue, playingClip.pitch);
            } catch (Exception e) {
                e.printStackTrace();
                // If the change failed, the old speed is still in effect, so the seek keeps the
                // current position.
                newSpeed = oldSpeed;
            }
            // A speed of zero is treated as one in the division so the seek target stays finite.
            long newProcess = (long) (oldProcess * oldSpeed / (newSpeed == 0 ? 1 : newSpeed));
            LogUtil.d(TAG, "old process:" + oldProcess, " new process:" + newProcess, " nowSpeed:" + requestInfo.attrValue, " oldSpeed:" + oldSpeed);
            // The earlier play state goes to PlayStatusSeekCallback, which receives it along with
            // this module.
            editor.seekTimeLine(newProcess, new PlayStatusSeekCallback(this, oldPlayState));
        }
    }

    // 修改音调 实时修改播放
    public void pitchAssetPlay(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "pitchAssetPlay, importIntegration param is not AudioClipRequestInfo");
        }
        AudioClipRequestInfo requestInfo = (AudioClipRequestInfo) request.getParam();
        try {
            if (editor != null && audioLane != null && playingClip != null) {
                LogUtil.i(TAG, "change pitch before play state：" + editor.getState());
                if (audioLane.getAssetByIndex(playingAsset.getIndex()) != null) {
                    audioLane.changeAssetSpeed(playingAsset.getIndex(), playingAsset.getSpeed(), requestInfo.attrValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //  裁剪，保存到临时数据
    public List<AudioClipInfo> trimAudioClipAndSave(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "trimAudioClipAndSave, importIntegration param is not AudioClipRequestInfo");
            return null;
        }
        // The working list is reset, so the only clip that replaces editingClip is the one built
        // from the request; it keeps editingClip's volume, pitch and speed.
        tempClips.clear();
        tempClips.add(createClipInfo((AudioClipRequestInfo) request.getParam()));
        if (editingClip != null) {
            tempClips.get(0).volume = editingClip.volume;
            tempClips.get(0).pitch = editingClip.pitch;
            tempClips.get(0).speed = editingClip.speed;
        }
        boolean applyResult = applyEditToClips((AudioClipRequestInfo) request.getParam());

        //  去掉 temp的内容
        tempClips.clear();
        editingClip = null;
        if (applyResult) {
            return new ArrayList<>(audioClips);
        }
        LogUtil.e(TAG, "AudioEditModule, not found origin fist audio clip");
        return null;

    }

    //  裁剪，并保存到临时数据
    public List<AudioClipInfo> cutAudioClipAndSave(IRequest request) {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            LogUtil.e(TAG, "cutAudioClipAndSave, importIntegration param is not AudioClipRequestInfo");
            return null;
        }
        if (editingClip == null) {
            LogUtil.e(TAG, "cutAudioClipAndSave, need call enterSubEditorFunc first");
            return null;
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        AudioClipInfo leftClip = createClipInfo(audioClipRequestInfo);
        leftClip.startTimeBaseFile = editingClip.startTimeBaseFile;
        leftClip.endTimeBaseFile = audioClipRequestInfo.startTimeBaseFile;

        AudioClipInfo rightClip = createClipInfo(audioClipRequestInfo);
        rightClip.startTimeBaseFile = audioClipRequestInfo.endTimeBaseFile;
        rightClip.endTimeBaseFile = editingClip.endTimeBaseFile;

        tempClips.clear();
        tempClips.add(leftClip);
        tempClips.add(rightClip);
        boolean applyResult = applyEditToClips((AudioClipRequestInfo) request.getParam());
        //  去掉 temp的内容
        tempClips.clear();
        editingClip = null;
        if (applyResult) {
            return new ArrayList<>(audioClips);
        }
        LogUtil.e(TAG, "AudioEditModule, not found origin fist audio clip");
        return null;
    }

    //  剪切，导出剪切结果到缓存文件，并替换原片段
    public void cutAudioClipAndExport(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "cutAudioClipAndExport, importIntegration param is not AudioExportRequestInfo");
        }
        if (editingClip == null) {
            throw new BusinessLogicException(0, "cutAudioClipAndExport, need call enterSubEditorFunc first");
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        // Held in a local so the export callback still has the source clip's effects after
        // editingClip changes.
        AudioClipInfo sourceClip = editingClip;
        AudioClipInfo leftClip = createClipInfo(audioClipRequestInfo);
        leftClip.startTimeBaseFile = editingClip.startTimeBaseFile;
        leftClip.endTimeBaseFile = audioClipRequestInfo.startTimeBaseFile;
        // Neutral effects keep the rendered file as plain audio; the source effects are put back
        // as attributes on the resulting clip.
        leftClip.speed = 1.0f;
        leftClip.pitch = 1.0f;
        leftClip.volume = 1.0f;

        AudioClipInfo rightClip = createClipInfo(audioClipRequestInfo);
        rightClip.startTimeBaseFile = audioClipRequestInfo.endTimeBaseFile;
        rightClip.endTimeBaseFile = editingClip.endTimeBaseFile;
        rightClip.speed = 1.0f;
        rightClip.pitch = 1.0f;
        rightClip.volume = 1.0f;

        tempClips.clear();
        tempClips.add(leftClip);
        tempClips.add(rightClip);
        initEditor(getContext());
        if (timeLine == null) {
            timeLine = editor.getTimeLine();
            audioLane = timeLine.appendAudioLane();
        }
        editor.pauseTimeLine();
        // Emptying the lane makes the render contain only the two cut parts.
        audioLane.removeAllAssets();
        appendClipsToLane(audioLane, timeLine, tempClips);
        // appendClipsToLane skips clips whose file or asset is missing and swallows its own
        // errors, so an empty lane is the sign that nothing can be rendered.
        if (audioLane.getAssets().isEmpty()) {
            LogUtil.i(TAG, "get audio asset failed");
            onFailure(request, ErrorCode.EXPORT_FILE_ERROR, "get audio asset failed");
            return;
        }
        // The timestamp keeps names apart within the edit cache directory, which
        // clearEditorCacheFile deletes as a whole.
        File exportFile = new File(getContext().getCacheDir() + "/edit/" + System.currentTimeMillis() + ".wav");
        File parentFile = exportFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileUtils.deleteFile(exportFile.getAbsolutePath());
        // 配置音频导出参数
        HAEAudioProperty audioProperty = new HAEAudioProperty();
        // Same settings as exportClipsToFile: sample rate 44100 and two channels.
        audioProperty.setEncodeFormat(65536);
        audioProperty.setSampleRate(44100);
        audioProperty.setChannels(2);
        editor.setExportAudioCallback(new HuaweiAudioEditor.ExportAudioCallback() {
            @Override
            public void onCompileProgress(long progress, long progressTotal) {

            }

            @Override
            public void onCompileFinished() {
                LogUtil.i(TAG, "exportFile: onCompileFinished = " + exportFile.getAbsolutePath());
                AudioClipInfo cutClip = new AudioClipInfo();
                cutClip.filePath = exportFile.getAbsolutePath();
                cutClip.audioAsset = new HAEAudioAsset(cutClip.filePath);
                cutClip.startTimeBaseFile = 0;
                cutClip.endTimeBaseFile = cutClip.audioAsset.getEndTime();
                cutClip.id = CommonUtils.getUUID();
                // The editing clip's effects are taken as they were when the export started.
                cutClip.pitch = sourceClip.pitch;
                cutClip.speed = sourceClip.speed;
                cutClip.volume = sourceClip.volume;
                tempClips.clear();
                tempClips.add(cutClip);
                // applyEditToClips performs the replacement of editingClip in audioClips and fails
                // if editingClip has been cleared since the export began.
                boolean applyResult = applyEditToClips(new AudioClipRequestInfo());
                //  去掉 temp的内容
                tempClips.clear();
                editingClip = null;
                if (applyResult) {
                    onSuccess(request, audioClips);
                } else {
                    LogUtil.e(TAG, "AudioEditModule, not found origin fist audio clip");
                    onFailure(request, ErrorCode.FOUND_ORIGIN_AUDIO_CLIP_FILE_ERROR, "AudioEditModule, not found origin fist audio clip");
                }
            }

            @Override
            public void onCompileFailed(int errCode, String errorMsg) {
                LogUtil.e(TAG, "exportFile: onCompileFailed errCode = " + errCode + " errorMsg：" + errorMsg);
                onFailure(request, ErrorCode.EXPORT_FILE_ERROR, "errCode：" + errCode + " errorMsg：" + errorMsg);
            }
        });
        editor.exportAudio(audioProperty, exportFile.getAbsolutePath());
    }

    //  初始化播放的片段
    public void initPlayAudioClip(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioClipRequestInfo)) {
            throw new BusinessLogicException(0, "AudioEditModule,initPlayAudioClip importIntegration param is not AudioActionInfo");
        }
        AudioClipRequestInfo audioClipRequestInfo = (AudioClipRequestInfo) request.getParam();
        initEditor(getContext());
        AudioClipInfo playClipInfo = getCacheAudioClipInfo(audioClipRequestInfo);

        playingClip = playClipInfo;

        if (playingClip == null || playingClip.filePath == null || !FileUtils.isFileExists(playingClip.filePath)) {
            LogUtil.e(TAG, "file path not available");
            return;
        }
        if (timeLine == null) {
            timeLine = editor.getTimeLine();
            audioLane = timeLine.appendAudioLane();
        }
        editor.pauseTimeLine();
        audioLane.removeAllAssets();
        try {
            playingAsset = audioLane.appendAudioAsset(playingClip.filePath, timeLine.getCurrentTime());
            if (playingAsset == null) {
                throw new BusinessLogicException(0, "AudioEditModule,initPlayAudioClip file path not enable");
            }
            playingAsset.setVolume(playingClip.volume);
            audioLane.changeAssetSpeed(playingAsset.getIndex(), playingClip.speed, playingClip.pitch);
            // File start divided by speed gives the timeline start: 6000 at speed 1.5 seeks to
            // 4000.
            long seekProcess = (long) (playingClip.startTimeBaseFile / playingClip.speed);
            timeLine.setCurrentTime(seekProcess);
        } catch (Exception e) {
            throw new BusinessLogicException(0, "AudioEditModule,initPlayAudioClip file path not enable");
        }
    }

    /**
     * Returns the stored clip object itself, not a copy, so changes to it change the list entry;
     * null for an empty id or no match.
     */
    public AudioClipInfo getCacheAudioClipInfo(AudioClipRequestInfo requestInfo) {
        if (requestInfo == null || TextUtils.isEmpty(requestInfo.audioClipId)) {
            return null;
        }
        List<AudioClipInfo> tempList = requestInfo.isTemp ? tempClips : audioClips;
        for (AudioClipInfo temp : tempList) {
            if (TextUtils.equals(requestInfo.audioClipId, temp.id)) {
                return temp;
            }
        }
        return null;
    }

    //  清除剪辑的临时音频文件
    public void clearEditorCacheFile(IRequest request) throws BusinessLogicException {
        String dir = new File(getContext().getCacheDir(), "edit").getAbsolutePath();
        if (FileUtils.deleteFile(dir)) {
            onSuccess(request, true);
        } else {
            onFailure(request, ErrorCode.DELETE_CACHE_FILE_ERROR, "delete cache file error");
        }
    }

    //  导出
    public void exportNewAudio(IRequest request) throws BusinessLogicException {
        if (request == null || !(request.getParam() instanceof AudioExportRequestInfo)) {
            throw new BusinessLogicException(0, "exportNewAudio, importIntegration param is not AudioExportRequestInfo");
        }

        AudioExportRequestInfo audioExportRequestInfo = (AudioExportRequestInfo) request.getParam();
        // With no clips and a non-null exportFilePath there is nothing to render, so success is
        // reported with an empty list.
        if (audioClips.size() == 0 && audioExportRequestInfo.exportFilePath != null) {
            onSuccess(request, Collections.emptyList());
            return;
        }
        initEditor(getContext());
        if (timeLine == null) {
            timeLine = editor.getTimeLine();
            audioLane = timeLine.appendAudioLane();
        }

        editor.pauseTimeLine();
        AtomicInteger counter = new AtomicInteger();
        List<List<AudioClipInfo>> clipResult = new ArrayList<>();
        List<String> fileResult = new ArrayList<>();
        List<String> successFiles = new ArrayList<>();
        if (audioExportRequestInfo.exportSingleFile) {
            // The single job uses audioClips itself, so the clips are laid down in their committed
            // order.
            clipResult.add(audioClips);
            fileResult.add(Constants.RecordFilePath + File.separator + System.currentTimeMillis() + "_all.wav");
        } else {
            for (int i = 0; i < audioClips.size(); i++) {
                AudioClipInfo audioStructInfo = audioClips.get(i);
                List<AudioClipInfo> singleList = new ArrayList<>();
                singleList.add(audioStructInfo);
                clipResult.add(singleList);
                // Names combine the current time with the clip index, e.g. three clips give
                // _clip0, _clip1 and _clip2 files.
                fileResult.add(Constants.RecordFilePath + File.separator + System.currentTimeMillis() + "_clip" + i + ".wav");
            }
        }
        // Reached when there are no clips and exportFilePath is null; success is reported with no
        // files.
        if (clipResult.isEmpty()) {
            onSuccess(request, successFiles);
            return;
        }
        editor.setExportAudioCallback(new HuaweiAudioEditor.ExportAudioCallback() {
            @Override
            public void onCompileProgress(long progress, long progressTotal) {

            }

            @Override
            public void onCompileFinished() {
                // counter is the index of the job that just ended; it is advanced before the next
                // job is looked up, and the request completes when it reaches the job count.
                // Example: three jobs with the second failing report the first and third files.
                LogUtil.i(TAG, "exportFile: onCompileFinished = " + fileResult.get(counter.get()));

                successFiles.add(fileResult.get(counter.get()));
                counter.incrementAndGet();
                if (counter.get() == clipResult.size()) {
                    onSuccess(request, successFiles);
                } else {
                    exportClipsToFile(request, fileResult.get(counter.get()), clipResult.get(counter.get()));
                }
            }

            @Override
            public void onCompileFailed(int errCode, String errorMsg) {
                LogUtil.e(TAG, "exportFile: onCompileFailed errCode = " + errCode + " errorMsg：" + errorMsg);
                counter.incrementAndGet();
                if (counter.get() == clipResult.size()) {
                    onSuccess(request, successFiles);
                } else {
                    exportClipsToFile(request, fileResult.get(counter.get()), clipResult.get(counter.get()));
                }
            }
        });
        // Starts job 0; later jobs are started from the callback above.
        exportClipsToFile(request, fileResult.get(counter.get()), clipResult.get(counter.get()));
    }

    /**
     * Renders one list of clips into finaleFile on the shared lane, creating timeline and lane if
     * needed. Completion is reported through whichever export callback is installed on the editor;
     * an empty lane or an exception from exportAudio is reported here with EXPORT_FILE_ERROR.
     */
    public final void exportClipsToFile(IRequest request, String finaleFile, List<AudioClipInfo> clips) {
        if (timeLine == null) {
            timeLine = editor.getTimeLine();
            audioLane = timeLine.appendAudioLane();
        }
        if (audioLane == null) {
            audioLane = timeLine.appendAudioLane();
        }
        audioLane.removeAllAssets();
        appendClipsToLane(audioLane, timeLine, clips);
        if (audioLane == null || audioLane.getAssets().isEmpty()) {
            // 剪切音频资源失败
            LogUtil.i(TAG, "get audio asset failed");
            onFailure(request, ErrorCode.EXPORT_FILE_ERROR, "get audio asset failed");
            return;
        }
        File file = new File(finaleFile);
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // 配置音频导出参数
        HAEAudioProperty audioProperty = new HAEAudioProperty();
        audioProperty.setEncodeFormat(65536);
        audioProperty.setSampleRate(44100);
        audioProperty.setChannels(2);
        try {
            editor.exportAudio(audioProperty, finaleFile);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(request, ErrorCode.EXPORT_FILE_ERROR, "export audio failed");
        }
    }

    /**
     * Lays each usable clip after the current end of the timeline: appends its whole file, splits
     * off the unwanted head and tail, removes them, then moves the kept part to the append point
     * and applies volume, speed and pitch. Clips with a missing file or asset are skipped, and any
     * error stops the loop with the clips added so far left on the lane.
     */
    public static void appendClipsToLane(HAEAudioLane lane, HAETimeLine timeLine, List<AudioClipInfo> clips) {
        try {
            for (AudioClipInfo clip : clips) {
                if (clip.filePath == null || !FileUtils.isFileExists(clip.filePath)) {
                    continue;
                }
                if (clip.audioAsset == null) {
                    continue;
                }
                long startTime = timeLine.getEndTime();
                // Index of the last asset before this clip; the new asset and, after trimming, the
                // kept part are expected at this index plus one.
                int sourceAssetIndex = lane.getAssets().size() - 1;
                HAEAsset asset = lane.appendAudioAsset(clip.filePath, startTime);

                // 此处实际显示的是子资源的 startTime
                long assetStartTime = startTime + clip.startTimeBaseFile;
                long assetEndTime = startTime + clip.endTimeBaseFile;

                boolean splitFormHead = false;
                boolean splitFormTail = false;
                if (clip.startTimeBaseFile > 0 && lane.getAssets().size() > asset.getIndex()) {
                    // 从前面切
                    splitFormHead = lane.splitAsset(asset.getIndex(), assetStartTime - asset.getStartTime());
                }
                if (clip.endTimeBaseFile < asset.getEndTime()) {
                    if (splitFormHead) {
                        // After a head split the kept part is the last asset, so the tail split is
                        // made on it, measured from its own start.
                        int pos = lane.getAssets().size() - 1;
                        HAEAsset afterSplitAsset = lane.getAssets().get(pos);
                        splitFormTail = lane.splitAsset(pos, assetEndTime - afterSplitAsset.getStartTime());
                    } else {
                        if (lane.getAssets().size() > asset.getIndex()) {
                            splitFormTail = lane.splitAsset(asset.getIndex(), assetEndTime - asset.getStartTime());
                        }
                    }
                }
                // With later assets moving down after each removal, removing sourceAssetIndex + 1
                // drops the head and sourceAssetIndex + 2 then drops the tail, leaving the kept
                // part at sourceAssetIndex + 1.
                if (splitFormHead && splitFormTail) {
                    lane.removeAsset(sourceAssetIndex + 1, true);
                    lane.removeAsset(sourceAssetIndex + 2, true);
                } else if (splitFormHead) {
                    lane.removeAsset(sourceAssetIndex + 1, true);
                } else if (splitFormTail) {
                    lane.removeAsset(sourceAssetIndex + 2, true);
                }


                HAEAudioAsset audioAsset = (HAEAudioAsset) lane.getAssetByIndex(sourceAssetIndex + 1);
                // The kept part still starts at T plus the clip start after the split; moving it
                // back to T leaves no gap before the next clip.
                audioAsset.setStartTime(startTime);
                audioAsset.setVolume(clip.volume);
                lane.changeAssetSpeed(audioAsset.getIndex(), clip.speed, clip.pitch);
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化编辑配置工具
    public final void initEditor(Context context) {
        if (editor != null) {
            return;
        }
        editor = HuaweiAudioEditor.create(context);
        editor.initEnvironment();
        editor.setPlayCallback(new HuaweiAudioEditor.PlayCallback() {
            @Override
            public void onPlayProgress(long progress) {
                if (playingClip != null) {
                    // At a speed other than one, the timeline progress is scaled to file time by
                    // the ratio of the clip's file length to the asset's played length. Example:
                    // file end 10000, asset end 5000 at speed 2.0, progress 2000 becomes 4000.
                    if (playingAsset != null && playingAsset.getSpeed() != 1) {
                        progress = playingClip.audioAsset.getEndTime() * progress / playingAsset.getEndTime();
                    }
                    // Subtracting the clip start reports progress relative to the clip, the same
                    // measure setPositionAsset accepts.
                    notifyPlayStatus(AudioEditModule.this, PlayStatusCode.PLAY_PROCESS, progress - playingClip.startTimeBaseFile, playingClip);
                }
            }

            @Override
            public void onPlayStopped() {
                if (editor != null) {
                    LogUtil.i(TAG, "onPlayStopped===" + editor.getState());
                }
                notifyPlayStatus(AudioEditModule.this, PlayStatusCode.PLAY_STOP, 0, playingClip);
            }

            @Override
            public void onPlayFinished() {
                LogUtil.i(TAG, "onPlayFinished===");
                notifyPlayStatus(AudioEditModule.this, PlayStatusCode.PLAY_FINISH, 0, playingClip);
            }

            @Override
            public void onPlayFailed() {
                LogUtil.i(TAG, "onPlayFailed===");
                notifyPlayStatus(AudioEditModule.this, PlayStatusCode.PLAY_FAILED, 0, playingClip);
            }
        });
    }

    /**
     * Builds one status object, with a clone of the clip so listeners get a snapshot, turns it
     * into JSON and answers every registered request with it through onSuccess.
     */
    public static void notifyPlayStatus(AudioEditModule module, int status, long playProcess, AudioClipInfo clipInfo) {
        AudioPlayStatus.PlayStatusInfo statusInfo = new AudioPlayStatus.PlayStatusInfo(status, playProcess);
        statusInfo.receivedVolumeObjects = null;
        if (clipInfo != null) {
            statusInfo.audioClipInfo = clipInfo.clone();
        }
        Iterator iterator = module.rightsUpdateListeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry accountListener = (Map.Entry) iterator.next();
            module.onSuccess((IRequest) accountListener.getValue(), JsonUtil.getInstance().toJson(statusInfo));
        }

    }

    /**
     * Registering a tag that is already present replaces its request. The request is answered once
     * right away with a null result and then kept for later status updates.
     */
    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d(TAG, "registerRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(ErrorCode.UNREGISTER_FAIL, "AccountLogicModule, registerRightsUpdateLister param is not String");
        }

        String tag = (String) request.getParam();
        this.rightsUpdateListeners.put(tag, request);
        this.onSuccess(request, null);
    }

    /**
     * Fails with UNREGISTER_FAIL when the tag was never registered; otherwise reports true.
     */
    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d(TAG, "unregisterRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(ErrorCode.UNREGISTER_FAIL, "AccountLogicModule, unregisterRightsUpdateLister param is not String");
        }

        String tag = (String) request.getParam();
        Object removeImportIntegration = this.rightsUpdateListeners.remove(tag);
        if (removeImportIntegration == null) {
            onFailure(request, ErrorCode.UNREGISTER_FAIL, "callback is not registered");
        } else {
            onSuccess(request, true);
        }
    }


    /**
     * Stops the editor and drops editor, timeline and lane so the next use starts from scratch,
     * and clears every clip list and playback field; registered listeners are kept.
     */
    public void release(IRequest request) {
        LogUtil.d(TAG, "release = ");
        if (editor != null) {
            editor.pauseTimeLine();
            editor.stopEditor();
            timeLine = null;
            audioLane = null;
            editor = null;
            LogUtil.d(TAG, "stopEditor = ");
        }
        audioClips.clear();
        tempClips.clear();
        editingClip = null;
        playingClip = null;
        playingAsset = null;
    }


}
