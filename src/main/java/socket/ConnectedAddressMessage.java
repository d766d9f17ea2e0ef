/*
 * Builds a log message about a socket address lazily, as a Supplier whose text depends on an
 * integer mode fixed at construction. The string is concatenated anew on each get() call rather
 * than at construction, so the caller decides whether it is ever built.
 */
package socket;

import java.net.SocketAddress;
import java.util.function.Supplier;

import software.amazon.awssdk.http.apache.internal.net.SdkSocket;
import software.amazon.awssdk.http.apache.internal.net.SdkSslSocket;
import software.amazon.awssdk.utils.Logger;

public final class ConnectedAddressMessage implements Supplier {

    public final int mode;
    public final SocketAddress address;

    /**
     * A null address still yields a message, because string concatenation renders it as "null".
     */
    public ConnectedAddressMessage(SocketAddress address, int mode) {
        this.mode = mode;
        this.address = address;
    }

    // Mode 0 builds the SdkSocket message, any other mode the SdkSslSocket one.
    @Override
    public final Object get() {
        int mode = this.mode;
        SocketAddress address = this.address;
        // Only mode 0 gives "connected to: " plus the address; any other value, e.g. 1 or -5,
        // gives "connecting to: " plus it.
        switch (mode) {
            case 0:
                {
                    Logger logger = SdkSocket.b;
                    return "connected to: " + address;
                }
            default:
                {
                    Logger logger = SdkSslSocket.b;
                    return "connecting to: " + address;
                }
        }
    }
}
