/* Stand-in for BidMachine's UnifiedFullscreenAdCallback (the SDK is not served): only the members this app calls. */
package io.bidmachine.unified;

public interface UnifiedFullscreenAdCallback {
    void onAdLoaded();

    void onAdClosed();

    void onAdFinished();
}
