/*
 * Stands in for thirteen one-argument operations as a single Function. Each branch reads a
 * property of an item, result, stream request or response, builds a MedicalResult, gets a
 * MedicalItem builder, or hands a Consumer to Result.BuilderImpl.a. The index fixed at
 * construction picks the branch.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a model property, builds a model object or creates a builder, chosen by the index given at construction.
 */
public final class ResultFunctionGroup implements Function {

    /**
     * 0 to 11 pick a case; any other value reads sessionId from a
     * StartStreamTranscriptionResponse.
     */
    public final int index;

    public ResultFunctionGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Object apply(Object o) {
        switch(index) {
        case 0: return Result.BuilderImpl.a((Consumer) o);
        case 1: return ((Item) o).speaker();
        case 2: return ((MedicalAlternative) o).transcript();
        // Cases 3 to 5 all take a MedicalItem and differ only in what they return: a builder, the
        // start time or the confidence.
        case 3: return ((MedicalItem) o).toBuilder();
        case 4: return ((MedicalItem) o).startTime();
        case 5: return ((MedicalItem) o).confidence();
        case 6: return ((MedicalResult) o).endTime();
        case 7: return ((MedicalResult.Builder) o).build();
        case 8: return ((Result) o).startTime();
        case 9: return ((StartMedicalStreamTranscriptionRequest) o).mediaSampleRateHertz();
        case 10: return ((StartMedicalStreamTranscriptionResponse) o).specialtyAsString();
        case 11: return ((StartStreamTranscriptionRequest) o).mediaEncodingAsString();
        default: return ((StartStreamTranscriptionResponse) o).sessionId();
        }
    }

}
