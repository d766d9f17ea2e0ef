/*
 * Serializable carrier for one batch of 16-bit audio samples, together with their rate, a record
 * time and a file path.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class RealTimeTranscriptInfo implements Serializable {

    private static final long serialVersionUID = -196136911674875271L;

    public short[] audioData;
    public int simpleRate;
    public long recordTime;
    public String audioRecordFilePath;

    /**
     * The constructor stores the caller's array reference rather than a copy, so later writes to
     * that array show through audioData.
     */
    public RealTimeTranscriptInfo(short[] audioData, int simpleRate, long recordTime,String audioRecordFilePath) {
        this.audioData = audioData;
        this.simpleRate = simpleRate;
        this.recordTime = recordTime;
        this.audioRecordFilePath=audioRecordFilePath;
    }
}
