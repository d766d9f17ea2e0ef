/*
 * Handles a two-argument completion callback in one of three ways chosen by the case ID. Case 0
 * cancels a DigestComputingSubscriber's upstream subscription when the second argument is a
 * CancellationException. Case 1 completes a future with either the response or the error. Any
 * other case merges a header's value list into a map.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import software.amazon.awssdk.core.Response;
import software.amazon.awssdk.utils.CollectionUtils;

/**
 * A biconsumer that can perform on of multiple operations
 * based on a provided caseId integer.
 */
public final class MultiKindBiConsumer implements BiConsumer {

    /**
     * Any value other than 0 or 1 selects the header merge.
     */
    public final int caseId;

    public final Object target;

    public MultiKindBiConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void accept(Object first, Object second) {
        switch (caseId) {
            case 0:
                DigestComputingSubscriber subscriber = (DigestComputingSubscriber) target;
                // Cancel the upstream subscription when the digest future is cancelled
                if (second instanceof CancellationException) {
                    // Setting c and checking d happen under the subscriber's monitor, so they
                    // happen as one step for any code that locks the same object; if d is still
                    // null, only c is set.
                    synchronized (subscriber) {
                        subscriber.c = true;
                        if (subscriber.d != null) {
                            subscriber.d.cancel();
                        }
                    }
                }
                break;
            case 1:
                CompletableFuture responseFuture = (CompletableFuture) target;
                Response response = (Response) first;
                Throwable error = (Throwable) second;
                // A non-null error takes precedence, so the future fails even if a response is
                // also present.
                if (error != null) {
                    responseFuture.completeExceptionally(error);
                } else {
                    responseFuture.complete(response);
                }
                break;
            default:
                Map sdkManagedHeaders = (Map) target;
                // Values already stored under the name are merged with the new list rather than
                // replaced.
                sdkManagedHeaders.put((String) first,
                        CollectionUtils.mergeLists((List) sdkManagedHeaders.get(first), (List) second));
                break;
        }
    }
}
