/*
 * Wraps one shared Firebase Remote Config instance behind a lazily created singleton, with typed
 * getters that return fixed defaults until setup has run. initFirebase configures the static
 * instance once: it registers a real-time update listener, loads XML defaults when the resource id
 * resolves, then starts a fetch whose result comes back to this class's own callbacks. A
 * successful fetch, or any real-time update, activates the new values and then calls the stored
 * init listener. Later initFirebase calls only replace that listener and do not fetch again.
 */
package com.bravotor.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bravotor.util.log.LogUtil;

public class FirebaseRemoteConfigManager implements OnCompleteListener<Void>, OnFailureListener {

    /**
     * Static and shared across all callers; stays null until initFirebase runs, which is what each
     * getter checks before delegating.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Overwritten on every initFirebase call, even when setup is skipped, so only the most
     * recently passed listener hears later activations.
     */
    public OnInitListener initListener;

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, not when the outer
     * class loads.
     */
    public static final class InstanceHolder {
        public static final FirebaseRemoteConfigManager instance = new FirebaseRemoteConfigManager();
    }

    public static FirebaseRemoteConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Before initFirebase this returns false for every key; afterwards Firebase resolves the key
     * against activated values, then defaults.
     */
    public boolean getBoolean(String key) {
        if (remoteConfig == null) {
            return false;
        }
        return remoteConfig.getBoolean(key);
    }

    /**
     * Returns a boxed Double, so before setup callers get 0.0 rather than null.
     */
    public Double getDouble(String key) {
        if (remoteConfig == null) {
            return 0.0;
        }
        return remoteConfig.getDouble(key);
    }

    public long getLong(String key) {
        if (remoteConfig == null) {
            return 0;
        }
        return remoteConfig.getLong(key);
    }

    public String getString(String key) {
        if (remoteConfig == null) {
            return "";
        }
        return remoteConfig.getString(key);
    }

    /**
     * cacheExpiration is handed straight to fetch, which takes it in seconds.
     */
    public void initFirebase(Context context, int xmlResId, long cacheExpiration, OnInitListener initListener) {
        this.initListener = initListener;
        // Guards one-time setup; a second call with a different resource id or expiration has no
        // effect beyond swapping the listener.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings setting = new FirebaseRemoteConfigSettings.Builder().build();
            remoteConfig.setConfigSettingsAsync(setting);
            remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
                @Override
                public void onUpdate(ConfigUpdate configUpdate) {
                    LogUtil.i("FirebaseManager", "on remote config update");
                    // Real-time updates are activated here and then reported, so the init listener
                    // can fire several times, not only after the first fetch.
                    Task<Boolean> activateTask = remoteConfig.activate();
                    activateTask.addOnCanceledListener(() -> {
                    });
                    activateTask.addOnCompleteListener(completedTask -> notifyInitComplete());
                }

                @Override
                public void onError(FirebaseRemoteConfigException error) {

                }
            });
            try {
                // Only apply the defaults if the resource actually exists
                context.getResources().getResourceName(xmlResId);
                remoteConfig.setDefaultsAsync(xmlResId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the fetch starts whether or not the defaults resource was
                // found.
                remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this).addOnFailureListener(this);
            }
        }
    }

    public interface OnInitListener {

        void onInitComplete();
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed fetch skips activation, and onFailure only logs, so the listener is not called
        // from this path.
        if (task.isSuccessful()) {
            Task<Boolean> fetchAndActivateTask = remoteConfig.activate();
            fetchAndActivateTask.addOnCanceledListener(() -> {
            }).
                    addOnCompleteListener(completedTask -> notifyInitComplete());
        }
    }

    private void notifyInitComplete() {
        if (initListener != null) {
            initListener.onInitComplete();
        }
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.d("FirebaseManager", "onFailure: ");
    }
}
