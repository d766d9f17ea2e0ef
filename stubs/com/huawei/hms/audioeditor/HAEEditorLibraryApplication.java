// Stand-in for the HMS audio editor library's startup component (not served here): keeps the application context for the library's utils.
package com.huawei.hms.audioeditor;

import android.app.ActivityThread;
import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class HAEEditorLibraryApplication implements Initializer<Context> {
    private static volatile Context context;

    @Override
    public Context create(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        return context;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    /** The context given at start-up, else the running application. */
    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
