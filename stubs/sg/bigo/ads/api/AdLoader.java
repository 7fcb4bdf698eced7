/* Stand-in for what Bigo Ads' ad loaders share (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoader<A, R extends AdRequest> {

    private final AdLoadListener<A> listener;

    AdLoader(AdLoadListener<A> listener) {
        this.listener = listener;
    }

    abstract A create(String slotId);

    /** Loads at once; the listener is told on the main looper. */
    public void loadAd(R request) {
        A ad = create(request.getSlotId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }
}
