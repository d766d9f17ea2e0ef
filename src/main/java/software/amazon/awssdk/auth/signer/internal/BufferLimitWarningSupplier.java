package software.amazon.awssdk.auth.signer.internal;

import java.util.function.Supplier;

/**
 * A supplier that provides a simple warning indicating that a buffer
 * limit has been exceeded.
 */
public final class BufferLimitWarningSupplier implements Supplier<Object> {

    public final DecodedStreamBuffer decodedStreamBuffer;

    public BufferLimitWarningSupplier(DecodedStreamBuffer decodedStreamBuffer) {
        this.decodedStreamBuffer = decodedStreamBuffer;
    }

    @Override
    public Object get() {
        // Reads decodedStreamBuffer.b each time get is called, so the message shows the value
        // current then, not at construction.
        return new StringBuilder()
                .append("Buffer size ")
                .append(decodedStreamBuffer.b)
                .append(" has been exceeded and the input stream")
                .append(" will not be repeatable. Freeing buffer memory")
                .toString();
    }
}
