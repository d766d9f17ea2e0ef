/*
 * Pairs a result string with a type tag that marks it as a partial result (1) or a sentence result
 * (2), using the Type constants.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class VoskTranscriptInfo implements Serializable {
    public interface Type {
        int TYPE_VOSK_PARTIAL = 1;
        int TYPE_VOSK_SENTENCE = 2;
    }
    
    public int type;
    public String result;
    
    public VoskTranscriptInfo(int type, String result) {
        this.type = type;
        this.result = result;
    }
}
