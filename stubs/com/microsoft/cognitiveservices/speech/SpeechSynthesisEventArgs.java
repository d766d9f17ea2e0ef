// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): the payload of a synthesis event.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }
}
