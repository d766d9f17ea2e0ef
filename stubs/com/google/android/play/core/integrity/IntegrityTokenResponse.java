// Stand-in for Play Integrity (not served here): a token answer (never produced here).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
