/*
 * Stands in for eleven two-argument setter calls on model builders as a single BiConsumer. The
 * first argument is the builder and the second is the value to store. The index fixed at
 * construction chooses which builder type and property every call targets.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class AlternativeItemsSetterGroup implements BiConsumer {

    /**
     * Values 0 to 9 select their own case; every other value reaches the default branch, which
     * sets the transcript on a TranscriptEvent.Builder.
     */
    public final int index;

    public AlternativeItemsSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        // Both arguments are cast per branch, so a builder or value of the wrong class throws
        // ClassCastException before any setter runs.
        switch(index) {
        // Raw List cast: only the List type itself is checked here, not the element type of the
        // list.
        case 0: ((Alternative.Builder) o).items((List) o1); break;
        case 1: ((Item.Builder) o).vocabularyFilterMatch((Boolean) o1); break;
        case 2: ((MedicalEntity.Builder) o).category((String) o1); break;
        case 3: ((MedicalTranscriptEvent.Builder) o).transcript((MedicalTranscript) o1); break;
        case 4: ((StartMedicalStreamTranscriptionRequest.Builder) o).showSpeakerLabel((Boolean) o1); break;
        case 5: ((StartMedicalStreamTranscriptionResponse.Builder) o).requestId((String) o1); break;
        case 6: ((StartMedicalStreamTranscriptionResponse.Builder) o).mediaEncoding((String) o1); break;
        case 7: ((StartStreamTranscriptionRequest.Builder) o).vocabularyFilterMethod((String) o1); break;
        case 8: ((StartStreamTranscriptionResponse.Builder) o).requestId((String) o1); break;
        case 9: ((StartStreamTranscriptionResponse.Builder) o).vocabularyName((String) o1); break;
        default: ((TranscriptEvent.Builder) o).transcript((Transcript) o1); break;
        }
    }

}
