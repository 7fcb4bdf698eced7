/* Stand-in for ThinkingData's storage manager for super properties: a lock and a keyed store. */
package storage;

import org.json.JSONObject;

import java.util.HashMap;

public class SuperPropertyStorage {
    public final Object lock = new Object();
    public final Store store = new Store();

    /** Entries kept by integer key; a missing entry reads as an empty object. */
    public static class Store {
        private final HashMap<Integer, JSONObject> entries = new HashMap<>();

        public synchronized Object get(int key) {
            JSONObject value = entries.get(key);
            if (value == null) {
                value = new JSONObject();
                entries.put(key, value);
            }
            return value;
        }

        public synchronized void save(int key, JSONObject value) {
            entries.put(key, value);
        }
    }
}
