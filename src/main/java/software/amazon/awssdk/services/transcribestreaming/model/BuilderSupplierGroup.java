package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Supplier;

/**
 * Creates a new model builder, chosen by the index given at construction.
 */
public final class BuilderSupplierGroup implements Supplier {

    /**
     * Indexes 0 and 1 pick Item and MedicalTranscript. Every other index returns a Transcript
     * builder.
     */
    public final int index;

    public BuilderSupplierGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {
        switch(index) {
        case 0: return Item.builder();
        case 1: return MedicalTranscript.builder();
        default: return Transcript.builder();
        }
    }

}
