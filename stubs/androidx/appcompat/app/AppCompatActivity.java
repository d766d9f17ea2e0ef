// Stand-in for AndroidX AppCompatActivity (not served here): a FragmentActivity that shows the
// AppCompatDelegate night mode through its configuration's uiMode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike the AndroidX class, there is no getDelegate() or support action bar here; only
 * MODE_NIGHT_YES and MODE_NIGHT_NO are written into uiMode, and a refused override is only logged.
 */
public class AppCompatActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            Configuration override = new Configuration();
            override.uiMode = AppCompatDelegate.nightBits(newBase);
            try {
                applyOverrideConfiguration(override);
            } catch (IllegalStateException e) {
                Log.w("AppCompatActivity", "night mode not applied: " + e.getMessage());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A new configuration from the system keeps the night mode the app has chosen.
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | AppCompatDelegate.nightBits(this);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.track(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.track(this, false);
        super.onDestroy();
    }
}
