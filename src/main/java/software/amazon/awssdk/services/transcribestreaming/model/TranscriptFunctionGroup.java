/*
 * Stands in for ten one-argument operations as a single Function. Each branch reads a property
 * such as an AudioEvent's audio chunk, gets a MedicalResult builder, or hands a Consumer to
 * Transcript.BuilderImpl.a. The index fixed at construction picks the branch.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a model property or creates a builder, chosen by the index given at construction.
 */
public final class TranscriptFunctionGroup implements Function {

    /**
     * 0 to 8 select a case; every other value reads showSpeakerLabel from a
     * StartStreamTranscriptionResponse.
     */
    public final int index;

    public TranscriptFunctionGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object apply(Object o) {
        switch(index) {
        case 0: return Transcript.BuilderImpl.a((Consumer) o);
        case 1: return ((AudioEvent) o).audioChunk();
        case 2: return ((MedicalItem) o).typeAsString();
        case 3: return ((MedicalResult) o).toBuilder();
        case 4: return ((Result) o).alternatives();
        // Cases 5 and 6 both read a StartMedicalStreamTranscriptionRequest, returning its language
        // code and its specialty as strings.
        case 5: return ((StartMedicalStreamTranscriptionRequest) o).languageCodeAsString();
        case 6: return ((StartMedicalStreamTranscriptionRequest) o).specialtyAsString();
        case 7: return ((StartMedicalStreamTranscriptionResponse) o).sessionId();
        case 8: return ((StartStreamTranscriptionRequest) o).languageCodeAsString();
        default: return ((StartStreamTranscriptionResponse) o).showSpeakerLabel();
        }
    }

}
