/*
 * Marker interface that adds nothing to Map, so any TypedMap is a plain Map of K to V.
 */
package collections;

import java.util.Map;

public interface TypedMap<K, V> extends Map<K, V> {
}
