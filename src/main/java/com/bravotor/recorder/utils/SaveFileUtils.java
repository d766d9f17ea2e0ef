/*
 * Registers audio files as VoiceInfo rows. The six-argument saveAudioInfoByFilePath does the work:
 * it requires an existing file, fills in a missing title, and reads MP3 frame or WAV header
 * parameters. It then inserts the row and records the path as the most recently saved one.
 * saveAudioInfo and the three-argument overload delegate to it with a null prefix and factor,
 * while the five-argument void overload writes a minimal row without touching the file.
 */
package com.bravotor.recorder.utils;

import android.text.TextUtils;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.R;
import com.bravotor.recorder.bean.Mp3Frame;
import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.engine.BaseRecorder;
import com.bravotor.util.FileUtils;
import com.bravotor.util.SharedPreferencesUtils;

import java.io.File;

public class SaveFileUtils {

    /**
     * Passes the star status through. The three-argument form passes null, which leaves the row's
     * default star status.
     */
    public static boolean saveAudioInfo(String mFilePath, String saveMode, String title, String starStatus) {
        return saveAudioInfoByFilePath(mFilePath, saveMode, title, null, null, starStatus);
    }


    public static boolean saveAudioInfoByFilePath(String filePath, String saveMode, String title) {
        return saveAudioInfoByFilePath(filePath, saveMode, title, null, null, null);
    }
    /**
     * Checks nothing and reads no media parameters: the row gets only the prefix, star status, a
     * format derived from saveMode, the paths and the title. An empty or null prefix becomes
     * "Record".
     */
    public static void saveAudioInfoByFilePath(String mFilePath, String saveMode, String title, String filenamePrefix, String starStatus) {
        VoiceInfo voiceInfo = new VoiceInfo();
        if (TextUtils.isEmpty(filenamePrefix)) {
            voiceInfo.setAlternate7("Record");
        } else {
            voiceInfo.setAlternate7(filenamePrefix);
        }

        voiceInfo.setStarStatus(starStatus);
        voiceInfo.setFormat(BaseRecorder.formatAudioType(saveMode));
        voiceInfo.setFilePath(mFilePath);
        voiceInfo.setOriginalFilePath(mFilePath);
        voiceInfo.setTitle(title);
        VoiceInfoDaoUtilsStore.getInstance().insertOrReplaceVoiceInfo(voiceInfo);
    }

    /**
     * Returns false for an empty path or a missing file, otherwise true once the row is inserted.
     */
    public static boolean saveAudioInfoByFilePath(String filePath, String saveMode, String title, String filenamePrefix, String factor, String starStatus) {
        if(TextUtils.isEmpty(filePath)){
            return  false;
        }
        File file = new File(filePath);
        if(!file.exists()){
            return false;
        }
        VoiceInfo voiceInfo = new VoiceInfo();
        voiceInfo.setFilePath(filePath);
        voiceInfo.setOriginalFilePath(filePath);
        // An empty title follows the rule in RecordUtils.getVoiceItemName, except that title
        // format 0 uses the file name with its extension instead of a timestamp.
        if(TextUtils.isEmpty(title)){
            int status= SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), RecordConfig.RECORD_TITLE_FORMAT, 1);
            if (status == 0){
                title = file.getName();
            }else {
                String titlePrefix = RecordConstants.getInstance().getContext().getString(R.string.untitled_voice_file);
                title = titlePrefix + StarRatingHelpUtils.getRecordSuccessTimesString();

            }

        }

        // The prefix goes to Alternate5 here, not Alternate7 as in the five-argument overload, and
        // a null prefix leaves it unset.
        if (filenamePrefix != null) {
            voiceInfo.setAlternate5(filenamePrefix);
        }
        voiceInfo.setTitle(title);
        voiceInfo.setTime(System.currentTimeMillis());
        voiceInfo.setRecordSeconds(FileUtils.getDuration(filePath));
        // saveMode is checked before sniffing, so "mp3" marks the row MP3 whatever the file holds.
        // The frame bit rate goes whole into the code rate and divided by 1000 into the bitrate,
        // e.g. 128000 gives 128. Without a readable first frame, only the format is set.
        if("mp3".equalsIgnoreCase(saveMode) || MP3Utils.isMp3File(file)){
            voiceInfo.setFormat(BaseRecorder.RecorderFormat.FORMAT_MP3);
            Mp3Frame mp3Frame = MP3Utils.getFirstFrame(file);
            if(mp3Frame!=null){
                voiceInfo.setCodeRate(mp3Frame.getBitRate());
                voiceInfo.setBitrate(mp3Frame.getBitRate() / 1000);
                voiceInfo.setSamplingRate(mp3Frame.getSampleRate());
                voiceInfo.setChannelCount(mp3Frame.getChannelCount());
            }
        }
        else if("wav".equalsIgnoreCase(saveMode) || WavUtils.isWavFile(file)){
            // WAV rows take code rate, sampling rate and channel count from the header. A file
            // that matches neither type is stored without a format or media fields.
            voiceInfo.setFormat(BaseRecorder.RecorderFormat.FORMAT_WAV);
            WavUtils.WavHeader wavHeader = WavUtils.getWavHeader(file);
            voiceInfo.setCodeRate(wavHeader.sampleBits);
            voiceInfo.setSamplingRate(wavHeader.sampleRate);
            voiceInfo.setChannelCount(wavHeader.channels);
        }
        // An empty star status keeps the VoiceInfo default.
        if (!TextUtils.isEmpty(starStatus)) {
            voiceInfo.setStarStatus(starStatus);
        }
        VoiceInfoDaoUtilsStore.getInstance().insertOrReplaceVoiceInfo(voiceInfo);
        StarRatingHelpUtils.saveRecentlySavedVoicePath(filePath);
        return true;
    }
}
