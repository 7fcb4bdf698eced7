/* Stand-in for the OT pub-sub analytics SDK's screen-state handler: holds the upload scheduler. */
package tracking;

import android.os.Handler;

public class ScreenStateHandler {
    public Scheduler scheduler = new Scheduler();

    /** The upload scheduler; its handler takes the 15-minute upload message 123. */
    public static class Scheduler {
        public Handler handler;
    }
}
