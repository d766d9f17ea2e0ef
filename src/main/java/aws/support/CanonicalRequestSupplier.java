/*
 * Supplies a string chosen by kind. Kind 0 returns the stored value unchanged, and any other kind
 * returns it prefixed with "AWS4 Canonical Request: ". Both fields are final, so every call to get
 * yields the same text.
 */
package aws.support;

import java.util.function.Supplier;

import app.util.AppHelpers;
import software.amazon.awssdk.auth.credentials.internal.WebIdentityCredentialsUtils;
import software.amazon.awssdk.auth.signer.internal.AbstractAws4Signer;
import software.amazon.awssdk.utils.Logger;

public final class CanonicalRequestSupplier implements Supplier {
    public final int kind;
    public final String value;

    /**
     * The arguments come in the order value then kind, the reverse of the field order.
     */
    public CanonicalRequestSupplier(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Logger logger = WebIdentityCredentialsUtils.a;
                return this.value;
            default:
                String str = AbstractAws4Signer.EMPTY_STRING_SHA256_HEX;
                // For example, value "GET\n/" gives "AWS4 Canonical Request: GET\n/".
                return AppHelpers.concat("AWS4 Canonical Request: ", this.value);
        }
    }
}
