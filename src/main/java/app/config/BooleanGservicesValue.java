/*
 * Binds a string key to a Boolean default through the GservicesValue base. a() casts the inherited
 * field a to Boolean, then ends by throwing, not returning.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanGservicesValue extends GservicesValue {
    public BooleanGservicesValue(final String str, final Boolean bool) {
        super(str, bool);
    }

    @Override
    public final Object a() {
        Preconditions.checkNotNull(null);
        Boolean b = (Boolean) this.a;
        throw null;
    }
}
