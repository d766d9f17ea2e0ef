/*
 * Pairs a list of VoiceInfo records with a dataTriggerFrom int. Both are set by the constructor,
 * and the list is kept by reference, not copied.
 */
package com.bravotor.vrd.entity;

import com.bravotor.db.bean.VoiceInfo;

import java.io.Serializable;
import java.util.List;

public class MainResponseInfo implements Serializable {
    private static final long serialVersionUID = 5299448075887761647L;
    public List<VoiceInfo> voiceInfos;
    public int dataTriggerFrom;

    public MainResponseInfo(List<VoiceInfo> voiceInfos, int dataTriggerFrom) {
        this.voiceInfos = voiceInfos;
        this.dataTriggerFrom = dataTriggerFrom;
    }
}
