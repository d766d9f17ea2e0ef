/*
 * Supplies request bodies for S3 chunked upload signing. Each newStream() call opens a new stream
 * from the wrapped provider and wraps it in AwsChunkedEncodingInputStream, which signs the body
 * chunk by chunk. The chunk signature chain starts from the seed signature and uses the signing
 * key, plus the signing time and scope taken from the request parameters. All inputs are fixed at
 * construction, so every stream starts from the same seed.
 */
package app.aws;

import java.io.InputStream;

import software.amazon.awssdk.auth.signer.AwsS3V4Signer;
import software.amazon.awssdk.auth.signer.internal.Aws4SignerRequestParams;
import software.amazon.awssdk.auth.signer.internal.AwsChunkedEncodingInputStream;
import software.amazon.awssdk.http.ContentStreamProvider;
import software.amazon.awssdk.utils.BinaryUtils;

public final class ChunkedStreamProvider implements ContentStreamProvider {
    public final Aws4SignerRequestParams requestParams;
    public final byte[] seedSignature;
    public final byte[] signingKey;
    public final ContentStreamProvider delegate;
    public final AwsS3V4Signer signer;

    public ChunkedStreamProvider(AwsS3V4Signer signer, ContentStreamProvider delegate,
                          byte[] seedSignature, byte[] signingKey, Aws4SignerRequestParams requestParams) {
        this.signer = signer;
        this.delegate = delegate;
        this.seedSignature = seedSignature;
        this.signingKey = signingKey;
        this.requestParams = requestParams;
    }

    @Override
    public final InputStream newStream() {
        final byte[] signingKey = this.signingKey;
        final AwsS3V4Signer signer = this.signer;
        // Each call asks the delegate for a new stream, so a second read of the body does not
        // continue from a stream that was already used up.
        final InputStream inputStream = this.delegate.newStream();
        final Aws4SignerRequestParams p = this.requestParams;
        // The seed signature is passed as a hex string, not as raw bytes.
        return new AwsChunkedEncodingInputStream(inputStream, signingKey,
                p.getFormattedRequestSigningDateTime(), p.getScope(),
                BinaryUtils.toHex(seedSignature), signer);
    }
}
