// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): an event listener.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
