/*
 * Stands in for eight builder setters as a single BiConsumer, with the builder first and the new
 * value second. The index fixed at construction picks the builder type and the property.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class AlternativeTranscriptSetterGroup implements BiConsumer {

    /**
     * 0 to 6 select a case; any other value goes to the default branch, which sets mediaEncoding
     * on a StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public AlternativeTranscriptSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        switch(index) {
        case 0: ((Alternative.Builder) o).transcript((String) o1); break;
        case 1: ((Item.Builder) o).content((String) o1); break;
        case 2: ((MedicalEntity.Builder) o).endTime((Double) o1); break;
        case 3: ((Result.Builder) o).channelId((String) o1); break;
        case 4: ((StartMedicalStreamTranscriptionRequest.Builder) o).type((String) o1); break;
        // The value must be an Integer and not another Number; a Long such as 16000L throws
        // ClassCastException.
        case 5: ((StartMedicalStreamTranscriptionResponse.Builder) o).mediaSampleRateHertz((Integer) o1); break;
        case 6: ((StartStreamTranscriptionRequest.Builder) o).vocabularyFilterName((String) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).mediaEncoding((String) o1); break;
        }
    }

}
