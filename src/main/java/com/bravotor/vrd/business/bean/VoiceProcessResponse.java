/*
 * A serializable result of one voice-processing step, giving which step it was, its progress and a
 * file path.
 */
package com.bravotor.vrd.business.bean;

import java.io.Serializable;

public class VoiceProcessResponse implements Serializable {
    /**
     * typeCode holds one of these three values.
     */
    public static final int CODE_NOISE_REMOVE = 1;
    public static final int CODE_DYNAMIC_EQUALIZER = 2;
    public static final int CODE_FORMAT_CONVERTER = 3;
    private static final long serialVersionUID = -8532451876835651642L;

    public int typeCode;
    public int progress;
    public String filePath;

    public VoiceProcessResponse(int typeCode, int progress, String filePath) {
        this.typeCode = typeCode;
        this.progress = progress;
        this.filePath = filePath;
    }
}
