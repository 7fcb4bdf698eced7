/* Stand-in for BidMachine's UnifiedBannerAdCallback (the SDK is not served): only the members this app calls. */
package io.bidmachine.unified;

import android.view.View;

public interface UnifiedBannerAdCallback {
    void onAdLoaded(View adView);
}
