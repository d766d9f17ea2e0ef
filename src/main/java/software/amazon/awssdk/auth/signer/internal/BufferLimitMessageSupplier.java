/*
 * Builds, only when get is called, a message saying that the buffer size held in field b of the
 * wrapped DecodedStreamBuffer has been exceeded and that the stream will not be repeatable.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.util.function.Supplier;

/**
 * A supplier that outputs the max limit of the buffer that has been
 * reached.
 */
public final class BufferLimitMessageSupplier implements Supplier<Object> {

    public final DecodedStreamBuffer decodedStreamBuffer;

    public BufferLimitMessageSupplier(DecodedStreamBuffer decodedStreamBuffer) {
        this.decodedStreamBuffer = decodedStreamBuffer;
    }

    @Override
    public Object get() {
        // Field b is read at call time, so the message shows the buffer's value when get runs, not
        // when the supplier was built.
        return new StringBuilder()
                .append("Buffer size ")
                .append(decodedStreamBuffer.b)
                .append(" has been exceeded and the input stream")
                .append(" will not be repeatable. Freeing buffer memory")
                .toString();
    }
}
