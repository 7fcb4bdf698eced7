/* Stand-in for Bigo Ads' BigoAdSdk (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {

    /** Told on the main thread that the SDK is initialized. */
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;

    private BigoAdSdk() {
    }

    /** Initialization completes at once; the listener is called on the main looper. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitialized);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
