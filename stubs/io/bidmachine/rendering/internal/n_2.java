/* Stand-in for BidMachine rendering's internal run-safely task n_2 (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal;

public interface n_2 extends Runnable {
    void onRun();

    @Override
    default void run() {
        onRun();
    }
}
