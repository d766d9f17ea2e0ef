/*
 * One Supplier class that stands for nine lazy callbacks, chosen by kind. The source object is
 * cast to the type its branch needs, and it is read only when get() is called. Kinds 0 and 1 yield
 * client and endpoint configuration values, 2 yields a request's API call timeout, 4 yields an
 * exception's message, and 3, 5 and 6 build message text. Kind 7 runs an unsafe supplier. Any
 * other kind returns an IllegalStateException that names the setting, but does not throw it.
 */
package app.aws.util;

import java.util.function.Supplier;

import software.amazon.awssdk.awscore.client.builder.AwsDefaultClientBuilder;
import software.amazon.awssdk.awscore.endpoint.DefaultServiceEndpointBuilder;
import software.amazon.awssdk.core.RequestOverrideConfiguration;
import software.amazon.awssdk.http.SdkHttpFullResponse;
import software.amazon.awssdk.http.SdkHttpHeaders;
import software.amazon.awssdk.http.apache.internal.net.SdkSocket;
import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.profiles.internal.ProfileFileReader;
import software.amazon.awssdk.protocols.json.internal.unmarshall.JsonResponseHandler;
import software.amazon.awssdk.utils.FunctionalUtils;
import software.amazon.awssdk.utils.Logger;
import software.amazon.awssdk.utils.SystemSetting;

public final class ConfigSupplier implements Supplier {

    public final int kind;
    public final Object source;

    public ConfigSupplier(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AwsDefaultClientBuilder.n((ProfileFile) this.source);
            case 1: {
                DefaultServiceEndpointBuilder endpointBuilder = (DefaultServiceEndpointBuilder) this.source;
                // The field is read when get() runs, not at construction, so a value set on the
                // builder later is still seen.
                return endpointBuilder.d;
            }
            case 2:
                return ((RequestOverrideConfiguration) this.source).apiCallTimeout();
            case 3: {
                SdkSocket socket = (SdkSocket) this.source;
                Logger logger = SdkSocket.b;
                return "shutting down output of " + socket.s();
            }
            case 4:
                return ((Exception) this.source).getMessage();
            case 5: {
                ProfileFileReader.a_2 location = (ProfileFileReader.a_2) this.source;
                Logger logger = ProfileFileReader.a;
                return "Ignoring earlier-seen '[default]', because '[profile default]' was found on line " + location.b;
            }
            case 6: {
                SdkHttpHeaders headers = (SdkHttpFullResponse) this.source;
                int ignored = JsonResponseHandler.e;
                // A response without the header still yields text, for example "x-amzn-RequestId :
                // not available".
                return "x-amzn-RequestId : " + headers.firstMatchingHeader("x-amzn-RequestId").orElse("not available");
            }
            case 7: {
                FunctionalUtils.UnsafeSupplier supplier = (FunctionalUtils.UnsafeSupplier) this.source;

                // Any Exception the supplier throws, checked or not, goes to FunctionalUtils.a,
                // and whatever that returns is thrown in its place.
                try {
                    return supplier.get();
                } catch (Exception e) {
                    throw FunctionalUtils.a(e);
                }
            }
            // Kinds 8 and up, and negative kinds, land here. The caller receives the exception as
            // a value and decides whether to throw it.
            default: {
                SystemSetting setting = (SystemSetting) this.source;
                return new IllegalStateException("Either the environment variable " + setting.environmentVariable() + " or the java" + "property " + setting.property() + " must be set.");
            }
        }
    }
}
