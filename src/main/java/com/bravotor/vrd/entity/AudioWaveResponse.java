/*
 * Bundles an int progress value and a list of HAEAudioVolumeObject samples, optionally with the
 * AudioWaveRequestInfo they are tied to.
 */
package com.bravotor.vrd.entity;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioWaveResponse {
    public CopyOnWriteArrayList<HAEAudioVolumeObject> receivedVolumeObjects;
    public int process;

    public AudioWaveRequestInfo requestInfo;

    /**
     * Leaves requestInfo null. The list is stored by reference, so later changes to it show
     * through this response.
     */
    public AudioWaveResponse(int process, CopyOnWriteArrayList<HAEAudioVolumeObject> receivedVolumeObjects) {
        this.process = process;
        this.receivedVolumeObjects = receivedVolumeObjects;
    }

    public AudioWaveResponse(int process, CopyOnWriteArrayList<HAEAudioVolumeObject> receivedVolumeObjects, AudioWaveRequestInfo requestInfo) {
        this.process = process;
        this.receivedVolumeObjects = receivedVolumeObjects;
        this.requestInfo = requestInfo;
    }
}
