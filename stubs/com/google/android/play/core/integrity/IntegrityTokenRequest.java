// Stand-in for Play Integrity (not served here): a token request (it fails, so its values go nowhere).
package com.google.android.play.core.integrity;

public class IntegrityTokenRequest {
    IntegrityTokenRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setNonce(String nonce) {
            return this;
        }

        public Builder setCloudProjectNumber(long cloudProjectNumber) {
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest();
        }
    }
}
