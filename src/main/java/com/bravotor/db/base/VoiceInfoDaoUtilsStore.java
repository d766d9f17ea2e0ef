/*
 * Keeps the local database records of recorded audio and answers the list, search and lookup
 * queries on them, all through one greenDAO-backed helper built when the singleton is first
 * loaded. Records share string flags between writers and readers: Alternate1 is "Default" for live
 * items and "Recycled" for the recycle bin, StarStatus "1" marks starred items, and Alternate4
 * goes from "0" to "1" once an upload succeeds. Sorted queries take one sortType code, whose
 * parity is passed as the order argument and whose value picks the column through getSortProperty.
 * Recycling or restoring also updates RecordDataConfig's list of records, and one update re-reads
 * audio details from the file on disk.
 */
package com.bravotor.db.base;

import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.db.bean.VoiceInfoDao;
import com.bravotor.recorder.bean.Mp3Frame;
import com.bravotor.recorder.config.RecordDataConfig;
import com.bravotor.recorder.engine.BaseRecorder;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.RecordUtils;
import com.bravotor.recorder.utils.MP3Utils;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class VoiceInfoDaoUtilsStore {

    /**
     * The nested holder class is loaded on the first getInstance call, so the store and its DAO
     * helper are built lazily, once.
     */
    public static final class InstanceHolder {
        public static final VoiceInfoDaoUtilsStore INSTANCE = new VoiceInfoDaoUtilsStore();
    }

    public static VoiceInfoDaoUtilsStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public VoiceInfoDaoUtilsStore() {
        // Needs DbController to hold a DAO session by the time the first instance is made.
        daoUtils = new CommonDaoUtils<>(VoiceInfo.class, DbController.getInstance().getDaoSession().getVoiceInfoDao());
    }

    public final CommonDaoUtils<VoiceInfo> daoUtils;

    public boolean deleteHistory(List<VoiceInfo> list) {
        // Null or empty input returns false without touching the database.
        if (list != null && list.size() > 0) {
            VoiceInfo[] info = new VoiceInfo[list.size()];
            return daoUtils.deleteItems(list.toArray(info));
        }
        return false;
    }

    public CommonDaoUtils<VoiceInfo> getScanDaoUtils() {
        return daoUtils;
    }

    public void insertOrReplaceVoiceInfo(final VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            LogUtil.i("VoiceInfoDaoUtilsStore", "voiceInfo == null");
            return;
        }
        // A missing or zero time is filled with the current epoch milliseconds so the time sort
        // has a value; a time already set is kept.
        if (voiceInfo.getTime() == null || 0L == voiceInfo.getTime()) {
            voiceInfo.setTime(System.currentTimeMillis());
        }
        daoUtils.insertOrReplace(voiceInfo);
    }

    public VoiceInfo queryById(Long id) {
        return daoUtils.queryById(id);
    }

    public List<VoiceInfo> queryByLikeTitle(String title) {
        // Prefix match in SQL LIKE, so "Meet" finds "Meeting 2"; any % or _ in the title also acts
        // as a wildcard.
        return daoUtils.queryByQueryBuilder(VoiceInfoDao.Properties.Title.like(title + "%"));
    }

    public List<VoiceInfo> queryByTitle(String title) {
        return daoUtils.queryByQueryBuilder(VoiceInfoDao.Properties.Title.eq(title));
    }

    public List<VoiceInfo> queryHistoryList(int sortType) {
        return queryRecycleList(sortType, "Default");
    }

    public List<VoiceInfo> queryHistoryListByWord(String input) {

        // Same filter as queryListByWordMain but with a fixed order argument of 1 and the time
        // column; a null input becomes the text "null" in the pattern.
        return daoUtils.queryAllByOrderByBuilder(1,
                VoiceInfoDao.Properties.Title.like("%" + input + "%"),
                VoiceInfoDao.Properties.Alternate1.eq("Default"),
                VoiceInfoDao.Properties.Time);
    }

    /**
     * 查询最后一次录制的音频
     */
    public VoiceInfo queryLastVoiceInfo() {
        // Fetches at most one row ordered on Time and returns null when the table gives none.
        List<VoiceInfo> voiceInfoList = daoUtils.queryAllByOrderLimit(1, 1, VoiceInfoDao.Properties.Time);
        if (voiceInfoList != null && voiceInfoList.size() > 0) {
            return voiceInfoList.get(0);
        }
        return null;
    }

    public List<VoiceInfo> queryListByWordMain(int sortType, String input) {
        // For sortType 3 this passes 1 and the Time column; a negative sortType gives -1 from
        // Java's remainder and falls to Time in getSortProperty.
        return daoUtils.queryAllByOrderByBuilder(sortType % 2,
                VoiceInfoDao.Properties.Title.like("%" + input + "%"),
                VoiceInfoDao.Properties.Alternate1.eq("Default"),
                getSortProperty(sortType));
    }

    public List<VoiceInfo> queryListByWordRecycle(int sortType, String input) {
        return daoUtils.queryAllByOrderByBuilder(sortType % 2,
                VoiceInfoDao.Properties.Title.like("%" + input + "%"),
                VoiceInfoDao.Properties.Alternate1.eq("Recycled"),
                getSortProperty(sortType));
    }

    /**
     * Unlike the other word searches this filters on StarStatus "1", not on Alternate1, so a
     * starred record in the recycle bin still matches.
     */
    public List<VoiceInfo> queryListByWordStar(int sortType, String input) {
        return daoUtils.queryAllByOrderByBuilder(sortType % 2,
                VoiceInfoDao.Properties.Title.like("%" + input + "%"),
                VoiceInfoDao.Properties.StarStatus.eq("1"),
                getSortProperty(sortType));
    }

    public long queryMainVoiceCount() {
        return daoUtils.queryMainVoiceCount();
    }

    public List<VoiceInfo> queryRecycleList(int sortType) {
        return queryRecycleList(sortType, "Recycled");
    }

    public List<VoiceInfo> queryRecycleListByWord(String input) {
        return daoUtils.queryAllByOrderByBuilder(1,
                VoiceInfoDao.Properties.Title.like("%" + input + "%"),
                VoiceInfoDao.Properties.Alternate1.eq("Recycled"),
                VoiceInfoDao.Properties.Time);
    }

    public List<VoiceInfo> queryStarList(int sortType) {
        return queryRecycleList(sortType, "Star");
    }

    public List<VoiceInfo> queryUploadFailedList() {
        // Alternate4 "0" marks uploads that have not succeeded; updateUploadSuccess moves a record
        // to "1" and out of this list.
        return daoUtils.queryByQueryBuilder(VoiceInfoDao.Properties.Alternate4.eq("0"));
    }

    public VoiceInfo queryVoiceInfoByFilePath(String filePath) {
        // When several records share a path only the first returned is used.
        List<VoiceInfo> list = daoUtils.queryByQueryBuilder(VoiceInfoDao.Properties.FilePath.eq(filePath));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<VoiceInfo> queryVoiceInfoByIds(List<Long> ids) {
        // Returns null, not an empty list, for null or empty ids, so callers must check for null.
        if (ids == null || ids.size() == 0) {
            return null;
        }
        return daoUtils.queryByQueryBuilder(VoiceInfoDao.Properties.Id.in(ids));
    }

    public void recycleHistory(final List<VoiceInfo> list) {
        if (list != null && list.size() > 0) {
            // The flag is changed on the given objects in memory before the batch update writes
            // them.
            for (VoiceInfo voiceInfo : list) {
                voiceInfo.setAlternate1("Recycled");
            }
            RecordDataConfig.getInstance().deleteRecordList(list);
        }
        // The update call sits outside the guard, so it is reached for null or empty lists as
        // well.
        daoUtils.updateMultiple(list);
    }

    public void restoreRecycleList(List<VoiceInfo> list) {
        if (list != null && list.size() > 0) {
            for (VoiceInfo voiceInfo : list) {
                voiceInfo.setAlternate1("Default");
            }
            // Counterpart of recycleHistory: the flag goes back to "Default" so the main lists
            // show the records again.
            RecordDataConfig.getInstance().addRecordListSize(list);
        }
        daoUtils.updateMultiple(list);
    }

    public void saveVoiceInfo(final VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            LogUtil.i("VoiceInfoDaoUtilsStore", "voiceInfo == null");
            return;
        }
        if (voiceInfo.getTime() == null || 0 == voiceInfo.getTime()) {
            voiceInfo.setTime(System.currentTimeMillis());
        }
        // Uses a plain insert, unlike insertOrReplaceVoiceInfo, which replaces a record that is
        // already stored.
        daoUtils.insert(voiceInfo);
    }

    public void updateAudioStartState(VoiceInfo voiceInfo, String state) {
        // No null check here; the state string is stored as given, and the star searches match
        // only "1".
        voiceInfo.setStarStatus(state);
        daoUtils.update(voiceInfo);
    }

    public void updateUploadSuccess(VoiceInfo voiceInfo) {
        voiceInfo.setAlternate4("1");
        daoUtils.update(voiceInfo);
    }

    public void updateVoiceInfo(final VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            LogUtil.i("VoiceInfoDaoUtilsStore", "voiceInfo == null");
            return;
        }
        daoUtils.update(voiceInfo);
    }

    // Sort types 0/1 sort by title, 4/5 by duration, the rest by time
    public static Property getSortProperty(int sortType) {
        Property property;
        switch (sortType) {
            case 0:
            case 1: {
                property = VoiceInfoDao.Properties.Title;
                break;
            }
            case 4:
            case 5: {
                property = VoiceInfoDao.Properties.RecordSeconds;
                break;
            }
            case 2:
            case 3:
            default: {
                property = VoiceInfoDao.Properties.Time;
                break;
            }
        }
        return property;
    }

    /** Stores the recording the config describes (e.g. an interrupted one the user did not continue). */
    public void updateRecordConfig(RecordConfig config) {
        RecordUtils.saveRecordData(config);
    }

    /**
     * Moves the cover image at path into the image folder under a name of its own and stores that
     * name in Alternate2, where the list reads the cover from.
     */
    public void updateVideoCoverImgPath(String path, VoiceInfo voiceInfo) {
        // Nothing changes when the record is null or the source file is missing.
        if (voiceInfo == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // Id and current milliseconds make the name unique per call, e.g. id 7 gives
        // "cover_7_<millis>.jpg".
        String name = "cover_" + voiceInfo.getId() + "_" + System.currentTimeMillis() + ".jpg";
        try {
            Files.move(new File(path).toPath(), new File(com.bravotor.vrd.utils.FileUtils.getImageSavePath(), name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogUtil.e("VoiceInfoDaoUtilsStore", "updateVideoCoverImgPath: ", e);
            // On a failed move the record keeps its previous Alternate2, so the database never
            // names a file that was not written.
            return;
        }
        voiceInfo.setAlternate2(name);
        daoUtils.update(voiceInfo);
    }

    public List<VoiceInfo> queryRecycleList(int sortType, String condition) {
        // Used by the main, recycle and star lists: the condition string selects which set of
        // records queryAllByOrder returns, and sortType is split as in the word searches.
        return daoUtils.queryAllByOrder(sortType % 2, getSortProperty(sortType), condition);
    }

    public void updateVoiceInfo(String path, String alt7, String star) {
        // An empty path or a file that no longer exists leaves the database untouched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        VoiceInfo voiceInfo = queryVoiceInfoByFilePath(path);
        if (voiceInfo != null) {
            voiceInfo.setStarStatus(star);
            voiceInfo.setAlternate7(alt7);
            // Duration, star and Alternate7 are set for every found record, even when the file is
            // neither MP3 nor WAV and the format fields stay as they were.
            voiceInfo.setRecordSeconds(FileUtils.getDuration(path));

            if (MP3Utils.isMp3File(file)) {
                voiceInfo.setFormat(BaseRecorder.RecorderFormat.FORMAT_MP3);
                Mp3Frame mp3Frame = MP3Utils.getFirstFrame(file);
                if (mp3Frame != null) {
                    voiceInfo.setCodeRate(mp3Frame.getBitRate());
                    // Integer division of the first frame's bit rate, e.g. 128000 gives 128, while
                    // CodeRate keeps the full value.
                    voiceInfo.setBitrate(mp3Frame.getBitRate() / 1000);
                    voiceInfo.setSamplingRate(mp3Frame.getSampleRate());
                    voiceInfo.setChannelCount(mp3Frame.getChannelCount());
                }
            } else if (WavUtils.isWavFile(file)) {
                voiceInfo.setFormat(BaseRecorder.RecorderFormat.FORMAT_WAV);
                WavUtils.WavHeader wavHeader = WavUtils.getWavHeader(file);
                // For WAV, CodeRate holds the header's bits per sample rather than a bit rate.
                voiceInfo.setCodeRate(wavHeader.sampleBits);
                voiceInfo.setSamplingRate(wavHeader.sampleRate);
                voiceInfo.setChannelCount(wavHeader.channels);
            }
        }
        // When no record matches the path this call gets null, logs and returns, so nothing is
        // written.
        updateVoiceInfo(voiceInfo);
    }

}
