/* Stand-in for Mintegral's BidManager (the Mintegral SDK is not served): only the members this app calls. */
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public final class BidManager {

    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /** Bids at once: the listener gets a fresh bid token on the main looper. */
    public void bid() {
        String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccessed(token);
            }
        });
    }
}
