// Stand-in for AndroidX ArraySet (not served here): an insertion-ordered set.
package androidx.collection;

import java.util.LinkedHashSet;

public final class ArraySet<E> extends LinkedHashSet<E> {

    public ArraySet() {
    }

    public ArraySet(int capacity) {
        super(Math.max(capacity, 1));
    }
}
