/* Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not served): only the members this app calls. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

/** Messaging without a server: the registration token is made on the device, once per process. */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return new Task<>(token);
    }
}
