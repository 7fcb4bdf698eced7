/* Stand-in for BidMachine rendering's internal constructor marker k_2 (the SDK is not served). */
package io.bidmachine.rendering.internal.view;

public final class k_2 {
    private k_2() {
    }
}
