/* Stand-in for the OT pub-sub analytics SDK's app lifecycle flags. */
package media2;

public final class AppState {
    public static volatile boolean started;
    public static volatile boolean stopped;

    private AppState() {
    }
}
