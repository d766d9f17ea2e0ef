// Stand-in for Play Core install (not served here): install status codes.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADED = 11;
}
