package software.amazon.awssdk.auth.signer.internal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A thread safe cache with a fixed maximum size and FIFO eviction policy.
 */
public final class FifoCache<T> {

    public final SizeBoundedLinkedHashMap<String, T> cache;
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final ReentrantReadWriteLock.WriteLock writeLock;

    /**
     * maxSize below 1 throws IllegalArgumentException; at 0, removeEldestEntry would drop every
     * entry the moment it was added.
     */
    public FifoCache(int maxSize) {
        if (maxSize < 1) {
            throw new IllegalArgumentException("maxSize " + maxSize + " must be at least 1");
        }
        cache = new SizeBoundedLinkedHashMap<>(maxSize);

        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        readLock = readWriteLock.readLock();
        writeLock = readWriteLock.writeLock();
    }

    /**
     * Adds the specified key and value to the cache.
     */
    public T add(String key, T value) {
        // Needs the write lock because put can also evict the oldest entry. Returns the value
        // previously mapped to key, or null.
        writeLock.lock();
        try {
            return cache.put(key, value);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns the value cached for the specified key, or null if no mapping
     * exists.
     */
    public T get(String key) {
        // The map keeps insertion order, so get never reorders it, and concurrent readers can
        // share the read lock.
        readLock.lock();
        try {
            return cache.get(key);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * No lock is taken here: maxSize is final and fixed at construction.
     */
    public int getMaxSize() {
        return cache.getMaxSize();
    }
    
    public int size() {
        readLock.lock();
        try {
            return cache.size();
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public String toString() {
        readLock.lock();
        try {
            return cache.toString();
        } finally {
            readLock.unlock();
        }
    }
}
