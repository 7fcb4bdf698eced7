/* Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not served): the value type of getAll(). */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
