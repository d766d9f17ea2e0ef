/*
 * Appends canonical header lines to a shared StringBuilder. Each value of a header gets one line
 * made of the name, a colon, the value and a newline, with the name and value both passed through
 * AbstractAws4Signer.g.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * A functional bi-consumer that appends canonical headers to a provided
 * StringBuilder
 */
public final class CanonicalHeaderAppender implements BiConsumer {

    public final AbstractAws4Signer signer;

    public final StringBuilder result;

    public CanonicalHeaderAppender(AbstractAws4Signer signer,
                                   StringBuilder result) {
        this.signer = signer;
        this.result = result;
    }

    @Override
    public void accept(Object key, Object value) {
        // The raw BiConsumer means the types are only checked here: a key that is not a String, or
        // a value that is not a List, throws ClassCastException.
        String headerName = (String) key;
        List<String> headerValues = (List<String>) value;
        // A header with several values gives several lines that repeat the name, and an empty list
        // appends nothing.
        for (String headerValue : headerValues) {
            AbstractAws4Signer.g(result, headerName);
            result.append(":");
            // A null value still yields the name, a colon and a newline, with nothing between the
            // colon and the newline.
            if (headerValue != null) {
                AbstractAws4Signer.g(result, headerValue);
            }
            result.append("\n");
        }
    }

}
