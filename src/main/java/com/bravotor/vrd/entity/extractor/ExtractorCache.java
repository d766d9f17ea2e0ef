/*
 * Serializable state for one transcript view: the raw sentence list, several ExtractorActionInfo
 * text results, display flags and a function version. getNotesExtractorSentences turns data into
 * display entries by merging basic (type 1) sentences up to a word limit from
 * getRandomMaxWordCount. getExtractorString joins that merged result line by line. The limit
 * depends on funcVersion and on the static TranscriptManagerHelpUtils.mUnlockParagraphCount, so
 * the same data merges differently once that count changes.
 */
package com.bravotor.vrd.entity.extractor;

import android.text.TextUtils;

import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtractorCache implements Serializable {
    private static final long serialVersionUID = 1306658638901352942L;

    /**
     * Values for funcVersion; only V_3_1 changes behavior, in the word limit below.
     */
    public interface FuncVersion {
        int V_OLD = 0; //旧版本
        int V_3_1 = 1; //迭代3.1
    }

    /**
     * Reads the shared static paragraph count at call time.
     */
    public static int getRandomMaxWordCount(int type) {
        return getRandomMaxWordCount(type, TranscriptManagerHelpUtils.mUnlockParagraphCount);
    }

    /**
     * V_3_1 allows 300 words per unlocked paragraph and any other type allows 100, so a count of 3
     * gives 900 versus 300. A count of 0 gives 0, which makes every basic sentence its own entry.
     */
    public static int getRandomMaxWordCount(int type, int unlockParagraphCount) {
        LogUtil.i("ExtractorCache", "getRandomMaxWordCount mUnlockParagraphCount = " + unlockParagraphCount);
        int maxWordCount = 0;
        if (type == FuncVersion.V_3_1) {
            maxWordCount = unlockParagraphCount * 300;
        } else {
            maxWordCount = unlockParagraphCount * 100;
        }
        return maxWordCount;
    }

    /**
     * 句子列表
     */
    public List<ExtractorSentence> data;

    /**
     * 是否是搜索缓存
     */
    public boolean isSub = false;

    /**
     * 是完成对句子
     */
    public Boolean isComplete = false;

    /**
     * 本地 是否浏览所有文本
     */
    public Boolean isBrowsed = false;

    /**
     *  是否有浏览权限
     */
    public boolean havaBrowsePermission = false;

    /**
     * 通话总时长
     */
    public Long endTime;

    /**
     * 通话语言
     */
    public String languageCode;

    /**
     * 通话类型
     */
    public int type;

    /**
     * 概述
     */
    public ExtractorActionInfo summary;

    /**
     * 关键点
     */
    public ExtractorActionInfo takeAway;

    /**
     * 代办
     */
    public ExtractorActionInfo toDoList;

    /**
     * 用户1 概述说话人
     */
    public ExtractorActionInfo speakerSummary;

    /**
     * 用户2 概述说话人
     */
    public ExtractorActionInfo speakerTakeAway;

    /**
     * 用户3 概述说话人
     */
    public ExtractorActionInfo speakerToDoList;

    /**
     * 插件类型
     */
    public int transcriptPluginType = 0;

    /**
     * 需要自动滚动
     */
    public boolean isNeedAutoScroll = true;

    /**
     * 是否用户有主动触发满意度按钮
     */
    public boolean isSatisfiedClick = false;

    /**
     * 是否以段落显示
     */
    public boolean isParagraph = false;

    /**
     * 功能版本 （0 3.0老版，1 3.1新版）
     */
    public int funcVersion = FuncVersion.V_OLD;

    /**
     * Shallow copy: the data list and the ExtractorActionInfo objects are shared with the
     * original, so changes made through one copy show in the other.
     */
    public ExtractorCache cloneEntity() {
        ExtractorCache extractorCache = new ExtractorCache();
        extractorCache.isSub = this.isSub;
        extractorCache.data = this.data;
        extractorCache.isComplete = this.isComplete;
        extractorCache.isBrowsed = this.isBrowsed;
        extractorCache.havaBrowsePermission = this.havaBrowsePermission;
        extractorCache.endTime = this.endTime;
        extractorCache.languageCode = this.languageCode;
        extractorCache.type = this.type;
        extractorCache.summary = this.summary;
        extractorCache.takeAway = this.takeAway;
        extractorCache.toDoList = this.toDoList;
        extractorCache.speakerSummary = this.speakerSummary;
        extractorCache.speakerTakeAway = this.speakerTakeAway;
        extractorCache.speakerToDoList = this.speakerToDoList;
        extractorCache.transcriptPluginType = this.transcriptPluginType;
        extractorCache.isNeedAutoScroll = this.isNeedAutoScroll;
        extractorCache.isSatisfiedClick = this.isSatisfiedClick;
        extractorCache.isParagraph = this.isParagraph;
        extractorCache.funcVersion = this.funcVersion;
        return extractorCache;
    }

    /**
     * 拷贝所有的 transcript，每句后加换行
     */
    public String getExtractorString() {
        // Builds from the merged list rather than from data, so basic sentences appear joined; a
        // null transcript is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        for (ExtractorSentence extractorSentence : getNotesExtractorSentences()) {
            stringBuilder.append(extractorSentence.transcript);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    public List<ExtractorSentence> getNotesExtractorSentences() {
        try {
            List<ExtractorSentence> list = new ArrayList<>();

            ExtractorSentence basicSentence = null;
            // Loops over a copy of data; a null data throws here and the catch returns an empty
            // list.
            List<ExtractorSentence> tempData = new ArrayList<>(data);
            if (tempData.size() > 0) {
                for (ExtractorSentence sentence : tempData) {
                    // Other types pass through as the same objects and do not reset basicSentence,
                    // so basic sentences on either side of them still merge into one entry.
                    if (sentence.type != 1) {
                        list.add(sentence);
                    } else {
                        // Skips an empty placeholder with start 0, the default end -1 and no text.
                        if (sentence.startTime == 0 && sentence.endTime == -1 && TextUtils.isEmpty(sentence.transcript)) {
                            continue;
                        }
                        if (basicSentence == null) {
                            // Cloned so that merging never alters the sentences held in data.
                            basicSentence = sentence.clone();
                            list.add(basicSentence);
                        } else {
                            if (basicSentence.extractorWordList == null) {
                                basicSentence.extractorWordList = new ArrayList<>();
                            }
                            // The check runs before adding, so an entry can pass the limit. With a
                            // limit of 600 and 580 words, a 50-word sentence is still merged to
                            // 630, and the next sentence starts a new entry.
                            if (basicSentence.extractorWordList.size() < getRandomMaxWordCount(funcVersion)) {
                                basicSentence.endTime = sentence.endTime;
                                basicSentence.transcript = basicSentence.transcript + "." + sentence.transcript;
                                if (sentence.extractorWordList != null && sentence.extractorWordList.size() > 0
                                        && !basicSentence.extractorWordList.isEmpty()) {
                                    // Marks the last word so far as an end word before appending,
                                    // recording where each joined sentence stopped.
                                    basicSentence.extractorWordList.get(basicSentence.extractorWordList.size() - 1).isEndWord = true;
                                }
                                if (sentence.extractorWordList != null && sentence.extractorWordList.size() > 0) {
                                    basicSentence.extractorWordList.addAll(sentence.extractorWordList);
                                }
                            } else {
                                basicSentence = sentence.clone();
                                list.add(basicSentence);
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public String toString() {
        return "ExtractorCache{" +
                "correctType=" + type +
                "data=" + data +
                '}';
    }
}
