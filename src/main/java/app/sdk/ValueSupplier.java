/*
 * Lazily produces one of six values from a stored source, chosen by kind: a spliterator over a
 * sequence, an execution-attempt attribute, two message strings, a client exception, or an
 * optional environment-variable reading. The source must have the type that the chosen branch
 * casts to, or get throws ClassCastException.
 */
package app.sdk;

import io.reactivex.rxjava3.core.b;

import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.interceptor.ExecutionAttributes;
import software.amazon.awssdk.core.internal.InternalCoreExecutionAttribute;
import software.amazon.awssdk.http.apache.internal.net.SdkSslSocket;
import software.amazon.awssdk.regions.providers.AwsProfileRegionProvider;
import software.amazon.awssdk.utils.SystemSetting;
import software.amazon.awssdk.utils.internal.SystemSettingUtils;

public final class ValueSupplier implements Supplier {

    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            // No size is known in advance for a sequence.
            case 0 -> Spliterators.spliteratorUnknownSize(((Sequence) source).iterator(), Spliterator.ORDERED);
            case 1 -> ((ExecutionAttributes) source).getAttribute(InternalCoreExecutionAttribute.EXECUTION_ATTEMPT);
            // String concatenation turns a null source into the text "null" instead of failing.
            case 2 -> "Unable to parse clock skew offset from response: " + (String) source;
            case 3 -> "shutting down output of " + ((SdkSslSocket) source).s();
            // The exception is built and returned, not thrown, so the caller decides what to do
            // with it.
            case 4 -> SdkClientException.builder()
                    .message("No region provided in profile: " + ((AwsProfileRegionProvider) source).b)
                    .build();
            // Every kind outside 0 to 4 lands here, negative values included.
            default -> {
                SystemSetting setting = (SystemSetting) source;
                Optional optional;
                try {
                    // A null variable name gives an empty Optional without running the map step.
                    optional = Optional.ofNullable(setting.environmentVariable()).map(new b(17));
                } catch (SecurityException e) {
                    String name = setting.environmentVariable();
                    SystemSettingUtils.a.debug("Unable to load the environment variable '{}' because the security manager did not allow the SDK to read this system property. This setting will be assumed to be null",
                            name, e);
                    // A SecurityException is logged at debug level and treated as an absent value,
                    // so callers get an empty Optional instead of the exception.
                    optional = Optional.empty();
                }
                yield optional;
            }
        };
    }
}
