/* Stand-in for Mintegral's MBBidNewInterstitialHandler (the Mintegral SDK is not served): the members this app calls, and those that load it from a bid. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private NewInterstitialListener listener;
    private MBridgeIds ids;
    private boolean ready;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /** Loads the ad the bid token stands for; the listener is told on the main looper. */
    public void loadFromBid(String bidToken) {
        MBridgeIds loadedIds = new MBridgeIds(placementId, unitId, bidToken);
        mainHandler.post(() -> {
            ids = loadedIds;
            ready = true;
            if (listener != null) {
                listener.onLoadCampaignSuccess(loadedIds);
                listener.onResourceLoadSuccess(loadedIds);
            }
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    /** Shows the loaded ad: shown, then closed at once. */
    public void showFromBid() {
        MBridgeIds shownIds = ids;
        if (!ready) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onShowFail(shownIds, "Ad is not ready");
                }
            });
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdShow(shownIds);
                listener.onAdClose(shownIds, new RewardInfo(false));
            }
        });
    }
}
