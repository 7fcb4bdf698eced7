package adapter

import ads.interstitial.FullScreenCallback
import mediation.AdMobInterstitialWrapper
import mediation.MediationAdListener

/** Mediation-adapter side AdMob full-screen ad: forwards its load and show events to [listener]. */
class FullScreenAdWrapper(@JvmField val listener: MediationAdListener, @JvmField val adCallback: MediationAdListener?) {
    @JvmField
    val adHolder = AdMobInterstitialWrapper.Holder()

    @JvmField
    val fullScreenCallback = FullScreenCallback(this, 5)
}
