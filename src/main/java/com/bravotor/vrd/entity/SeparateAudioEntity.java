/*
 * Wraps one AudioRequestInfo with two output paths, vocalPath and bgMusicPath. Both paths start
 * null and are assigned directly.
 */
package com.bravotor.vrd.entity;

public class SeparateAudioEntity {
    public AudioRequestInfo audioRequestInfo;
    public String vocalPath;
    public String bgMusicPath;

    public SeparateAudioEntity(AudioRequestInfo audioRequestInfo) {
        this.audioRequestInfo = audioRequestInfo;
    }

    @Override
    public String toString() {
        // Labels itself VocalRemoveBean rather than by the class name. The nested request is
        // printed through its own toString, and a null request prints as "null".
        return "VocalRemoveBean{" +
                "audioRequestInfo=" + audioRequestInfo +
                ", vocalPath='" + vocalPath + '\'' +
                ", bgMusicPath='" + bgMusicPath + '\'' +
                '}';
    }
}
