package listener;

/**
 * Marker for callbacks that carry data of type T (the dialog callbacks of DialogFactory) and for
 * SplashActivity.
 */
public interface DialogCallback<T> {
}
