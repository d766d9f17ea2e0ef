/*
 * Stands in for six builder setters as a single BiConsumer. The index fixed at construction picks
 * the builder type and property, and the second argument is stored there.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class ItemEndTimeSetterGroup implements BiConsumer {

    /**
     * 0 to 4 select a case; all other values reach the default branch, which sets languageCode on
     * a StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public ItemEndTimeSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        switch(index) {
        // Expects a Double; a Float or Integer value throws ClassCastException rather than being
        // widened.
        case 0: ((Item.Builder) o).endTime((Double) o1); break;
        case 1: ((MedicalEntity.Builder) o).confidence((Double) o1); break;
        case 2: ((StartMedicalStreamTranscriptionRequest.Builder) o).enableChannelIdentification((Boolean) o1); break;
        case 3: ((StartMedicalStreamTranscriptionResponse.Builder) o).contentIdentificationType((String) o1); break;
        case 4: ((StartStreamTranscriptionRequest.Builder) o).enableChannelIdentification((Boolean) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).languageCode((String) o1); break;
        }
    }

}
