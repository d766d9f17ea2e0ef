// Stand-in for AndroidX Startup Initializer (not served here): a component that AppInitializer creates.
package androidx.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
