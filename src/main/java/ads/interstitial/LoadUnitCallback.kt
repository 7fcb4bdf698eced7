/*
 * Load callback keyed by an AdUnit's unit_id that clears the matching helper's loading flag,
 * passes the first successful load to the listener in slot 0, then logs the loaded ads by revenue.
 */
package ads.interstitial

import adlistener.AdLoadListener2
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import unnamed.AdUnit

class LoadUnitCallback(val unit: AdUnit, val callbacks: Array<AdLoadListener2?>, val adType: Int): AdLoadListener2 {
    override fun onResult(loaded: Boolean) {
        when(adType){
            0->{
                // The loading flag is cleared on both success and failure, so it never stays true
                // after a result arrives.
                InterstitialAdHelper.loadings[unit.unit_id] = false
                val cb = callbacks[0]
                // Example: with adType 1 and loaded false, only the rewarded flag resets, and the
                // listener in slot 0 stays set for a later success.
                if(cb != null && loaded){
                    cb.onResult(true)
                    callbacks[0]= null
                }
                InterstitialAdHelper.printLoadedAdsByRevenue()
            }
            1->{
                RewardedAdHelper.loadings[unit.unit_id] = false
                val lis = callbacks[0]
                if(lis != null && loaded){
                    lis.onResult(true)
                    callbacks[0]= null
                }
                RewardedAdHelper.printLoadedAdsByRevenue()
            }
            else->{
                SplashAdHelper.loadings[unit.unit_id] = false
                val splashAdListener2 = callbacks[0]
                if(splashAdListener2 != null && loaded){
                    splashAdListener2.onResult(true)
                    callbacks[0]= null
                }
                SplashAdHelper.printLoadedAdsByRevenue()
            }
        }
    }
}
