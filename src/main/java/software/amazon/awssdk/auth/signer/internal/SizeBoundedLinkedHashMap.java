package software.amazon.awssdk.auth.signer.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap that evicts the eldest inserted entries
 * once it exceeds its max size.
 */
public final class SizeBoundedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final int maxSize;

    /**
     * Uses the default insertion order, so eviction is FIFO: reading an entry never saves it from
     * removal.
     */
    public SizeBoundedLinkedHashMap(final int maxSize) {
        this.maxSize = maxSize;
    }
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Checked after each insert; with maxSize 2, a third put drops the first key added.
     */
    @Override
    public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }

}
