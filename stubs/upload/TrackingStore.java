/* Stand-in for the OT analytics SDK's tracking store (the SDK is not served): only the members this app calls.
   Nothing is queued here, so a send has nothing to upload. */
package upload;

import android.os.Handler;
import android.os.Looper;

public class TrackingStore {
    private static TrackingStore instance;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TrackingStore getInstance() {
        if (instance == null) {
            instance = new TrackingStore();
        }
        return instance;
    }

    public void trySend(boolean force) {
    }

    public void trySend(int priority, boolean force) {
    }

    /** The name the pub-sub track task calls trySend(boolean) by. */
    public void triggerUpload(boolean force) {
        trySend(force);
    }
}
