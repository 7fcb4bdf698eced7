package mediation

import ads.interstitial.FullScreenCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Mediation-adapter side AdMob interstitial: forwards its load and show events to [listener]. */
class AdMobInterstitialWrapper(@JvmField val listener: MediationAdListener, @JvmField val adCallback: MediationAdListener?) {
    @JvmField
    val adHolder = Holder()

    @JvmField
    val fullScreenCallback = FullScreenCallback(this, 3)

    class Holder {
        @JvmField
        var ad: InterstitialAd? = null
    }
}
