/*
 * A serializable snapshot of a recording's title, current time, recording flag and notify time.
 * The fields default to null, 0 and false until assigned. toString lists all four.
 */
package com.bravotor.recorder.bean;

import java.io.Serializable;

public class ServiceRecordInfo implements Serializable {

    public String recordTitle;
    public int currentTime;
    public boolean isRecording;
    public int notifyTime;

    @Override
    public String toString() {
        return "ServiceRecordInfo{" +
                "recordTitle='" + recordTitle + '\'' +
                ", currentTime=" + currentTime +
                ", isRecording=" + isRecording +
                ", notifyTime=" + notifyTime +
                '}';
    }
}
