/*
 * Serializable bundle of the five settings handed over to set up transcription: sample rate,
 * language model name, model type, model name and audio file path.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class TranscriptInitInfo implements Serializable {
    private static final long serialVersionUID = -1557507112783204007L;
    
    public int sampleRate;                  // 采样率
    public String languageModelName;        // 语言模型名称
    public String modelType;                // 模型类型
    public String modelName;                // 模型名称
    public String audioFilePath;            // 音频文件路径
    
    /**
     * Arguments are stored as given with no checks, so null names or a zero or negative sample
     * rate pass through unchanged.
     */
    public TranscriptInitInfo(int sampleRate, String languageModelName, String modelType, String modelName, String audioFilePath) {
        this.sampleRate = sampleRate;
        this.languageModelName = languageModelName;
        this.modelType = modelType;
        this.modelName = modelName;
        this.audioFilePath = audioFilePath;
    }
}
