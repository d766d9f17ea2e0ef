// Stand-in for AndroidX ViewModel (not served here).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
