// Stand-in for AndroidX SparseArrayCompat (not served here): the platform SparseArray.
package androidx.collection;

public class SparseArrayCompat<E> extends android.util.SparseArray<E> {

    public SparseArrayCompat() {
    }

    public SparseArrayCompat(int initialCapacity) {
        super(initialCapacity);
    }
}
