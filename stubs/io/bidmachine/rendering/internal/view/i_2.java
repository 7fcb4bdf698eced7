/* Stand-in for BidMachine rendering's internal progress timer i_2 (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.view;

public class i_2 {
    /** Pause. */
    public void i() {
    }

    /** Resume. */
    public void j() {
    }

    /** Total duration, ms. */
    public long b() {
        return 1L;
    }

    /** Elapsed, ms. */
    public long c() {
        return 1L;
    }

    /** Whether the time is up. */
    public boolean e() {
        return true;
    }
}
