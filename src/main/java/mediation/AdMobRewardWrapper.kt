package mediation

import ads.interstitial.FullScreenCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/** Mediation-adapter side AdMob rewarded ad: forwards its load events to [callback] and show events to [listener]. */
class AdMobRewardWrapper(@JvmField val listener: MediationAdListener, @JvmField val callback: MediationAdListener) {
    @JvmField
    val holder = Holder()

    @JvmField
    val fullScreenCallback = FullScreenCallback(this, 4)

    class Holder {
        @JvmField
        var rewardedAd: RewardedAd? = null
    }
}
