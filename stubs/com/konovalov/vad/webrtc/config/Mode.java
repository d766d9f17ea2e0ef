// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): how readily a frame counts as speech (the mode the app asks for).
package com.konovalov.vad.webrtc.config;

public enum Mode {
    VERY_AGGRESSIVE
}
