/*
 * Serializable single transcript word with timing, a type string, text and flags.
 * ExtractorSentence.clone copies words through clone, and ExtractorCache sets isEndWord where
 * merged sentences meet.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;

public class ExtractorWord implements Serializable {

    private static final long serialVersionUID = -5421249875793755550L;

    /**
     * Boxed times, so they may be null, unlike the long times of ExtractorSentence.
     */
    public Long startTime;

    public Long endTime;

    public String type;

    public String content;

    public boolean isFillerWord = false;

    public boolean isFillerWordTemp = false;

    public boolean isEndWord = false;

    @Override
    public String toString() {
        return "ExtractorWord{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", type='" + type +
                ", content='" + content +
                ", isFillerWord=" + isFillerWord +
                ", isEndWord=" + isEndWord +
                '}';
    }

    public static final String PUNCTUATION = "punctuation";

    public static final String PRONUNCIATION = "pronunciation";

    public ExtractorWord() {
    }

    public ExtractorWord(Long startTime, Long endTime, String type, String content, boolean isFillerWord,
                         boolean isEndWord) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.content = content;
        this.isFillerWord = isFillerWord;
        this.isEndWord = isEndWord;
    }

    @Override
    public ExtractorWord clone() {
        // Copies every field except isFillerWordTemp, so a clone always starts with that flag
        // false. The Long times are shared, which is harmless because Long is immutable.
        ExtractorWord extractorSentence = new ExtractorWord(this.startTime, this.endTime, this.type, this.content,
                this.isFillerWord, this.isEndWord);
        return extractorSentence;
    }
}
