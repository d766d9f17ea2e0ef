/*
 * Matches the tested object against the stored operand using one of six rules chosen by kind:
 * partition id equality, instance check, exception cause type, a stream lookup, region regex, and
 * case-insensitive header name. Each branch casts both values to the types its rule needs, so a
 * wrong pairing fails with ClassCastException.
 */
package app.predicate;

import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.protocols.json.internal.unmarshall.JsonErrorCodeParser;
import software.amazon.awssdk.regions.GeneratedPartitionMetadataProvider;
import software.amazon.awssdk.regions.PartitionMetadata;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.regions.ServicePartitionMetadata;
import software.amazon.awssdk.utils.ImmutableMap;
import software.amazon.awssdk.utils.http.SdkHttpUtils;

public final class MatcherPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public MatcherPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object o) {
        int k = kind;
        boolean matched = true;
        Object op = operand;
        switch (k) {
            case 0:
                {
                    String s = (String) op;
                    return ((ServicePartitionMetadata) o).partition().id().equals(s);
                }
            case 1:
                // A null tested object gives false.
                return ((Class) op).isInstance(o);
            case 2:
                {
                    Throwable thrown = (SdkException) op;
                    Class type = (Class) o;
                    // True only when the exception has a cause whose class is the tested type or a
                    // subtype. With an IOException cause, type Exception gives true, and no cause
                    // gives false.
                    return thrown.getCause() == null || !type.isAssignableFrom(thrown.getCause().getClass()) ? false : matched;
                }
            case 3:
                {
                    JsonErrorCodeParser parser = (JsonErrorCodeParser) op;
                    Map.Entry entry = (Map.Entry) o;
                    Stream stream = parser.a.stream();
                    String key = (String) entry.getKey();
                    // A null key throws NullPointerException here, before the stream is searched.
                    key.getClass();
                    return stream.anyMatch(new software.amazon.awssdk.protocols.json.internal.unmarshall.a_2(key, 1));
                }
            case 4:
                {
                    Region region = (Region) op;
                    PartitionMetadata metadata = (PartitionMetadata) o;
                    ImmutableMap partitions = GeneratedPartitionMetadataProvider.a;
                    // The whole id must match the regex, so "us-east-1" passes "^us\-\w+\-\d+$"
                    // but fails "^us$".
                    return region.id().matches(metadata.regionRegex());
                }
            // This handles every kind other than 0 to 4.
            default:
                {
                    Map.Entry entry = (Map.Entry) op;
                    String s = (String) o;
                    String[] ignoredNames = SdkHttpUtils.a;
                    // The tested string "content-type" matches an entry keyed "Content-Type".
                    return ((String) entry.getKey()).equalsIgnoreCase(s);
                }
        }
    }
}
