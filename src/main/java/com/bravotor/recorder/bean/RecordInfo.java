/*
 * A serializable pair of a record id and the volume measured for it, both set by the constructor.
 */
package com.bravotor.recorder.bean;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    /**
     * 记录id
     */
    public long id;
    /**
     * 录音音量
     */
    public short volume;

    public RecordInfo(long id, short volume) {
        this.id = id;
        this.volume = volume;
    }

}
