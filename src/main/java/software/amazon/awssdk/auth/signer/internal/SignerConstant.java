/*
 * Holds the algorithm name, scope terminator, header name and presign expiry limit used in AWS
 * Signature Version 4 signing.
 */
package software.amazon.awssdk.auth.signer.internal;

/*
 * Constant values used by the signer
 */
public final class SignerConstant {

    public static final String AWS4_SIGNING_ALGORITHM = "AWS4-HMAC-SHA256";

    public static final String AWS4_TERMINATOR = "aws4_request";

    /**
     * Seven days in seconds: 60 * 60 * 24 * 7 = 604800.
     */
    public static final long PRESIGN_URL_MAX_EXPIRATION_SECONDS = 60 * 60 * 24 * 7;

    public static final String X_AMZ_CONTENT_SHA256 = "x-amz-content-sha256";
}
