/*
 * Carries the settings of one audio request: an ID, a file path, a wave interval, speed, pitch and
 * volume, a millisecond time, a position, a listener tag, a play time and four flags. Each of the
 * four constructors fills a different subset. Every other field keeps its Java default or its
 * initializer, so speed, pitch and volume start at 0, not 1, until a setter runs. All fields are
 * private and change only through the setters.
 */
package com.bravotor.vrd.entity;

import com.bravotor.db.bean.VoiceInfo;

import java.io.Serializable;

public class AudioRequestInfo implements Serializable {

    /**
     * Stays null when the object is built from a wave interval or a file path alone, because only
     * two constructors set it.
     */
    private String id;
    private String filePath;
    private int waveInternal;
    private float speed;
    private float pitch;
    private float volume;

    private long millSeconds;
    private float position;

    private String listenerTag;

    /**
     * Wave data and wave caching are on by default, while polling and the noise flag start off.
     */
    private boolean isNeedWave = true;
    private boolean isNeedPoll = false;
    private boolean isNoiseDown = false;
    private boolean waveCacheEnable = true;
    private int playMills;

    public AudioRequestInfo(String id) {
        this.id = id;
    }

    /**
     * Sets only the interval, so id and filePath stay null.
     */
    public AudioRequestInfo(int waveInternal) {
        this.waveInternal = waveInternal;
    }

    public AudioRequestInfo(String filePath, int waveInternal) {
        this.filePath = filePath;
        this.waveInternal = waveInternal;
    }

    public AudioRequestInfo(VoiceInfo voiceInfo, int waveInternal) {
        // A null voiceInfo leaves id and filePath null but still stores the interval.
        if (voiceInfo != null){
            this.filePath = voiceInfo.getFilePath();
            // String concatenation turns the value from getId() into text, so an ID of 42 becomes
            // "42".
            this.id = "" + voiceInfo.getId();
        }
        this.waveInternal = waveInternal;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getListenerTag() {
        return listenerTag;
    }

    public long getMillSeconds() {
        return millSeconds;
    }

    public float getPitch() {
        return pitch;
    }

    public int getPlayMills() {
        return playMills;
    }

    public float getPosition() {
        return position;
    }

    public float getSpeed() {
        return speed;
    }

    public float getVolume() {
        return volume;
    }

    public int getWaveInternal() {
        return waveInternal;
    }

    public boolean isNeedPoll() {
        return isNeedPoll;
    }

    public boolean isNeedWave() {
        return isNeedWave;
    }

    public boolean isNoiseDown() {
        return isNoiseDown;
    }

    public boolean isWaveCacheEnable() {
        return waveCacheEnable;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListenerTag(String listenerTag) {
        this.listenerTag = listenerTag;
    }

    public void setMillSeconds(long millSeconds) {
        this.millSeconds = millSeconds;
    }

    public void setNeedPoll(boolean needPoll) {
        isNeedPoll = needPoll;
    }

    public void setNeedWave(boolean needWave) {
        isNeedWave = needWave;
    }

    public void setNoiseDown(boolean noiseDown) {
        isNoiseDown = noiseDown;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setPlayMills(int playMills) {
        this.playMills = playMills;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setWaveCacheEnable(boolean waveCacheEnable) {
        this.waveCacheEnable = waveCacheEnable;
    }

    public void setWaveInternal(int waveInternal) {
        this.waveInternal = waveInternal;
    }

    @Override
    public String toString() {
        // Prints twelve fields; playMills and waveCacheEnable are not part of the text.
        return "AudioRequestInfo{" +
                "id='" + id + '\'' +
                ", filePath='" + filePath + '\'' +
                ", waveInternal=" + waveInternal +
                ", speed=" + speed +
                ", pitch=" + pitch +
                ", volume=" + volume +
                ", millSeconds=" + millSeconds +
                ", position=" + position +
                ", listenerTag='" + listenerTag + '\'' +
                ", isNeedWave=" + isNeedWave +
                ", isNeedPoll=" + isNeedPoll +
                ", isNoiseDown=" + isNoiseDown +
                '}';
    }
}
