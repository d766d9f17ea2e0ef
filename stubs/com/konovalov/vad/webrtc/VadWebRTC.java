// Stand-in for the WebRTC VAD wrapper (JitPack, not served here): an energy-threshold detector: a 16-bit PCM frame is voiced when its level is above the
// threshold of the one mode the app asks for (VERY_AGGRESSIVE); isSpeech turns true after speechDurationMs of voiced frames and false after silenceDurationMs of quiet ones.
package com.konovalov.vad.webrtc;

import com.konovalov.vad.webrtc.config.FrameSize;
import com.konovalov.vad.webrtc.config.Mode;
import com.konovalov.vad.webrtc.config.SampleRate;

public class VadWebRTC implements AutoCloseable {
    // Frame level (dBFS) needed in VERY_AGGRESSIVE mode.
    private static final double THRESHOLD_DB = -40;

    private final SampleRate sampleRate;
    private final FrameSize frameSize;
    private final int speechDurationMs;
    private final int silenceDurationMs;
    private boolean speech;
    private int voicedMs;
    private int quietMs;

    public VadWebRTC(SampleRate sampleRate, FrameSize frameSize, Mode mode, int speechDurationMs, int silenceDurationMs) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.speechDurationMs = speechDurationMs;
        this.silenceDurationMs = silenceDurationMs;
    }

    public FrameSize getFrameSize() {
        return frameSize;
    }

    /** audioData: one frame of 16-bit little-endian mono PCM. */
    public boolean isSpeech(byte[] audioData) {
        int samples = audioData.length / 2;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            double v = (short) ((audioData[2 * i] & 0xFF) | (audioData[2 * i + 1] << 8)) / 32768.0;
            sum += v * v;
        }
        double db = samples == 0 ? -120 : 10 * Math.log10(Math.max(sum / samples, 1e-12));
        int frameMs = frameSize.getValue() * 1000 / sampleRate.getValue();
        if (db >= THRESHOLD_DB) {
            voicedMs += frameMs;
            quietMs = 0;
            if (voicedMs >= speechDurationMs) {
                speech = true;
            }
        } else {
            quietMs += frameMs;
            voicedMs = 0;
            if (quietMs >= silenceDurationMs) {
                speech = false;
            }
        }
        return speech;
    }

    @Override
    public void close() {
    }
}
