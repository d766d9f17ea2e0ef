// Stand-in for Firebase Remote Config (not served here): the error a config listener can get.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
