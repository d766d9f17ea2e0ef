// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): the frame size (samples) the app asks for.
package com.konovalov.vad.webrtc.config;

public enum FrameSize {
    FRAME_SIZE_480(480);

    private final int value;

    FrameSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
