package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Passes the wrapped consumer and both arguments to a static helper of a model class, chosen by the index given at
 * construction.
 */
public final class MedicalResponseSetterAdapterGroup implements BiConsumer {

    /**
     * Index 0 calls StartMedicalStreamTranscriptionResponse.a; any other index calls Transcript.b.
     */
    public final int index;
    public final BiConsumer setter;

    public MedicalResponseSetterAdapterGroup(BiConsumer setter, int index) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // The wrapped consumer and both arguments pass through unchanged. This class adds no
        // checks of its own.
        BiConsumer biconsumer = setter;
        switch(index) {
        case 0: StartMedicalStreamTranscriptionResponse.a(biconsumer, o, o1); break;
        default: Transcript.b(biconsumer, o, o1); break;
        }
    }

}
