/*
 * Wraps a caller's AdShowListener to forward display and close events. On a close that reports
 * true, it also drops the stored ad under adKey and starts a fresh load on the matching helper.
 * adType 0 selects the interstitial helper, 1 the rewarded one, and any other value the splash
 * one. adRef holds the ad the wrapper was created for and supplies its log tag.
 */
package ads.interstitial

import android.app.Activity
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref

class ShowListenerWrapper(val activity: Activity, val listener: AdShowListener?, val adKey:String, val adRef: Ref.ObjectRef<AdBase>, val adType:Int): AdShowListener {
    override fun onClose(isUserEarnedReward: Boolean, adBase: AdBase?) {
        when(adType){
            0->{
                // The interstitial path reports adRef.element to the listener instead of the
                // adBase argument, while the other paths pass the argument through.
                this.listener?.onClose(isUserEarnedReward, adRef.element)
                // A close with false leaves the stored ad in place and starts no reload; H5Ad
                // sends false on dismiss and true only on completion.
                if(isUserEarnedReward){
                    InterstitialAdHelper.adsMap[adKey] = null
                    InterstitialAdHelper.loadAd(activity)
                }
                LogUtils.iTag(adRef.element.ADTAG, "${adRef.element} onClose completed=$isUserEarnedReward")
            }
            1-> {
                this.listener?.onClose(isUserEarnedReward, adBase)
                if (isUserEarnedReward) {
                    RewardedAdHelper.rewardedAds[adKey] = null
                    RewardedAdHelper.loadAd(activity)
                }
                LogUtils.iTag(adRef.element.ADTAG, "${adRef.element} onClose completed=$isUserEarnedReward")
            }
            else->{
                this.listener?.onClose(isUserEarnedReward, adBase)
                if (isUserEarnedReward) {
                    // Splash ads are removed from their map rather than set to null.
                    SplashAdHelper.splashAds.remove(adKey)
                    SplashAdHelper.loadAd(activity)
                }
                LogUtils.iTag(adRef.element.ADTAG, "${adRef.element} onClose completed=$isUserEarnedReward")
            }

        }


    }

    override fun onDisplayed(adBase: AdBase) {
        when(adType){
            0,1->{
                // Interstitial and rewarded displays report the referenced ad, while splash
                // reports the ad passed in by the caller.
                this.listener?.onDisplayed(adRef.element)
            }
            else->{
                this.listener?.onDisplayed(adBase)
            }
        }

    }
}
