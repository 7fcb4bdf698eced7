/* Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): only the members this app calls. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remote config without a server: it answers the defaults it was given through setDefaultsAsync, and
 * "" for any other key. fetchAndActivate succeeds at once with nothing new to activate (result false).
 */
public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the in-app defaults; each value is kept as its string form. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            values.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Task<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(Boolean.FALSE);
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        synchronized (values) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                String value = entry.getValue();
                all.put(entry.getKey(), () -> value);
            }
        }
        return all;
    }
}
