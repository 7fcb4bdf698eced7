package adapter

import ads.interstitial.FullScreenCallback
import mediation.AdMobRewardWrapper
import mediation.MediationAdListener

/** Mediation-adapter side AdMob rewarded ad (second adapter): forwards its load events to [callback] and show events to [listener]. */
class BannerAdWrapper(@JvmField val listener: MediationAdListener, @JvmField val callback: MediationAdListener) {
    @JvmField
    val holder = AdMobRewardWrapper.Holder()

    @JvmField
    val fullScreenCallback = FullScreenCallback(this, 6)
}
