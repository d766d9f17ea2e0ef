package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Passes the wrapped consumer and both arguments to a static helper of a model class, chosen by the index given at
 * construction.
 */
public final class ItemSetterAdapterGroup implements BiConsumer {

    /**
     * Index 0 uses Item.a and index 1 uses MedicalResult.a; any other index uses
     * StartStreamTranscriptionResponse.b.
     */
    public final int index;
    public final BiConsumer setter;

    public ItemSetterAdapterGroup(BiConsumer setter, int index) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // The arguments pass through unchanged. This class neither calls the consumer nor checks
        // the arguments.
        BiConsumer biconsumer = setter;
        switch(index) {
        case 0: Item.a(biconsumer, o, o1); break;
        case 1: MedicalResult.a(biconsumer, o, o1); break;
        default: StartStreamTranscriptionResponse.b(biconsumer, o, o1); break;
        }
    }

}
