/*
 * Returns one of six fixed results chosen by the case ID given at construction: two message
 * strings, a new instance of one of two pipeline stages, an SdkClientException about a missing
 * HTTP implementation, or a new single-thread executor. The case ID never changes, so every get
 * call on one instance yields the same kind of result.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.util.concurrent.Executors;
import java.util.function.Supplier;

import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.internal.http.pipeline.stages.ApplyTransactionIdStage;
import software.amazon.awssdk.core.internal.http.pipeline.stages.AsyncBeforeTransmissionExecutionInterceptorsStage;

/**
 * A supplier that can be configured to supply exactly one of multiple class
 * configurations on instantiation
 */
public final class ConfigSupplier implements Supplier<Object> {

    /**
     * Values 0 to 4 select distinct results; any other value, including a negative one, falls to
     * the default message.
     */
    public final int caseId;

    public ConfigSupplier(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        // Cases 1 to 4 build a new object on every call, so repeated get calls never share an
        // instance.
        switch (this.caseId) {
            case 0:
                return "One byte read from the stream.";
            case 1:
                return new AsyncBeforeTransmissionExecutionInterceptorsStage();
            case 2:
                return new ApplyTransactionIdStage();
            case 3:
                // The exception is returned, not thrown, so the caller decides whether to throw
                // it.
                return SdkClientException.builder()
                        .message("Unable to load an HTTP implementation from any provider in the chain. "
                                + "You must declare a dependency on an appropriate HTTP implementation or pass in an "
                                + "SdkHttpClient explicitly to the client builder.")
                        .build();
            case 4:
                // Every call starts a new executor whose threads come from the given a_2 thread
                // factory, and whoever receives it owns its shutdown.
                return Executors.newSingleThreadExecutor(new software.amazon.awssdk.http.apache.internal.conn.a_2());
            default:
                return "Failed to write and flush PING frame to connection";
        }
    }
}
