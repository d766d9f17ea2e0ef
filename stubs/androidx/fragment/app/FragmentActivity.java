// Stand-in for AndroidX FragmentActivity (not served here): drives its FragmentManager with the activity lifecycle.
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Configuration changes reach only the top-level fragments here, while AndroidX also passes them
 * on to child fragments.
 */
public class FragmentActivity extends ComponentActivity {

    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment f : fragments.getFragments()) {
            f.onConfigurationChanged(newConfig);
        }
    }
}
