/* Stand-in for the OT pub-sub analytics SDK's upload state store: only the members this app calls. */
package tracking;

public class TrackingStore {
    private static final TrackingStore instance = new TrackingStore();

    public volatile boolean active;
    public volatile int state;

    public static TrackingStore getInstance() {
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void updateState(int state, boolean force) {
        this.state = state;
    }

    /** Counts a tracked message of the given type; the stand-in keeps nothing. */
    public void record(int type, boolean uploaded) {
    }
}
