/*
 * On a won bid, builds the Mintegral handler from the target ad's placement and unit ids, makes
 * the ad the handler's listener, stores the handler on the ad and loads the token; other kinds do
 * nothing.
 */
package com.smaato.sdk.core.remoteconfig.publisher

import adlistener.AdLoadListener2
import ads.interstitial.MBridgeInterstitialAd
import ads3.MintegralSplashAd
import android.content.Context
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBSplashHandler

/**
 * This app's merged Mintegral bid listener (in an SDK package), loading the bid won for [target]:
 * 7: an MBridgeInterstitialAd; 9: a MintegralSplashAd.
 */
class b_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val listener: AdLoadListener2?,
    @JvmField val context: Context?
) : BidListennning {
    override fun onSuccessed(bidToken: String) {
        when (kind) {
            7 -> {
                // The target must match the kind, or the cast throws ClassCastException.
                val ad = target as MBridgeInterstitialAd
                val handler = MBBidNewInterstitialHandler(context, ad.placementId, ad.unitId)
                // The listener is set before loadFromBid, so the load's callbacks reach the ad.
                handler.setInterstitialVideoListener(ad)
                ad.bidHandler = handler
                handler.loadFromBid(bidToken)
            }
            9 -> {
                val ad = target as MintegralSplashAd
                // Only the splash case also keeps the token on the ad.
                ad.bidToken = bidToken
                val handler = MBSplashHandler(context, ad.placementId, ad.unitId)
                handler.setSplashLoadListener(ad)
                ad.splashHandler = handler
                handler.loadFromBid(bidToken)
            }
        }
    }
}
