/*
 * Holds one VOICE_INFO row plus two fields that are never stored. Stored fields are set through
 * the all-field constructor or the setters. getFormatString and the three numeric getters derive
 * values, and the numeric getters parse string columns leniently. copyDateFromOther and equals
 * walk every stored field, while hashCode uses three. copyDateFromOther also carries
 * originalFilePath, and none of the three touches selected.
 */
package com.bravotor.db.bean;

import android.text.TextUtils;

import java.util.Objects;

/**
 * A recording (greenDAO entity of table VOICE_INFO, see VoiceInfoDao for the columns).
 * alternate1 is the list the row is in ("Default", "Recycled"); a new recording starts in
 * "Default" and at normal speed.
 */
public class VoiceInfo {
    /**
     * Boxed so that it can be null. setId changes hashCode, which hashes id.
     */
    private Long id;
    /**
     * Boxed, so unlike recordSeconds it can be null; equals treats two nulls as equal.
     */
    private Long time;
    /**
     * Primitive, so it is 0 until set.
     */
    private long recordSeconds;
    /**
     * getFormatString reads this code. Any value without a case there, 0 included, maps to mp3.
     */
    private int format;
    private int samplingRate;
    private int bitrate;
    private int codeRate;
    private int channelCount;
    private int editFileId;
    private String title;
    private String content;
    private String filePath;
    private String filePathWithoutNoise;
    private String bookMarkTime;
    /**
     * This default holds only for the no-arg constructor. The all-field constructor and
     * copyDateFromOther overwrite it, even with null.
     */
    private String alternate1 = "Default";
    /**
     * isNoiseReduction, isLoop and isSkip are ints. No method here limits them to 0 or 1.
     */
    private int isNoiseReduction;
    private int isLoop;
    private int isSkip;
    /**
     * Like alternate1, 1.0f holds only for objects built with the no-arg constructor, and setSpeed
     * checks no range.
     */
    private float speed = 1.0f;
    private String alternate2;
    private String alternate3;
    private String alternate4;
    private String alternate5;
    private String isSpeakerTranscript;
    private String alternate7;
    private String starStatus;
    private String s3FileId;
    private String convertFileSize;
    /**
     * Stored as text; getConsumerStatus turns it into an int.
     */
    private String isConsumer;
    /**
     * unReportTime and reportTime are text as well. getUnReportTimeNum and getReportTimeNum read
     * them as numbers.
     */
    private String unReportTime;
    private String reportTime;
    private String alternate14;
    private String alternate15;
    private String alternate16;
    private String alternate17;
    private String alternate18;
    private String alternate19;
    private String alternate20;
    private String alternate21;
    private String alternate22;

    /** Not stored: the path the recording was first saved under. */
    private transient String originalFilePath;
    /** Not stored: selection state in the lists. */
    private transient boolean selected;

    /**
     * Leaves alternate1 as Default and speed as 1.0f. Every other field keeps its Java default
     * (null, 0 or false).
     */
    public VoiceInfo() {
    }

    /**
     * Sets each stored field from the argument of the same name, in column order. The transient
     * fields stay null and false.
     */
    public VoiceInfo(Long id,
            Long time,
            long recordSeconds,
            int format,
            int samplingRate,
            int bitrate,
            int codeRate,
            int channelCount,
            int editFileId,
            String title,
            String content,
            String filePath,
            String filePathWithoutNoise,
            String bookMarkTime,
            String alternate1,
            int isNoiseReduction,
            int isLoop,
            int isSkip,
            float speed,
            String alternate2,
            String alternate3,
            String alternate4,
            String alternate5,
            String isSpeakerTranscript,
            String alternate7,
            String starStatus,
            String s3FileId,
            String convertFileSize,
            String isConsumer,
            String unReportTime,
            String reportTime,
            String alternate14,
            String alternate15,
            String alternate16,
            String alternate17,
            String alternate18,
            String alternate19,
            String alternate20,
            String alternate21,
            String alternate22) {
        this.id = id;
        this.time = time;
        this.recordSeconds = recordSeconds;
        this.format = format;
        this.samplingRate = samplingRate;
        this.bitrate = bitrate;
        this.codeRate = codeRate;
        this.channelCount = channelCount;
        this.editFileId = editFileId;
        this.title = title;
        this.content = content;
        this.filePath = filePath;
        this.filePathWithoutNoise = filePathWithoutNoise;
        this.bookMarkTime = bookMarkTime;
        this.alternate1 = alternate1;
        this.isNoiseReduction = isNoiseReduction;
        this.isLoop = isLoop;
        this.isSkip = isSkip;
        this.speed = speed;
        this.alternate2 = alternate2;
        this.alternate3 = alternate3;
        this.alternate4 = alternate4;
        this.alternate5 = alternate5;
        this.isSpeakerTranscript = isSpeakerTranscript;
        this.alternate7 = alternate7;
        this.starStatus = starStatus;
        this.s3FileId = s3FileId;
        this.convertFileSize = convertFileSize;
        this.isConsumer = isConsumer;
        this.unReportTime = unReportTime;
        this.reportTime = reportTime;
        this.alternate14 = alternate14;
        this.alternate15 = alternate15;
        this.alternate16 = alternate16;
        this.alternate17 = alternate17;
        this.alternate18 = alternate18;
        this.alternate19 = alternate19;
        this.alternate20 = alternate20;
        this.alternate21 = alternate21;
        this.alternate22 = alternate22;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id while the object is in a hash-based collection moves it to another hash.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public long getRecordSeconds() {
        return recordSeconds;
    }

    public void setRecordSeconds(long recordSeconds) {
        this.recordSeconds = recordSeconds;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getCodeRate() {
        return codeRate;
    }

    public void setCodeRate(int codeRate) {
        this.codeRate = codeRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getEditFileId() {
        return editFileId;
    }

    public void setEditFileId(int editFileId) {
        this.editFileId = editFileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePathWithoutNoise() {
        return filePathWithoutNoise;
    }

    public void setFilePathWithoutNoise(String filePathWithoutNoise) {
        this.filePathWithoutNoise = filePathWithoutNoise;
    }

    public String getBookMarkTime() {
        return bookMarkTime;
    }

    public void setBookMarkTime(String bookMarkTime) {
        this.bookMarkTime = bookMarkTime;
    }

    public String getAlternate1() {
        return alternate1;
    }

    /**
     * Stores the value as given; nothing here checks it against Default or Recycled.
     */
    public void setAlternate1(String alternate1) {
        this.alternate1 = alternate1;
    }

    public int getIsNoiseReduction() {
        return isNoiseReduction;
    }

    public void setIsNoiseReduction(int isNoiseReduction) {
        this.isNoiseReduction = isNoiseReduction;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getAlternate2() {
        return alternate2;
    }

    public void setAlternate2(String alternate2) {
        this.alternate2 = alternate2;
    }

    public String getAlternate3() {
        return alternate3;
    }

    public void setAlternate3(String alternate3) {
        this.alternate3 = alternate3;
    }

    public String getAlternate4() {
        return alternate4;
    }

    public void setAlternate4(String alternate4) {
        this.alternate4 = alternate4;
    }

    public String getAlternate5() {
        return alternate5;
    }

    public void setAlternate5(String alternate5) {
        this.alternate5 = alternate5;
    }

    public String getIsSpeakerTranscript() {
        return isSpeakerTranscript;
    }

    public void setIsSpeakerTranscript(String isSpeakerTranscript) {
        this.isSpeakerTranscript = isSpeakerTranscript;
    }

    public String getAlternate7() {
        return alternate7;
    }

    public void setAlternate7(String alternate7) {
        this.alternate7 = alternate7;
    }

    public String getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(String starStatus) {
        this.starStatus = starStatus;
    }

    public String getS3FileId() {
        return s3FileId;
    }

    public void setS3FileId(String s3FileId) {
        this.s3FileId = s3FileId;
    }

    public String getConvertFileSize() {
        return convertFileSize;
    }

    public void setConvertFileSize(String convertFileSize) {
        this.convertFileSize = convertFileSize;
    }

    public String getIsConsumer() {
        return isConsumer;
    }

    public void setIsConsumer(String isConsumer) {
        this.isConsumer = isConsumer;
    }

    public String getUnReportTime() {
        return unReportTime;
    }

    public void setUnReportTime(String unReportTime) {
        this.unReportTime = unReportTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getAlternate14() {
        return alternate14;
    }

    public void setAlternate14(String alternate14) {
        this.alternate14 = alternate14;
    }

    public String getAlternate15() {
        return alternate15;
    }

    public void setAlternate15(String alternate15) {
        this.alternate15 = alternate15;
    }

    public String getAlternate16() {
        return alternate16;
    }

    public void setAlternate16(String alternate16) {
        this.alternate16 = alternate16;
    }

    public String getAlternate17() {
        return alternate17;
    }

    public void setAlternate17(String alternate17) {
        this.alternate17 = alternate17;
    }

    public String getAlternate18() {
        return alternate18;
    }

    public void setAlternate18(String alternate18) {
        this.alternate18 = alternate18;
    }

    public String getAlternate19() {
        return alternate19;
    }

    public void setAlternate19(String alternate19) {
        this.alternate19 = alternate19;
    }

    public String getAlternate20() {
        return alternate20;
    }

    public void setAlternate20(String alternate20) {
        this.alternate20 = alternate20;
    }

    public String getAlternate21() {
        return alternate21;
    }

    public void setAlternate21(String alternate21) {
        this.alternate21 = alternate21;
    }

    public String getAlternate22() {
        return alternate22;
    }

    public void setAlternate22(String alternate22) {
        this.alternate22 = alternate22;
    }

    /**
     * copyDateFromOther carries this value, but equals and hashCode ignore it.
     */
    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Kept only in memory. copyDateFromOther does not copy it, so the target keeps its own
     * selection.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** File extension of the format code (BaseRecorder.RecorderFormat). */
    public String getFormatString() {
        // Example: format 4 gives flac, while 9 or -1 fall to the default branch and give mp3,
        // like 0.
        switch (format) {
            case 1:
                return "aac";
            case 2:
                return "wav";
            case 3:
                return "m4a";
            case 4:
                return "flac";
            case 5:
                return "amr";
            case 6:
                return "wma";
            case 7:
                return "ac3";
            case 0:
            default:
                return "mp3";
        }
    }

    /** isConsumer as a number: 0 not charged, 1 partly charged, 2 charged. */
    public int getConsumerStatus() {
        // Examples: "2" gives 2, " 1 " gives 1 after trimming, and null, "" or "abc" give 0. A
        // value beyond int range is narrowed by the cast, so 4294967297 gives 1.
        return (int) parseLong(isConsumer);
    }

    /**
     * Parses the same way as getConsumerStatus: reportTime "30" gives 30, and unparsable text
     * gives 0.
     */
    public int getReportTimeNum() {
        return (int) parseLong(reportTime);
    }

    /**
     * unReportTime "-5" gives -5, since Long.parseLong accepts a sign.
     */
    public int getUnReportTimeNum() {
        return (int) parseLong(unReportTime);
    }

    /**
     * Returns 0 for null, empty and unparsable text. Whitespace-only text passes isEmpty, trims to
     * empty and fails parsing, so it also gives 0, as does a decimal such as 3.5.
     */
    private static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies every stored column and the original path of other into this one. */
    public void copyDateFromOther(VoiceInfo other) {
        // A null source leaves this object unchanged.
        if (other == null) {
            return;
        }
        // The id is copied too, so afterwards this object stands for the same row and has the same
        // hashCode as other.
        id = other.id;
        time = other.time;
        recordSeconds = other.recordSeconds;
        format = other.format;
        samplingRate = other.samplingRate;
        bitrate = other.bitrate;
        codeRate = other.codeRate;
        channelCount = other.channelCount;
        editFileId = other.editFileId;
        title = other.title;
        content = other.content;
        filePath = other.filePath;
        filePathWithoutNoise = other.filePathWithoutNoise;
        bookMarkTime = other.bookMarkTime;
        alternate1 = other.alternate1;
        isNoiseReduction = other.isNoiseReduction;
        isLoop = other.isLoop;
        isSkip = other.isSkip;
        speed = other.speed;
        alternate2 = other.alternate2;
        alternate3 = other.alternate3;
        alternate4 = other.alternate4;
        alternate5 = other.alternate5;
        isSpeakerTranscript = other.isSpeakerTranscript;
        alternate7 = other.alternate7;
        starStatus = other.starStatus;
        s3FileId = other.s3FileId;
        convertFileSize = other.convertFileSize;
        isConsumer = other.isConsumer;
        unReportTime = other.unReportTime;
        reportTime = other.reportTime;
        alternate14 = other.alternate14;
        alternate15 = other.alternate15;
        alternate16 = other.alternate16;
        alternate17 = other.alternate17;
        alternate18 = other.alternate18;
        alternate19 = other.alternate19;
        alternate20 = other.alternate20;
        alternate21 = other.alternate21;
        alternate22 = other.alternate22;
        // The selected flag keeps its current value.
        originalFilePath = other.originalFilePath;
    }

    /** Equal when every stored column is equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceInfo)) {
            return false;
        }
        VoiceInfo other = (VoiceInfo) o;
        // Objects.equals boxes the primitive fields. For speed that means Float.equals, so NaN
        // equals NaN while 0.0f and -0.0f differ. originalFilePath and selected play no part.
        return Objects.equals(id, other.id)
                && Objects.equals(time, other.time)
                && Objects.equals(recordSeconds, other.recordSeconds)
                && Objects.equals(format, other.format)
                && Objects.equals(samplingRate, other.samplingRate)
                && Objects.equals(bitrate, other.bitrate)
                && Objects.equals(codeRate, other.codeRate)
                && Objects.equals(channelCount, other.channelCount)
                && Objects.equals(editFileId, other.editFileId)
                && Objects.equals(title, other.title)
                && Objects.equals(content, other.content)
                && Objects.equals(filePath, other.filePath)
                && Objects.equals(filePathWithoutNoise, other.filePathWithoutNoise)
                && Objects.equals(bookMarkTime, other.bookMarkTime)
                && Objects.equals(alternate1, other.alternate1)
                && Objects.equals(isNoiseReduction, other.isNoiseReduction)
                && Objects.equals(isLoop, other.isLoop)
                && Objects.equals(isSkip, other.isSkip)
                && Objects.equals(speed, other.speed)
                && Objects.equals(alternate2, other.alternate2)
                && Objects.equals(alternate3, other.alternate3)
                && Objects.equals(alternate4, other.alternate4)
                && Objects.equals(alternate5, other.alternate5)
                && Objects.equals(isSpeakerTranscript, other.isSpeakerTranscript)
                && Objects.equals(alternate7, other.alternate7)
                && Objects.equals(starStatus, other.starStatus)
                && Objects.equals(s3FileId, other.s3FileId)
                && Objects.equals(convertFileSize, other.convertFileSize)
                && Objects.equals(isConsumer, other.isConsumer)
                && Objects.equals(unReportTime, other.unReportTime)
                && Objects.equals(reportTime, other.reportTime)
                && Objects.equals(alternate14, other.alternate14)
                && Objects.equals(alternate15, other.alternate15)
                && Objects.equals(alternate16, other.alternate16)
                && Objects.equals(alternate17, other.alternate17)
                && Objects.equals(alternate18, other.alternate18)
                && Objects.equals(alternate19, other.alternate19)
                && Objects.equals(alternate20, other.alternate20)
                && Objects.equals(alternate21, other.alternate21)
                && Objects.equals(alternate22, other.alternate22);
    }

    @Override
    public int hashCode() {
        // Hashes three of the fields that equals compares, so equal objects always hash alike.
        // Objects that differ only in other fields share a hash.
        return Objects.hash(id, filePath, title);
    }
}
