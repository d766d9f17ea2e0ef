// Stand-in for AndroidX LongSparseArray (not served here): the platform LongSparseArray.
package androidx.collection;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {

    public LongSparseArray() {
    }

    public LongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    public boolean containsKey(long key) {
        return indexOfKey(key) >= 0;
    }
}
