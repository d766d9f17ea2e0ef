package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Predicate;

/**
 * Tests an event type against the string given at construction, using the stream class chosen by index.
 */
public final class k0_2 implements Predicate {

    /**
     * Index 0 tests a MedicalTranscriptResultStream.EventType with helper a. Any other index tests
     * a TranscriptResultStream.EventType with helper b.
     */
    public final int a;
    public final String b;

    public k0_2(String s, int i) {
        a = i;
        b = s;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean test(Object o) {
        // The string goes to the helper first, followed by the cast event type.
        String s = b;
        switch(a) {
        case 0: return MedicalTranscriptResultStream.EventType.a(s, (MedicalTranscriptResultStream.EventType) o);
        default: return TranscriptResultStream.EventType.b(s, (TranscriptResultStream.EventType) o);
        }
    }

}
