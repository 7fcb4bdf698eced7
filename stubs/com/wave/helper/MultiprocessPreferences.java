/* Stand-in for Wave's MultiprocessPreferences (the Wave helper library is not served): only the members this app calls.
   Backed by one private SharedPreferences file of the app. */
package com.wave.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class MultiprocessPreferences {
    private static final String FILE = "multiprocess_preferences";

    private final SharedPreferences preferences;

    private MultiprocessPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static MultiprocessPreferences get(Context context) {
        return new MultiprocessPreferences(context);
    }

    public static MultiprocessPreferences getInstance(Context context) {
        return new MultiprocessPreferences(context);
    }

    public static MultiprocessPreferences getDefaultSharedPreferences(Context context) {
        return new MultiprocessPreferences(context);
    }

    public static MultiprocessPreferences d(Context context) {
        return new MultiprocessPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean o(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The int stored under the key, 0 when none. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /** The string stored under the key, or the default. */
    public String r(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Editor edit() {
        return new Editor(preferences);
    }

    public Editor n() {
        return new Editor(preferences);
    }

    /** Collects values, then writes them with commit() or apply(). */
    public static final class Editor {
        public final ContentValues values = new ContentValues();
        private final SharedPreferences preferences;

        Editor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean commit() {
            return write().commit();
        }

        public void apply() {
            write().apply();
        }

        private SharedPreferences.Editor write() {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, Object> entry : values.valueSet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (value == null) {
                    editor.remove(key);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else {
                    editor.putString(key, value.toString());
                }
            }
            return editor;
        }
    }
}
