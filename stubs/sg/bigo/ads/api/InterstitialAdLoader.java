/* Stand-in for Bigo Ads' InterstitialAdLoader (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public final class InterstitialAdLoader {

    private final AdLoadListener<InterstitialAd> listener;

    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.listener = listener;
    }

    /** Loads at once; the listener is told on the main looper. */
    public void loadAd(InterstitialAdRequest request) {
        InterstitialAd ad = new InterstitialAd(request.getSlotId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
