package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Passes the wrapped consumer and both arguments to a static helper of an event class, chosen by the index given at
 * construction.
 */
public final class EventSetterAdapterGroup implements BiConsumer {

    /**
     * Index 0 calls MedicalTranscriptEvent.b; any other index calls TranscriptEvent.b.
     */
    public final int index;
    public final BiConsumer setter;

    public EventSetterAdapterGroup(BiConsumer setter, int index) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // The wrapped consumer is passed on, not called here.
        BiConsumer biconsumer = setter;
        switch(index) {
        case 0: MedicalTranscriptEvent.b(biconsumer, o, o1); break;
        default: TranscriptEvent.b(biconsumer, o, o1); break;
        }
    }

}
