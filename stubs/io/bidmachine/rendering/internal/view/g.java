/* Stand-in for BidMachine rendering's internal constructor marker g (the SDK is not served). */
package io.bidmachine.rendering.internal.view;

public final class g {
    private g() {
    }
}
