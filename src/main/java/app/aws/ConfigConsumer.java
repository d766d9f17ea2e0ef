/*
 * One Consumer class that stands for five different callbacks, chosen by the type code given at
 * construction. The target is the object captured for that callback, and accept's argument is cast
 * to the type the chosen branch expects. Type 0 sets payload signing on a signer params builder.
 * Types 1 and 3 pass the argument to static methods of the client builders. Type 2 fills a service
 * metadata builder from an endpoint builder, and any other code reports to a retry condition that
 * the request will not be retried. A mismatched target or argument for the code fails with
 * ClassCastException.
 */
package app.aws;

import java.util.function.Consumer;

import app.aws.util.ConfigSupplier;
import software.amazon.awssdk.auth.signer.params.AwsS3V4SignerParams;
import software.amazon.awssdk.awscore.client.builder.AwsDefaultClientBuilder;
import software.amazon.awssdk.awscore.endpoint.DefaultServiceEndpointBuilder;
import software.amazon.awssdk.core.client.builder.SdkDefaultClientBuilder;
import software.amazon.awssdk.core.client.config.SdkClientConfiguration;
import software.amazon.awssdk.core.retry.RetryPolicyContext;
import software.amazon.awssdk.core.retry.conditions.RetryCondition;
import software.amazon.awssdk.core.signer.Signer;
import software.amazon.awssdk.regions.ServiceMetadataConfiguration;

public final class ConfigConsumer implements Consumer {
    public final int type;
    public final Object target;

    public ConfigConsumer(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(final Object object) {
        switch (this.type) {
            // The argument must be a Boolean, and the target an AwsS3V4SignerParams.Builder.
            case 0: {
                ((AwsS3V4SignerParams.Builder) this.target).enablePayloadSigning((Boolean) object);
                break;
            }
            case 1: {
                // The target and the configuration builder are handed to a static method, so this
                // branch holds no logic of its own.
                AwsDefaultClientBuilder.m((AwsDefaultClientBuilder) this.target, (SdkClientConfiguration.Builder) object);
                break;
            }
            case 2: {
                DefaultServiceEndpointBuilder endpointBuilder = (DefaultServiceEndpointBuilder) this.target;
                ServiceMetadataConfiguration.Builder metadataBuilder = (ServiceMetadataConfiguration.Builder) object;
                // getClass() throws early if endpointBuilder is null, before metadataBuilder is
                // touched.
                endpointBuilder.getClass();
                // The profile file is supplied lazily through ConfigSupplier kind 1, read only
                // when metadataBuilder asks for it.
                metadataBuilder.profileFile(new ConfigSupplier(endpointBuilder, 1)).profileName(endpointBuilder.e);
                break;
            }
            case 3: {
                SdkDefaultClientBuilder.h((SdkDefaultClientBuilder) this.target, (Signer) object);
                break;
            }
            // Any code other than 0 to 3, including negative ones, lands here. In this branch the
            // target is the retry context and the argument is the condition.
            default: {
                ((RetryCondition) object).requestWillNotBeRetried((RetryPolicyContext) this.target);
                break;
            }
        }
    }
}
