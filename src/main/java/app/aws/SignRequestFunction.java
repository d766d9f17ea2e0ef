/*
 * Finishes a signing step once a byte array is ready. apply hex-encodes the bytes and passes them
 * to the signer's o method, together with the captured request and params, then returns the built
 * request. The class has the shape of a Function, so it can be chained after whatever produces the
 * bytes.
 */
package app.aws;

import java.util.function.Function;

import software.amazon.awssdk.auth.signer.AsyncAws4Signer;
import software.amazon.awssdk.auth.signer.internal.Aws4SignerRequestParams;
import software.amazon.awssdk.auth.signer.params.Aws4SignerParams;
import software.amazon.awssdk.http.SdkHttpFullRequest;
import software.amazon.awssdk.utils.BinaryUtils;

public final class SignRequestFunction implements Function {
    public final SdkHttpFullRequest request;
    public final AsyncAws4Signer signer;
    public final Aws4SignerParams params;

    public SignRequestFunction(final AsyncAws4Signer signer, final Aws4SignerParams params,
                        final SdkHttpFullRequest request) {
        this.signer = signer;
        this.params = params;
        this.request = request;
    }

    @Override
    public final Object apply(final Object object) {
        final byte[] bytes = (byte[]) object;
        final AsyncAws4Signer signer = this.signer;
        final Aws4SignerParams params = this.params;
        // A new Aws4SignerRequestParams is derived from params on every call, not shared between
        // calls.
        return signer.o(this.request, new Aws4SignerRequestParams(params), params,
                BinaryUtils.toHex(bytes)).build();
    }
}
