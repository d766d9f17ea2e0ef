// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): the sample rate the app asks for.
package com.konovalov.vad.webrtc.config;

public enum SampleRate {
    SAMPLE_RATE_16K(16000);

    private final int value;

    SampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
