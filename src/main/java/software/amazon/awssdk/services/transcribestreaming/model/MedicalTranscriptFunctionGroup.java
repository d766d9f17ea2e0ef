/*
 * Stands in for eleven one-argument operations as a single Function. Each branch reads a model
 * property, builds a MedicalEntity, gets a Result builder, or hands a Consumer to
 * MedicalTranscript.BuilderImpl.a. The index fixed at construction picks the branch each call
 * takes.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a model property, builds a model object or creates a builder, chosen by the index given at construction.
 */
public final class MedicalTranscriptFunctionGroup implements Function {

    /**
     * 0 to 9 select a case; every other value calls toBuilder on a Result.
     */
    public final int index;

    public MedicalTranscriptFunctionGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object apply(Object o) {
        // Each branch casts the argument to its own type, so a mismatched argument throws
        // ClassCastException.
        switch(index) {
        case 0: return MedicalTranscript.BuilderImpl.a((Consumer) o);
        case 1: return ((Alternative) o).transcript();
        case 2: return ((Item) o).content();
        case 3: return ((MedicalEntity) o).endTime();
        case 4: return ((MedicalEntity.Builder) o).build();
        case 5: return ((Result) o).channelId();
        case 6: return ((StartMedicalStreamTranscriptionRequest) o).typeAsString();
        case 7: return ((StartMedicalStreamTranscriptionResponse) o).mediaSampleRateHertz();
        case 8: return ((StartStreamTranscriptionRequest) o).vocabularyFilterName();
        case 9: return ((StartStreamTranscriptionResponse) o).mediaEncodingAsString();
        default: return ((Result) o).toBuilder();
        }
    }

}
