/*
 * Binds a string key to a Long default through the GservicesValue base. a() casts the inherited
 * field a to Long, then ends by throwing, not returning.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class LongGservicesValue extends GservicesValue {
    public LongGservicesValue(final String str, final Long l) {
        super(str, l);
    }

    @Override
    public final Object a() {
        Preconditions.checkNotNull(null);
        Long l = (Long) this.a;
        throw null;
    }
}
