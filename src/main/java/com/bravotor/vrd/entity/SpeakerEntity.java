/*
 * Describes one speaker entry: a logo resource, name, style, displayed text, a save name, a status
 * that starts at NORMAL, two cache paths, and an AudioRequestInfo built in the constructor.
 */
package com.bravotor.vrd.entity;

public class SpeakerEntity {
    public int logoRes;
    public String speakerName;
    public String speakerStyle;
    public String originContent; //displayed content
    public String saveFileName;
    public VoiceChangeStatus voiceChangeStatus = VoiceChangeStatus.NORMAL;


    public AudioRequestInfo audioRequestInfo;

    public String resultCacheFilePath;
    public String exportCacheFilePath;

    public SpeakerEntity(int logoRes, String speakerName, String speakerStyle) {
        this.logoRes = logoRes;
        this.speakerName = speakerName;
        this.speakerStyle = speakerStyle;

        // Uses wave interval 2, a fixed ID, speed and pitch of 1, and wave data off. Volume is
        // never set here, so it stays 0.
        audioRequestInfo = new AudioRequestInfo(2);
        audioRequestInfo.setId("TranscriptManagerModule");
        audioRequestInfo.setSpeed(1f);
        audioRequestInfo.setPitch(1);
        audioRequestInfo.setNeedWave(false);
    }

    public SpeakerEntity(int logoRes, String speakerName) {
        // Reuses the name as the style.
        this(logoRes, speakerName, speakerName);
    }
}
