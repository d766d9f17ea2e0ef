package software.amazon.awssdk.auth.signer.internal;

import java.util.function.Supplier;

import software.amazon.eventstream.Message;

/**
 * A supplier of a log message describing a signed message
 */
public final class SignedMessageSupplier implements Supplier<Object> {

    public final Message message;

    public SignedMessageSupplier(Message message) {
        this.message = message;
    }

    /**
     * Passes false to t; InstantOrMessageSupplier case 0 builds the same text but passes true.
     */
    @Override
    public Object get() {
        return "Signed message: " + BaseEventStreamAsyncAws4Signer.t(message, false);
    }
}
