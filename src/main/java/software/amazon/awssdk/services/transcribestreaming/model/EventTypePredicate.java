package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Predicate;

/**
 * Tests an event type, using the stream class chosen by the index given at construction.
 */
public final class EventTypePredicate implements Predicate {

    /**
     * Index 0 uses MedicalTranscriptResultStream.EventType.b; any other index uses
     * TranscriptResultStream.EventType.a. A mismatched event type throws ClassCastException.
     */
    public final int index;

    public EventTypePredicate(int index) {
        this.index = index;
    }

    @Override
    public final boolean test(Object o) {
        switch(index) {
        case 0: return MedicalTranscriptResultStream.EventType.b((MedicalTranscriptResultStream.EventType) o);
        default: return TranscriptResultStream.EventType.a((TranscriptResultStream.EventType) o);
        }
    }

}
