/*
 * Returns a value chosen by the int kind fixed at construction, reading it from the stored operand
 * cast to the type that kind expects. Kind 0 reads the profile file option from a client
 * configuration, kind 1 builds a status message from an HTTP response, kind 2 reads the
 * per-attempt timeout from request override settings, kind 3 returns the operand string unchanged,
 * and any other kind reads a profile file system setting.
 */
package app.config2;

import java.util.function.Supplier;

import org.slf4j.Logger;

import software.amazon.awssdk.core.RequestOverrideConfiguration;
import software.amazon.awssdk.core.client.config.SdkClientConfiguration;
import software.amazon.awssdk.core.client.config.SdkClientOption;
import software.amazon.awssdk.core.endpointdiscovery.providers.DefaultEndpointDiscoveryProviderChain;
import software.amazon.awssdk.http.SdkHttpResponse;
import software.amazon.awssdk.http.nio.netty.internal.NettyRequestExecutor;
import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.profiles.ProfileFileSystemSetting;

public final class ConfigSupplier implements Supplier {
    public final int kind;
    public final Object operand;

    public ConfigSupplier(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Object get() {
        int k = kind;
        Object op = operand;
        // An operand whose type does not match its kind fails the cast with ClassCastException.
        switch (k) {
            case 0:
                {
                    SdkClientConfiguration configuration = (SdkClientConfiguration) op;
                    int chain = DefaultEndpointDiscoveryProviderChain.c;
                    return (ProfileFile) configuration.option(SdkClientOption.PROFILE_FILE);
                }
            case 1:
                // A response with status 200 yields "Received successful response: 200".
                return "Received successful response: " + ((SdkHttpResponse) op).statusCode();
            case 2:
                // The override configuration may have no attempt timeout set, so the result can be
                // empty rather than a duration.
                return ((RequestOverrideConfiguration) op).apiCallAttemptTimeout();
            case 3:
                {
                    String s = (String) op;
                    Logger logger = NettyRequestExecutor.f;
                    return s;
                }
            // Every kind other than 0 to 3 lands here, including negative values.
            default:
                // This throws instead of returning null when the setting has no value.
                return ((ProfileFileSystemSetting) op).getStringValueOrThrow();
        }
    }
}
