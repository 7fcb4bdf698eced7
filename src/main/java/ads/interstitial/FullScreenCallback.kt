/*
 * Routes Google Mobile Ads full-screen events to several kinds of owner through one class: target
 * is the owner, and kind chooses how it is cast and notified. Kinds 0, 1 and 2 are
 * AdMobInterstitial, AdMobRewardedAd and AppOpenAdController. For them the handlers set
 * isDisplaying and call the owner's show listener, fetched through the owner's companion accessor.
 * The wrapper kinds, AdMobInterstitialWrapper, AdMobRewardWrapper, FullScreenAdWrapper and
 * BannerAdWrapper, only forward to the wrapper's listener. Every handler calls the superclass
 * method before doing its own work.
 */
package ads.interstitial

import adapter.BannerAdWrapper
import adapter.FullScreenAdWrapper
import ads3.AppOpenAdController
import app.ads.rewarded.AdMobRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mediation.AdMobInterstitialWrapper
import mediation.AdMobRewardWrapper

/**
 * target must be an instance of the class its kind selects; otherwise the as cast throws
 * ClassCastException at the first event.
 */
class FullScreenCallback(
    val target: Any,
    val kind: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        val owner = target
        // AdMobInterstitial builds this with kind 0, so a dismissal clears its isDisplaying and
        // calls onClose(true, ad) on its show listener.
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val interstitial = owner as AdMobInterstitial
                interstitial.isDisplaying = false
                AdMobInterstitial.showListenerOf(interstitial)?.onClose(true, interstitial)
            }
            // Same steps as kind 0, but through AdMobRewardedAd's own accessor.
            1 -> {
                super.onAdDismissedFullScreenContent()
                val rewarded = owner as AdMobRewardedAd
                rewarded.isDisplaying = false
                AdMobRewardedAd.showListenerOf(rewarded)?.onClose(true, rewarded)
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                val appOpen = owner as AppOpenAdController
                appOpen.isDisplaying = false
                AppOpenAdController.showListenerOf(appOpen)?.onClose(true, appOpen)
            }
            // Wrapper kinds keep no display flag here; they only tell the wrapper's listener.
            3 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdClosed()
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = owner as AdMobRewardWrapper
                wrapper.listener.onAdClosed()
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdClosed()
            }
            else -> {
                // Any kind other than 0 to 5 lands here, 6 included, so the target must then be a
                // BannerAdWrapper.
                super.onAdDismissedFullScreenContent()
                val wrapper = owner as BannerAdWrapper
                wrapper.listener.onAdClosed()
            }
        }
    }

    /**
     * For kinds 0 to 2 the impression, not the show event, sets isDisplaying to true and triggers
     * onDisplayed.
     */
    override fun onAdImpression() {
        val owner = target
        when (kind) {
            0 -> {
                super.onAdImpression()
                val interstitial = owner as AdMobInterstitial
                interstitial.isDisplaying = true
                AdMobInterstitial.showListenerOf(interstitial)?.onDisplayed(interstitial)
            }
            1 -> {
                super.onAdImpression()
                val rewarded = owner as AdMobRewardedAd
                rewarded.isDisplaying = true
                AdMobRewardedAd.showListenerOf(rewarded)?.onDisplayed(rewarded)
            }
            2 -> {
                super.onAdImpression()
                val appOpen = owner as AppOpenAdController
                appOpen.isDisplaying = true
                AppOpenAdController.showListenerOf(appOpen)?.onDisplayed(appOpen)
            }
            3 -> {
                super.onAdImpression()
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdImpression()
            }
            4 -> {
                super.onAdImpression()
                val wrapper = owner as AdMobRewardWrapper
                wrapper.listener.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdImpression()
            }
            else -> {
                super.onAdImpression()
                val wrapper = owner as BannerAdWrapper
                wrapper.listener.onAdImpression()
            }
        }
    }

    /**
     * For kinds 0 to 2 a failure to show is reported like a dismissal, but as onClose(false, ...),
     * and it also clears isDisplaying.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val owner = target
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val interstitial = owner as AdMobInterstitial
                interstitial.isDisplaying = false
                AdMobInterstitial.showListenerOf(interstitial)?.onClose(false, interstitial)
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val rewarded = owner as AdMobRewardedAd
                rewarded.isDisplaying = false
                AdMobRewardedAd.showListenerOf(rewarded)?.onClose(false, rewarded)
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val appOpen = owner as AppOpenAdController
                appOpen.isDisplaying = false
                AppOpenAdController.showListenerOf(appOpen)?.onClose(false, appOpen)
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = owner as AdMobInterstitialWrapper
                // Wrapper listeners get the numeric error code plus the whole error text from
                // toString().
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = owner as AdMobRewardWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = owner as BannerAdWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    /**
     * Unlike the handlers above, this one names kind 6 for BannerAdWrapper; kinds 0 to 2 fall to
     * the default branch.
     */
    override fun onAdShowedFullScreenContent() {
        val owner = target
        when (kind) {
            3 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdOpened()
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = owner as AdMobRewardWrapper
                wrapper.listener.onAdOpened()
            }
            5 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdOpened()
            }
            6 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = owner as BannerAdWrapper
                wrapper.listener.onAdOpened()
            }
            else -> {
                // Kinds 0, 1, 2 and any value not listed get nothing beyond the superclass call.
                super.onAdShowedFullScreenContent()
            }
        }
    }

    /**
     * Clicks go only to wrapper kinds 3 to 6; the owners of kinds 0 to 2 get no click notice from
     * here.
     */
    override fun onAdClicked() {
        val owner = target
        when (kind) {
            3 -> {
                super.onAdClicked()
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdClicked()
            }
            4 -> {
                super.onAdClicked()
                val wrapper = owner as AdMobRewardWrapper
                wrapper.listener.onAdClicked()
            }
            5 -> {
                super.onAdClicked()
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdClicked()
            }
            6 -> {
                super.onAdClicked()
                val wrapper = owner as BannerAdWrapper
                wrapper.listener.onAdClicked()
            }
            else -> {
                super.onAdClicked()
            }
        }
    }
}
