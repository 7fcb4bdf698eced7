/* Stand-in for Firebase's FirebaseApp (firebase-common is not served): only the members this app calls. */
package com.google.firebase;

import android.content.Context;

/** The default Firebase app; initializing it again answers the same instance. */
public final class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
