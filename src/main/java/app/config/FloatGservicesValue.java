/*
 * Binds a string key to a Float default through the GservicesValue base. a() casts the inherited
 * field a to Float, then ends by throwing, not returning.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class FloatGservicesValue extends GservicesValue {
    public FloatGservicesValue(final String str, final Float n) {
        super(str, n);
    }

    @Override
    public final Object a() {
        Preconditions.checkNotNull(null);
        Float b = (Float) this.a;
        throw null;
    }
}
