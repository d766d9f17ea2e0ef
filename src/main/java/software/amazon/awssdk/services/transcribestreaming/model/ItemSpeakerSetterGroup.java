/*
 * Stands in for nine builder setters as a single BiConsumer. It casts the first argument to the
 * chosen builder and the second to the property's type, and the index fixed at construction
 * decides which.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class ItemSpeakerSetterGroup implements BiConsumer {

    /**
     * 0 to 7 pick a case; any other value, negatives included, sets sessionId on a
     * StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public ItemSpeakerSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        switch(index) {
        case 0: ((Item.Builder) o).speaker((String) o1); break;
        case 1: ((MedicalAlternative.Builder) o).transcript((String) o1); break;
        case 2: ((MedicalItem.Builder) o).confidence((Double) o1); break;
        case 3: ((MedicalResult.Builder) o).endTime((Double) o1); break;
        case 4: ((Result.Builder) o).startTime((Double) o1); break;
        // The sample rate must arrive boxed as an Integer; passing 16000L as a Long throws
        // ClassCastException.
        case 5: ((StartMedicalStreamTranscriptionRequest.Builder) o).mediaSampleRateHertz((Integer) o1); break;
        case 6: ((StartMedicalStreamTranscriptionResponse.Builder) o).specialty((String) o1); break;
        case 7: ((StartStreamTranscriptionRequest.Builder) o).mediaEncoding((String) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).sessionId((String) o1); break;
        }
    }

}
