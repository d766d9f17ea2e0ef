/*
 * Pairs the activity class to start with an optional Bundle of extras;
 * BundleActivityResultContract turns it into an Intent, and a null bundle means no extras.
 */
package com.bravotor.util.launcher;

import android.os.Bundle;

public class BundleActivityLauncherInputEntity {
    public Class activityClass;
    public Bundle inputBundle;
    public BundleActivityLauncherInputEntity(Class activityClass, Bundle inputBundle){
        this.activityClass=activityClass;
        this.inputBundle=inputBundle;
    }
}
