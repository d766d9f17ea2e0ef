package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Passes the wrapped consumer and both arguments to a static helper of an event class, chosen by the index given at
 * construction.
 */
public final class j0_2 implements BiConsumer {

    /**
     * Index 0 calls MedicalTranscriptEvent.b; any other index calls TranscriptEvent.b.
     */
    public final int a;
    public final BiConsumer b;

    public j0_2(BiConsumer biconsumer, int i) {
        a = i;
        b = biconsumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // The wrapped consumer is passed on, not called here.
        BiConsumer biconsumer = b;
        switch(a) {
        case 0: MedicalTranscriptEvent.b(biconsumer, o, o1); break;
        default: TranscriptEvent.b(biconsumer, o, o1); break;
        }
    }

}
