// Stand-in for Play Core install (not served here): the state of an update install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
