/* Stand-in for what Bigo Ads' interstitial, splash and rewarded ads share (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd<L extends AdInteractionListener> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Bid bid;
    private L listener;
    private boolean used;

    BaseAd(String slotId) {
        this.bid = new Bid(slotId);
    }

    public Bid getBid() {
        return bid;
    }

    /** True once the ad was shown or destroyed. */
    public boolean isExpired() {
        return used;
    }

    public void setAdInteractionListener(L listener) {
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
                beforeClose(listener);
                listener.onAdClosed();
            }
        });
    }

    /** What the ad tells its listener between the impression and the close. */
    void beforeClose(L listener) {
    }

    public void destroy() {
        used = true;
    }
}
