/*
 * Binds a string key to a String default through the GservicesValue base. a() casts the inherited
 * field a to String, then ends by throwing, not returning.
 */
package app.config;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class StringGservicesValue extends GservicesValue {
    public StringGservicesValue(final String str, final String str2) {
        super(str, str2);
    }

    @Override
    public final Object a() {
        Preconditions.checkNotNull(null);
        String b = (String) this.a;
        throw null;
    }
}
