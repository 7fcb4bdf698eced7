/* Stand-in for Bigo Ads' RewardVideoAd (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class RewardVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Bid bid;
    private RewardAdInteractionListener listener;
    private boolean used;

    RewardVideoAd(String slotId) {
        this.bid = new Bid(slotId);
    }

    public Bid getBid() {
        return bid;
    }

    /** True once the ad was shown or destroyed. */
    public boolean isExpired() {
        return used;
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the ad: impression, the reward, then closed at once. */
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
                listener.onAdRewarded();
                listener.onAdClosed();
            }
        });
    }

    public void destroy() {
        used = true;
    }
}
