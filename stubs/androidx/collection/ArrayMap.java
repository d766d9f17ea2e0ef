// Stand-in for AndroidX ArrayMap (not served here): SimpleArrayMap as a java.util.Map.
package androidx.collection;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    private final class IndexIterator<T> implements Iterator<T> {
        private final int kind;
        private int next;
        private boolean canRemove;

        IndexIterator(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean hasNext() {
            return next < size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            final int i = next++;
            canRemove = true;
            if (kind == 0) {
                return (T) keyAt(i);
            }
            if (kind == 1) {
                return (T) valueAt(i);
            }
            return (T) new Map.Entry<K, V>() {
                @Override
                public K getKey() {
                    return keyAt(i);
                }

                @Override
                public V getValue() {
                    return valueAt(i);
                }

                @Override
                public V setValue(V value) {
                    return setValueAt(i, value);
                }
            };
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            removeAt(--next);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new IndexIterator<>(2);
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }

    @Override
    public Set<K> keySet() {
        return new AbstractSet<K>() {
            @Override
            public Iterator<K> iterator() {
                return new IndexIterator<>(0);
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }

    @Override
    public Collection<V> values() {
        return new AbstractCollection<V>() {
            @Override
            public Iterator<V> iterator() {
                return new IndexIterator<>(1);
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }
}
