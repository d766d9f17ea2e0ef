// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): the listeners of one event.
package com.microsoft.cognitiveservices.speech.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final CopyOnWriteArrayList<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void fireEvent(Object sender, T event) {
        for (EventHandler<T> handler : handlers) {
            handler.onEvent(sender, event);
        }
    }
}
