package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Predicate;

/**
 * Tests an event type, using the stream class chosen by the index given at construction.
 */
public final class l0_2 implements Predicate {

    /**
     * Index 0 uses MedicalTranscriptResultStream.EventType.b; any other index uses
     * TranscriptResultStream.EventType.a. A mismatched event type throws ClassCastException.
     */
    public final int a;

    public l0_2(int i) {
        a = i;
    }

    @Override
    public final boolean test(Object o) {
        switch(a) {
        case 0: return MedicalTranscriptResultStream.EventType.b((MedicalTranscriptResultStream.EventType) o);
        default: return TranscriptResultStream.EventType.a((TranscriptResultStream.EventType) o);
        }
    }

}
