package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.function.Function;

/**
 * Passes the wrapped function and the argument to a static helper of a model class, chosen by the index given at
 * construction.
 */
public final class GetterAdapterGroup implements Function {

    /**
     * Indexes 0 to 6 pick a model class; any other index uses TranscriptEvent.a.
     */
    public final int index;
    /**
     * Set once and passed unchanged to every helper call.
     */
    public final Function getter;

    public GetterAdapterGroup(Function getter, int index) {
        this.index = index;
        this.getter = getter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object o) {
        Function function = getter;
        switch(index) {
        case 0: return AudioEvent.b(function, o);
        case 1: return Item.b(function, o);
        case 2: return MedicalAlternative.b(function, o);
        case 3: return MedicalItem.a(function, o);
        case 4: return MedicalTranscriptEvent.a(function, o);
        case 5: return Result.b(function, o);
        case 6: return StartStreamTranscriptionResponse.a(function, o);
        default: return TranscriptEvent.a(function, o);
        }
    }

}
