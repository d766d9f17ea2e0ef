package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.QueueFuseable;

/**
 * Shared subscription/disposable intersection contract for app/rx.
 */
public interface FuseableDisposable<T>
        extends QueueFuseable<T>, Disposable {
}
