// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): synthesis settings, which the local synthesis does not need.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    private SpeechConfig() {
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig();
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
    }

    public void enableDictation() {
    }

    public void setProperty(PropertyId id, String value) {
    }
}
