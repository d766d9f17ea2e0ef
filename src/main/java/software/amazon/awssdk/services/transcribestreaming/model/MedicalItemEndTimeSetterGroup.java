/*
 * Stands in for seven builder setters as a single BiConsumer, storing the second argument on the
 * builder given first. The index fixed at construction chooses the property.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class MedicalItemEndTimeSetterGroup implements BiConsumer {

    /**
     * 0 to 5 pick a case; any other value sets vocabularyFilterMethod on a
     * StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public MedicalItemEndTimeSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        switch(index) {
        case 0: ((MedicalItem.Builder) o).endTime((Double) o1); break;
        // Raw List cast: only the List type itself is checked, not its elements.
        case 1: ((MedicalResult.Builder) o).alternatives((List) o1); break;
        // The value is cast to Boolean, so a null value is passed on to the setter as null.
        case 2: ((Result.Builder) o).isPartial((Boolean) o1); break;
        case 3: ((StartMedicalStreamTranscriptionRequest.Builder) o).vocabularyName((String) o1); break;
        case 4: ((StartMedicalStreamTranscriptionResponse.Builder) o).showSpeakerLabel((Boolean) o1); break;
        case 5: ((StartStreamTranscriptionRequest.Builder) o).sessionId((String) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).vocabularyFilterMethod((String) o1); break;
        }
    }

}
