/*
 * Filters objects by a rule chosen through the int kind. Kind 0 passes an Optional that holds a
 * value. Any other kind passes a map entry only when its key is not in
 * ApacheHttpRequestFactory.a_4.
 */
package app.predicate;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import software.amazon.awssdk.http.apache.internal.impl.ApacheHttpRequestFactory;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return ((Optional) o).isPresent();
            default:
                {
                    Map.Entry entry = (Map.Entry) o;
                    // A key found in that collection gives false, so the entry is rejected.
                    return !ApacheHttpRequestFactory.a_4.contains(entry.getKey());
                }
        }
    }
}
