// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): the outcome of one synthesis.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {
    private final ResultReason reason;
    private final long audioDuration;

    SpeechSynthesisResult(ResultReason reason, long audioDuration) {
        this.reason = reason;
        this.audioDuration = audioDuration;
    }

    public ResultReason getReason() {
        return reason;
    }

    /** In ticks of 100 ns. */
    public long getAudioDuration() {
        return audioDuration;
    }
}
