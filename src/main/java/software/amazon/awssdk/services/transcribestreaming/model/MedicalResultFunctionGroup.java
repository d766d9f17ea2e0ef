/*
 * Stands in for eight one-argument operations as a single Function. Each branch reads a model
 * property, gets a builder through toBuilder, or hands a Consumer to MedicalResult.BuilderImpl.a.
 * The index fixed at construction picks the branch.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a model property or creates a builder, chosen by the index given at construction.
 */
public final class MedicalResultFunctionGroup implements Function {

    /**
     * 0 to 6 select a case; any other value reads enableChannelIdentification from a
     * StartStreamTranscriptionResponse.
     */
    public final int index;

    public MedicalResultFunctionGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object apply(Object o) {
        switch(index) {
        // The argument must be a Consumer, and the result is whatever MedicalResult.BuilderImpl.a
        // returns.
        case 0: return MedicalResult.BuilderImpl.a((Consumer) o);
        case 1: return ((MedicalEntity) o).toBuilder();
        case 2: return ((MedicalItem) o).content();
        case 3: return ((MedicalResult) o).startTime();
        case 4: return ((StartMedicalStreamTranscriptionRequest) o).contentIdentificationTypeAsString();
        case 5: return ((StartMedicalStreamTranscriptionResponse) o).enableChannelIdentification();
        case 6: return ((StartStreamTranscriptionRequest) o).mediaSampleRateHertz();
        default: return ((StartStreamTranscriptionResponse) o).enableChannelIdentification();
        }
    }

}
