/* Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served): only the members this app calls. */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A data-only push message: it carries a data map and no notification. */
public final class RemoteMessage {

    /** The notification part of a message; the stand-in's messages have none. */
    public static final class Notification {
        private Notification() {
        }
    }

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }
}
