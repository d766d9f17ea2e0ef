// Stand-in for AndroidX Startup AppInitializer (not served here): creates an Initializer once, after
// its dependencies, and keeps what it made.
package androidx.startup;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public final class AppInitializer {

    private static AppInitializer instance;

    private final Context context;
    private final HashMap<Class<?>, Object> initialized = new HashMap<>();

    private AppInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AppInitializer(context);
        }
        return instance;
    }

    public <T> T initializeComponent(Class<? extends Initializer<T>> component) {
        return doInitialize(component);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T doInitialize(Class<?> component) {
        // A dependency cycle recurses here until the stack overflows in this stub, whereas
        // AndroidX Startup detects the cycle and throws StartupException.
        if (initialized.containsKey(component)) {
            return (T) initialized.get(component);
        }
        try {
            Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
            List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
            if (dependencies != null) {
                for (Class<?> dependency : dependencies) {
                    doInitialize(dependency);
                }
            }
            Object result = initializer.create(context);
            initialized.put(component, result);
            return (T) result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot initialize " + component, e);
        }
    }
}
