/* Stand-in for Firebase Crashlytics's internal CrashlyticsWorker (Firebase Crashlytics is not served): only the static calls this app makes. */
package com.google.firebase.crashlytics.internal;

public class CrashlyticsWorker {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void f() {
    }
}
