/*
 * Stands in for twelve one-argument operations on model types as a single Function. Each branch
 * reads a property, finishes a builder, or hands a Consumer to Alternative.BuilderImpl.a. The
 * index fixed at construction picks the branch on every call.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a model property or builds a model object, chosen by the index given at construction.
 */
public final class AlternativeFunctionGroup implements Function {

    /**
     * Fixed selector: 0 to 10 each pick their own case, and any other value, negatives included,
     * falls to the default branch that reads vocabularyFilterName.
     */
    public final int index;

    public AlternativeFunctionGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object apply(Object o) {
        // Each branch casts the argument to the type it expects, so an argument of the wrong class
        // throws ClassCastException.
        switch(index) {
        case 0: return Alternative.BuilderImpl.a((Consumer) o);
        case 1: return ((MedicalAlternative) o).items();
        case 2: return ((MedicalAlternative.Builder) o).build();
        case 3: return ((MedicalItem.Builder) o).build();
        case 4: return ((MedicalResult) o).isPartial();
        case 5: return ((MedicalTranscript) o).results();
        case 6: return ((Result) o).endTime();
        case 7: return ((Result.Builder) o).build();
        case 8: return ((StartMedicalStreamTranscriptionRequest) o).mediaEncodingAsString();
        case 9: return ((StartMedicalStreamTranscriptionResponse) o).typeAsString();
        case 10: return ((StartStreamTranscriptionRequest) o).vocabularyName();
        default: return ((StartStreamTranscriptionResponse) o).vocabularyFilterName();
        }
    }

}
