/*
 * Builds one of two message strings from the target. Case 0 gives a signed-message text from
 * BaseEventStreamAsyncAws4Signer.t called with true; any other case gives a note that a signing
 * key must be generated for the target instant's date.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.time.Instant;
import java.util.function.Supplier;

import software.amazon.eventstream.Message;

/**
 * A supplier that can be configured to supply exactly one of multiple
 * values on instantiation
 */
public final class InstantOrMessageSupplier implements Supplier<Object> {

    /**
     * Only 0 selects the message branch; any other value treats the target as an Instant.
     */
    public final int caseId;

    public final Object target;

    public InstantOrMessageSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0:
                return "Signed message: " + BaseEventStreamAsyncAws4Signer.t((Message) this.target, true);
            default:
                // The instant is printed as epoch milliseconds, so an instant one second after the
                // epoch gives 1000.
                return "Generating a new signing key as the signing key not available in the cache for the date: "
                        + ((Instant) this.target).toEpochMilli();
        }
    }
}
