/*
 * Serializable transcript sentence with timing, speaker, text, a source type and its word list.
 * The two copy methods differ in depth: clone duplicates each word, while clonePart drops the
 * words entirely. Both share insertImages with the original.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtractorSentence implements Serializable {
    private static final long serialVersionUID = -4880494307909499529L;

    /**
     * 起始时间 回放
     */
    public long startTime;
    /**
     * 结束时间 回放
     */
    public long endTime = -1;

    /**
     * 说话人标签
     */
    public String speakerLabel;

    /**
     * 说话人名称
     */
    public String speakerName;

    /**
     * 转录文本
     */
    public String transcript;

    /**
     * 干什么
     * 1基础， 2机翻，3人工校正,4远程接口返回的数据；
     */
    public int type;

    /**
     * 判断是否说完
     */
    public boolean isComplete;

    /**
     * 单词列表
     */
    public List<ExtractorWord> extractorWordList;

    /**
     * AI校正 增加人名字字段
     */
    public List<String> insertImages;

    /**
     * 单词过滤 是否完成
     */
    public boolean isOnline;

    /**
     * Copies everything except the word list, which stays null, and isOnline, which stays false.
     */
    public ExtractorSentence clonePart() {
        return new ExtractorSentence(this.startTime, this.endTime, this.speakerLabel, this.speakerName, this.transcript,
                this.type, this.isComplete, this.insertImages);
    }

    @Override
    public String toString() {
        return "ExtractorSentence{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", transcript='" + transcript +
                ", type=" + type +
                "'}";
    }

    @Override
    public ExtractorSentence clone() {

        ExtractorSentence extractorSentence;
        List<ExtractorWord> extractorWords = new ArrayList<>();

        // isOnline is not passed on and stays false in the clone.
        extractorSentence = new ExtractorSentence(this.startTime, this.endTime, this.speakerLabel, this.speakerName,
                this.transcript, this.type,
                this.isComplete, this.insertImages);
        // Each word is cloned, so edits such as ExtractorCache's isEndWord marking do not reach
        // the source. Null words are dropped, and the resulting list is never null, even when the
        // source list is.
        if (extractorWordList != null) {
            for (ExtractorWord extractorWord : extractorWordList) {
                ExtractorWord tempExtractorWord = null;
                if (extractorWord != null) {
                    tempExtractorWord = extractorWord.clone();
                    extractorWords.add(tempExtractorWord);
                }
            }
        }
        extractorSentence.extractorWordList = extractorWords;
        return extractorSentence;
    }

    public ExtractorSentence(long startTime, long endTime, String speakerLabel, String speakerName, String transcript,
                             int type, boolean isComplete, List<String> insertImages) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.speakerLabel = speakerLabel;
        this.speakerName = speakerName;
        this.transcript = transcript;
        this.type = type;
        this.isComplete = isComplete;
        this.insertImages = insertImages;
    }

    /**
     * Keeps -1 as the no-end-time marker, which ExtractorCache checks together with start 0 and
     * empty text to skip placeholders.
     */
    public ExtractorSentence() {
        this.endTime = -1;
    }
}
