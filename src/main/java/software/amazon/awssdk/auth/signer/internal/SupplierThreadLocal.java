/*
 * Gives each thread its own value, created by calling the stored supplier the first time that
 * thread reads it.
 */
package software.amazon.awssdk.auth.signer.internal;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.d0_2;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(d0_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object initialValue() {
        // Runs once per thread on its first get, and later gets on that thread return the stored
        // value.
        return this.supplier.get();
    }
}
