/*
 * Serializable holder for a single integer progress value, set by the constructor and read through
 * the public field.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class AudioUploadInfo implements Serializable {

    private static final long serialVersionUID = 6462382273396533724L;

    public int progress=0;

    public AudioUploadInfo(int progress) {
        this.progress = progress;
    }
}
