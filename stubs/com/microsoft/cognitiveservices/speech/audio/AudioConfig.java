// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): where synthesized audio goes.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {
    private final String wavFile;

    private AudioConfig(String wavFile) {
        this.wavFile = wavFile;
    }

    public static AudioConfig fromWavFileOutput(String fileName) {
        return new AudioConfig(fileName);
    }

    public String getWavFile() {
        return wavFile;
    }
}
