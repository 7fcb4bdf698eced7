/* Stand-in for BidMachine's internal SessionManager (the SDK is not served): only the shrunk static step this app calls. */
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    /** Starts the SDK session for the context; the stand-in keeps no session. */
    public static void b(Context context) {
    }
}
