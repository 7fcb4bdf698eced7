/* Stand-in for Bigo Ads' InterstitialAd (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Bid bid;
    private AdInteractionListener listener;
    private boolean used;

    InterstitialAd(String slotId) {
        this.bid = new Bid(slotId);
    }

    public Bid getBid() {
        return bid;
    }

    /** True once the ad was shown or destroyed. */
    public boolean isExpired() {
        return used;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the ad: impression, then closed at once. */
    public void show() {
        if (used) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdError(new AdError(1, "Ad was already shown or destroyed"));
                }
            });
            return;
        }
        used = true;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdImpression();
                listener.onAdClosed();
            }
        });
    }

    public void destroy() {
        used = true;
    }
}
