package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Predicate;

/**
 * Tests an event type against the string given at construction, using the stream class chosen by index.
 */
public final class EventTypeValuePredicate implements Predicate {

    /**
     * Index 0 tests a MedicalTranscriptResultStream.EventType with helper a. Any other index tests
     * a TranscriptResultStream.EventType with helper b.
     */
    public final int index;
    public final String value;

    public EventTypeValuePredicate(String value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean test(Object o) {
        // The string goes to the helper first, followed by the cast event type.
        String s = value;
        switch(index) {
        case 0: return MedicalTranscriptResultStream.EventType.a(s, (MedicalTranscriptResultStream.EventType) o);
        default: return TranscriptResultStream.EventType.b(s, (TranscriptResultStream.EventType) o);
        }
    }

}
