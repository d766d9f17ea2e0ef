/*
 * Applies one builder setter chosen by the constructor's index. accept casts the first argument to
 * that case's builder type and the second to the property's type, then calls the setter. Cases 4
 * and 7 both set numberOfChannels, but on different response builders.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class ItemStartTimeSetterGroup implements BiConsumer {

    /**
     * Indexes 0 to 7 pick a case; any other value, negatives included, sets results on a
     * Transcript builder.
     */
    public final int index;

    public ItemStartTimeSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // A value of the wrong type throws ClassCastException, and the default's List is cast raw,
        // so its element type is not checked.
        switch(index) {
        case 0: ((Item.Builder) o).startTime((Double) o1); break;
        case 1: ((MedicalEntity.Builder) o).content((String) o1); break;
        case 2: ((MedicalItem.Builder) o).speaker((String) o1); break;
        case 3: ((StartMedicalStreamTranscriptionRequest.Builder) o).sessionId((String) o1); break;
        case 4: ((StartMedicalStreamTranscriptionResponse.Builder) o).numberOfChannels((Integer) o1); break;
        case 5: ((StartMedicalStreamTranscriptionResponse.Builder) o).vocabularyName((String) o1); break;
        case 6: ((StartStreamTranscriptionRequest.Builder) o).showSpeakerLabel((Boolean) o1); break;
        case 7: ((StartStreamTranscriptionResponse.Builder) o).numberOfChannels((Integer) o1); break;
        default: ((Transcript.Builder) o).results((List) o1); break;
        }
    }

}
