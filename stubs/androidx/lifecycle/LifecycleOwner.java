// Stand-in for AndroidX LifecycleOwner (not served here).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
