/* Stand-in for Verve HyBid's ViewabilityManager (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public class ViewabilityManager {
    /** The deferred viewability-SDK activation lambda; nothing is activated in the stand-in. */
    public static void a(ViewabilityManager manager, Application application) {
    }
}
