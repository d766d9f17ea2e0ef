/*
 * Stands in for seven builder setters as a single BiConsumer. The index fixed at construction
 * picks the builder type and property, and each call stores the second argument on the first.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class MedicalItemContentSetterGroup implements BiConsumer {

    /**
     * 0 to 5 select a case; every other value reaches the default branch, which sets
     * enableChannelIdentification on a StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public MedicalItemContentSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // Casts happen inside each branch, so pairing an index with a builder of another type
        // throws ClassCastException.
        switch(index) {
        case 0: ((MedicalItem.Builder) o).content((String) o1); break;
        case 1: ((MedicalResult.Builder) o).startTime((Double) o1); break;
        case 2: ((Result.Builder) o).resultId((String) o1); break;
        case 3: ((StartMedicalStreamTranscriptionRequest.Builder) o).contentIdentificationType((String) o1); break;
        case 4: ((StartMedicalStreamTranscriptionResponse.Builder) o).enableChannelIdentification((Boolean) o1); break;
        case 5: ((StartStreamTranscriptionRequest.Builder) o).mediaSampleRateHertz((Integer) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).enableChannelIdentification((Boolean) o1); break;
        }
    }

}
