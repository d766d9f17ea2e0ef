package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Passes the wrapped consumer and both arguments to a static helper of a model class, chosen by the index given at
 * construction.
 */
public final class p0_2 implements BiConsumer {

    /**
     * Index 0 calls StartMedicalStreamTranscriptionResponse.a; any other index calls Transcript.b.
     */
    public final int a;
    public final BiConsumer b;

    public p0_2(BiConsumer biconsumer, int i) {
        a = i;
        b = biconsumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // The wrapped consumer and both arguments pass through unchanged. This class adds no
        // checks of its own.
        BiConsumer biconsumer = b;
        switch(a) {
        case 0: StartMedicalStreamTranscriptionResponse.a(biconsumer, o, o1); break;
        default: Transcript.b(biconsumer, o, o1); break;
        }
    }

}
