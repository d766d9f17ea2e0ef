/*
 * Integer predicate that accepts zero and every positive value and rejects every negative one, so
 * -1 fails and 0 passes.
 */
package app.profile;

import java.util.function.IntPredicate;

import software.amazon.awssdk.profiles.internal.ProfileFileReader;
import software.amazon.awssdk.utils.Logger;

public final class NonNegativePredicate
        implements IntPredicate {
    public NonNegativePredicate() {
    }

    @Override
    public final boolean test(int n) {
        Logger logger = ProfileFileReader.a;
        return n >= 0;
    }
}
