// Stand-in for AndroidX AppCompatDelegate (not served here): the app-wide night mode. AppCompatActivity
// applies it to its configuration (uiMode), and a change recreates the running activities.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Unlike AndroidX, there is no instance API and no MODE_NIGHT_AUTO_BATTERY or
 * MODE_NIGHT_AUTO_TIME; activities are held weakly, so tracking keeps none alive.
 */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Any int is stored here, whereas AndroidX logs and ignores an unknown mode.
     */
    public static void setDefaultNightMode(int mode) {
        if (defaultNightMode == mode) {
            return;
        }
        defaultNightMode = mode;
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                continue;
            }
            int now = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (now != nightBits(activity.getApplicationContext())) {
                activity.recreate();
            }
        }
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** The uiMode night bits the default mode gives, the system's own when it names none. */
    static int nightBits(Context appContext) {
        if (defaultNightMode == MODE_NIGHT_YES) {
            return Configuration.UI_MODE_NIGHT_YES;
        }
        if (defaultNightMode == MODE_NIGHT_NO) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        return appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    static void track(Activity activity, boolean alive) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        if (alive) {
            activities.add(new WeakReference<>(activity));
        }
    }
}
