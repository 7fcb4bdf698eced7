/* Stand-in for Mintegral's MBSplashHandler (the Mintegral SDK is not served): the members this app calls, and those that load it from a bid. */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Objects;

public class MBSplashHandler {

    /** reqType reported with a load: the ad was loaded from a bid token. */
    private static final int REQ_TYPE_BID = 1;
    /** type reported with a dismiss: the splash ran to its end. */
    private static final int DISMISS_TYPE_FINISHED = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private MBridgeIds ids;
    private String loadedToken;

    public MBSplashHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setSplashLoadListener(MBSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setSplashShowListener(MBSplashShowListener showListener) {
        this.showListener = showListener;
    }

    /** Loads the ad the bid token stands for; the load listener is told on the main looper. */
    public void loadFromBid(String bidToken) {
        MBridgeIds loadedIds = new MBridgeIds(placementId, unitId, bidToken);
        mainHandler.post(() -> {
            ids = loadedIds;
            loadedToken = bidToken;
            if (loadListener != null) {
                loadListener.onLoadSuccessed(loadedIds, REQ_TYPE_BID);
            }
        });
    }

    /** True once the ad for this bid token has loaded, until it is shown. */
    public boolean isReady(String bidToken) {
        return loadedToken != null && Objects.equals(loadedToken, bidToken);
    }

    /** Shows the ad for this bid token: shown, then dismissed at once. */
    public void show(Activity activity, String bidToken) {
        MBridgeIds shownIds = ids;
        if (!isReady(bidToken)) {
            mainHandler.post(() -> {
                if (showListener != null) {
                    showListener.onShowFailed(shownIds, "Ad is not ready");
                }
            });
            return;
        }
        loadedToken = null;
        mainHandler.post(() -> {
            if (showListener != null) {
                showListener.onShowSuccessed(shownIds);
                showListener.onDismiss(shownIds, DISMISS_TYPE_FINISHED);
            }
        });
    }
}
