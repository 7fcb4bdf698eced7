/* Stand-in for the OT pub-sub analytics SDK's queue of events waiting for the network (the SDK is not served): only the members this app calls. */
package pubsub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PendingEvents {
    private static final List<JSONObject> EVENTS = new ArrayList<>();
    public static volatile boolean sending;

    private PendingEvents() {
    }

    /** The queued events, taken off the queue. */
    public static synchronized List<JSONObject> load() {
        List<JSONObject> events = new ArrayList<>(EVENTS);
        EVENTS.clear();
        return events;
    }

    public static void setSending(boolean value) {
        sending = value;
    }
}
