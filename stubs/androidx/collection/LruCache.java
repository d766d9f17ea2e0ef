// Stand-in for AndroidX LruCache (not served here): the platform LruCache.
package androidx.collection;

public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
