// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): language detection settings (no effect on the local synthesis).
package com.microsoft.cognitiveservices.speech;

public final class AutoDetectSourceLanguageConfig {
    private AutoDetectSourceLanguageConfig() {
    }

    public static AutoDetectSourceLanguageConfig fromOpenRange() {
        return new AutoDetectSourceLanguageConfig();
    }
}
