// Stand-in for Firebase Remote Config (not served here): a real-time update (none arrive here).
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
