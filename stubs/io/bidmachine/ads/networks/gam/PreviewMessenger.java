/* Stand-in for BidMachine's internal GAM callback holder (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

/** Holds the unified callback the GAM events are passed on to. */
public abstract class PreviewMessenger<T> {

    private final T callback;

    protected PreviewMessenger(T callback) {
        this.callback = callback;
    }

    public T getCallback() {
        return callback;
    }
}
