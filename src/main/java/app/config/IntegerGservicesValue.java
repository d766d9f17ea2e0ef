/*
 * Binds a string key to an Integer default through the GservicesValue base. a() casts the
 * inherited field a to Integer, then ends by throwing, not returning.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class IntegerGservicesValue extends GservicesValue {
    public IntegerGservicesValue(final String str, final Integer n) {
        super(str, n);
    }

    @Override
    public final Object a() {
        Preconditions.checkNotNull(null);
        Integer b = (Integer) this.a;
        throw null;
    }
}
