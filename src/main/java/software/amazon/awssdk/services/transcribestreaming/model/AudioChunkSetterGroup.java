/*
 * Stands in for nine builder setters as a single BiConsumer, with the builder as the first
 * argument and the value as the second. The index fixed at construction picks the property, one of
 * which is the SdkBytes audio chunk of an AudioEvent.
 */
package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.core.SdkBytes;

/**
 * Sets one builder property, chosen by the index given at construction.
 */
public final class AudioChunkSetterGroup implements BiConsumer {

    /**
     * 0 to 7 pick a case; every other index falls through to setting showSpeakerLabel on a
     * StartStreamTranscriptionResponse.Builder.
     */
    public final int index;

    public AudioChunkSetterGroup(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object o, Object o1) {
        switch(index) {
        case 0: ((AudioEvent.Builder) o).audioChunk((SdkBytes) o1); break;
        case 1: ((MedicalItem.Builder) o).type((String) o1); break;
        case 2: ((MedicalResult.Builder) o).resultId((String) o1); break;
        // Raw List cast: the element type is not checked at this point.
        case 3: ((Result.Builder) o).alternatives((List) o1); break;
        case 4: ((StartMedicalStreamTranscriptionRequest.Builder) o).languageCode((String) o1); break;
        case 5: ((StartMedicalStreamTranscriptionRequest.Builder) o).specialty((String) o1); break;
        case 6: ((StartMedicalStreamTranscriptionResponse.Builder) o).sessionId((String) o1); break;
        case 7: ((StartStreamTranscriptionRequest.Builder) o).languageCode((String) o1); break;
        default: ((StartStreamTranscriptionResponse.Builder) o).showSpeakerLabel((Boolean) o1); break;
        }
    }

}
