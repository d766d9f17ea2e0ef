/*
 * A Function whose behaviour kind selects. Kind 0 takes a Profile and builds a new
 * ProfileCredentialsUtils from it plus the d field of the instance held in first. It then applies
 * that object's a method to the Set in second. Any other kind treats first and second as key and
 * value mappers and turns a Map.Entry into a new entry.
 */
package aws.support;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import software.amazon.awssdk.auth.credentials.internal.ProfileCredentialsUtils;
import software.amazon.awssdk.profiles.Profile;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public MappingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileCredentialsUtils profileCredentialsUtils = (ProfileCredentialsUtils) this.first;
                Set set = (Set) this.second;
                Profile profile = (Profile) obj;
                // Only the d field of the held instance is reused; the profile comes from the
                // argument on each call.
                return new ProfileCredentialsUtils(profile, profileCredentialsUtils.d).a(set);
            default:
                Function function = (Function) this.first;
                Function function2 = (Function) this.second;
                Map.Entry entry = (Map.Entry) obj;
                // For example, an upper-casing key mapper and a plus-one value mapper turn ("a",
                // 1) into ("A", 2). The result is a SimpleImmutableEntry, so calling setValue on
                // it throws UnsupportedOperationException.
                return new AbstractMap.SimpleImmutableEntry(function.apply(entry.getKey()), function2.apply(entry.getValue()));
        }
    }
}
