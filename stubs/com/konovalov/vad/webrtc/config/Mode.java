// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): how readily a frame counts as speech.
package com.konovalov.vad.webrtc.config;

public enum Mode {
    NORMAL(0), LOW_BITRATE(1), AGGRESSIVE(2), VERY_AGGRESSIVE(3);

    private final int value;

    Mode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
