/* Stand-in for BidMachine rendering's internal constructor marker n_2 (the SDK is not served). */
package io.bidmachine.rendering.internal.view;

public final class n_2 {
    private n_2() {
    }
}
