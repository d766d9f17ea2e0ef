/*
 * Final recognition result with the full text, per-word timing and confidence, and a speaker
 * vector with its frame count.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;
import java.util.List;

public class VoskResult implements Serializable {
    /**
     * As a non-static inner class, each WordInfo keeps a reference to an enclosing VoskResult
     * instance and needs one in order to be created.
     */
    public class WordInfo implements Serializable {
        public double conf;
        public double start;
        public double end;
        public String word;
    }
    public String text; // 总的结果
    public List<WordInfo> result; // 识别出的词信息，包括时间、准确度等
    public List<Double> spk; // 说话人向量
    public int spk_frames; // 说话帧数
}
