/*
 * A serializable description of one language choice. It holds a code and value pair, model names
 * and type, a speaker-detection flag and an optional VoiceInfo. Two flags default to false. The
 * no-argument constructor leaves every field null or false.
 */
package com.bravotor.recorder.bean;

import com.bravotor.db.bean.VoiceInfo;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
    /**
     * A fixed id keeps previously serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 8684118618953044663L;
    public String languageCode;

    public String languageValue;
    public String languageModelName;
    public boolean isSpeakerDetect;

    public String modelName;
    public String modelType;
    public VoiceInfo voiceInfo;

    public boolean isNeedInterceptSub = false;
    public boolean isRetry = false;

    public LanguageInfo(String languageCode, String languageValue) {
        this.languageCode = languageCode;
        this.languageValue = languageValue;
    }

    @Override
    public String toString() {
        return "LanguageInfo{" +
                "languageCode='" + languageCode + '\'' +
                ", languageValue='" + languageValue + '\'' +
                ", languageModelName='" + languageModelName + '\'' +
                ", isSpeakerDetect=" + isSpeakerDetect +
                ", voiceInfo=" + voiceInfo +
                '}';
    }

    public LanguageInfo() {
    }
}
