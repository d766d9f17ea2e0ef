// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): the property ids the app sets.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceConnection_ContinuousLanguageIdPriority
}
