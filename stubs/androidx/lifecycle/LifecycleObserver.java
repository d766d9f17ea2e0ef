// Stand-in for AndroidX LifecycleObserver (not served here): marker for lifecycle observers.
package androidx.lifecycle;

public interface LifecycleObserver {
}
