package app.rx;

import io.reactivex.rxjava3.operators.QueueFuseable;

import org.reactivestreams.Subscription;

/**
 * Shared subscription/disposable intersection contract for app/rx.
 */
public interface FuseableSubscription<T>
        extends QueueFuseable<T>, Subscription {
}
