/* Stand-in for BidMachine rendering's internal ad phase controller e (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

public class e {
    /** Attaches the phase to the container; false when there is nothing to show. */
    public boolean a(ViewGroup container) {
        return false;
    }

    /** Sets the phase's callbacks. */
    public void a(g callback) {
    }

    /** Releases the phase. */
    public void a() {
    }
}
