/*
 * Produces one of nine values chosen by the case ID, reading the target as a different type in
 * each case. Most cases return a message string built around the target. The others return the
 * override's attempt timeout, a retry mode resolved from a profile file, or an SdkClientException
 * about a missing region. A target whose type does not fit the case makes get throw
 * ClassCastException.
 */
package software.amazon.awssdk.auth.signer.internal;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.net.SocketAddress;
import java.util.function.Supplier;

import software.amazon.awssdk.core.RequestOverrideConfiguration;
import software.amazon.awssdk.core.SdkSystemSetting;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.retry.RetryMode;
import software.amazon.awssdk.http.apache.internal.net.SdkSocket;
import software.amazon.awssdk.metrics.MetricCollection;
import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.profiles.ProfileFileSystemSetting;
import software.amazon.awssdk.profiles.ProfileProperty;

/**
 * A supplier that returns one of several values based on a provided
 * integer case ID.
 */
public final class SwitchMessageSupplier implements Supplier<Object> {

    /**
     * Values 0 to 7 select a case; any other value yields the region exception and ignores the
     * target.
     */
    public final int caseId;

    public final Object target;

    public SwitchMessageSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                return "AWS4 String to sign: " + ((String) target);
            case 1:
                // Returns the timeout value the configuration gives, not a string.
                return ((RequestOverrideConfiguration) target).apiCallAttemptTimeout();
            case 2:
                RetryMode.Resolver resolver = (RetryMode.Resolver) target;
                // Null fields fall back to defaults: the default profile file when a is null, and
                // the profile name from the AWS_PROFILE setting when b is null. Reading that
                // setting throws if it has no value.
                Supplier<ProfileFile> profiles = resolver.a == null ? ProfileFile::defaultProfileFile : resolver.a;
                String profile = resolver.b == null ? ProfileFileSystemSetting.AWS_PROFILE.getStringValueOrThrow() : resolver.b;
                // The result is an Optional that is empty if the profile is missing, it has no
                // retry mode property, or tryCreate rejects the value.
                return profiles.get()
                        .profile(profile)
                        .flatMap(p -> p.property(ProfileProperty.RETRY_MODE))
                        .flatMap(RetryMode::tryCreate);
            case 3:
                return "closing " + ((SdkSocket) target).s();
            case 4:
                return "connected to: " + ((SocketAddress) target);
            case 5:
                return "Failed to increment windowSize of connection " + ((Channel) target);
            case 6:
                return "A 5xx server error occurred on an Http2 stream, notifying the connection channel " +
                        ((ChannelHandlerContext) target).channel();
            case 7:
                return "Metrics published: " + ((MetricCollection) target);
            default:
                // The message names both the environment variable and the system property for the
                // region, and the exception is returned, not thrown.
                return SdkClientException.builder().message(String.format("Unable to load region from system settings. Region " +
                        "must be specified either via environment variable (%s) or " +
                        " system property (%s).",
                        SdkSystemSetting.AWS_REGION.environmentVariable(), SdkSystemSetting.AWS_REGION.property())).build();
        }
    }
}
