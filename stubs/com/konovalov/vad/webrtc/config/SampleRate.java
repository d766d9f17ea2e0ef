// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): the sample rates it takes.
package com.konovalov.vad.webrtc.config;

public enum SampleRate {
    SAMPLE_RATE_8K(8000), SAMPLE_RATE_16K(16000), SAMPLE_RATE_32K(32000), SAMPLE_RATE_48K(48000);

    private final int value;

    SampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
