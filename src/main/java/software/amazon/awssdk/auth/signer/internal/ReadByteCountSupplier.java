/*
 * Builds a message from the stored count when get is called; for example, 3 gives "3 byte read
 * from the stream."
 */
package software.amazon.awssdk.auth.signer.internal;

import java.util.function.Supplier;

/**
 * A supplier that outputs read byte counts
 */
public final class ReadByteCountSupplier implements Supplier<Object> {

    public final int readByteCount;

    public ReadByteCountSupplier(int readByteCount) {
        this.readByteCount = readByteCount;
    }

    @Override
    public Object get() {
        return readByteCount + " byte read from the stream.";
    }
}
