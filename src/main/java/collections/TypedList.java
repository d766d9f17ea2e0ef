/*
 * Marker interface that adds nothing to List, so any TypedList is simply a List of T.
 */
package collections;

import java.util.List;

public interface TypedList<T> extends List<T> {
}
