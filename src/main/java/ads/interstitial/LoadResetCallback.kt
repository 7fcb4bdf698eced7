/*
 * Load callback that clears a helper's per-unit loading flag and relays the first success to a
 * waiting listener, choosing the interstitial, rewarded or splash helper from adType ranges.
 */
package ads.interstitial

import adlistener.AdLoadListener2
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper

class LoadResetCallback(val unitId: String, val callbacks: Array<AdLoadListener2?>, val adType: Int): AdLoadListener2 {
    override fun onResult(result: Boolean) {
        when(this.adType){
            // adType 0 to 5 maps to the interstitial helper, 6 to 11 to the rewarded helper, and
            // any other value, including negatives, to the splash helper.
            0, 1, 2, 3, 4, 5->{
                InterstitialAdHelper.loadings[this.unitId] = false
                val unitCallback = callbacks[0]
                // Slot 0 is a one-shot holder: it is called only on success and then set to null,
                // so a later result delivered with the same array does not call it again, while a
                // failure leaves it waiting.
                if(unitCallback != null && result){
                    unitCallback.onResult(true)
                    callbacks[0]= null
                }
                InterstitialAdHelper.printLoadedAdsByRevenue()
            }
            6, 7, 8, 9, 10, 11->{
                RewardedAdHelper.loadings[this.unitId] = false
                val sh = callbacks[0]
                if(sh != null && result){
                    sh.onResult(true)
                    callbacks[0]= null
                }
                RewardedAdHelper.printLoadedAdsByRevenue()
            }
            else->{
                SplashAdHelper.loadings[this.unitId] = false
                val sh = callbacks[0]
                if(sh != null && result){
                    sh.onResult(true)
                    callbacks[0]= null
                }
                SplashAdHelper.printLoadedAdsByRevenue()
            }
        }
    }
}
