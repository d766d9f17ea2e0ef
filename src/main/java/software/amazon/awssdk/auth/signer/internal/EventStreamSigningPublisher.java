package software.amazon.awssdk.auth.signer.internal;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A Publisher that wraps each subscriber in an AsyncSigV4SubscriberAdapter
 * before subscribing it to the upstream publisher.
 */
public final class EventStreamSigningPublisher implements Publisher {

    public final Publisher upstream;

    public EventStreamSigningPublisher(Publisher upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        upstream.subscribe(new AsyncSigV4SubscriberAdapter(subscriber));
    }
}
