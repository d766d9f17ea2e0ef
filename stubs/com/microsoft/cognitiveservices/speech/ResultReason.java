// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): why a synthesis ended.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    SynthesizingAudioCompleted, Canceled
}
