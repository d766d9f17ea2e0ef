// Stand-in for Play Core install (not served here): install progress listener (never called: no update).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
