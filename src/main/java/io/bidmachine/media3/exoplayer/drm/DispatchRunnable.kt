/*
 * Runs one deferred action chosen by an integer code, so a single Runnable type can carry many
 * different calls. The constructor fixes the receiver and the code. run() switches on the code,
 * casts the receiver to the type that case expects, then calls a static helper, an instance method
 * or an ad load on it. The code and receiver must match, because a mismatch shows up only when
 * run() executes. Codes 19 to 24, 26 to 28 and any value outside 0 to 28 load an ad using the ad's
 * own context and listener.
 */
package io.bidmachine.media3.exoplayer.drm

import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.vungle.ads.VungleBannerView

import app.ads.rewarded.AdMobRewardedAd
import app.ads.rewarded.BigoRewardedAd
import app.ads.rewarded.LevelPlayRewardAd
import app.ads.rewarded.MaxRewardAd
import app.ads.rewarded.MBridgeRewardAd
import app.ads.rewarded.RewardedVideoAdapter
import ads3.AppOpenAdController
import ads3.BigoSplashAd
import ads3.AppLovinAppOpenAd
import ads3.MintegralSplashAd
import vast.AnimatedVastElement

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.offline.s_2
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.ui.DefaultTimeBar
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.util.network.NetworkRequest

/**
 * A [Runnable] that performs one of several deferred calls on [target], selected by [opcode].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val opcode: Int) : Runnable {

    override fun run() {
        // Each branch casts target with as, so a target of the wrong type throws
        // ClassCastException inside run(), not when the instance is built.
        when (opcode) {
            0 -> j_2.a(target as j_2)
            1 -> l_2.a(target as e)
            2 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            3 -> io.bidmachine.media3.exoplayer.mediacodec.g.a(target as io.bidmachine.media3.exoplayer.mediacodec.g)
            4 -> DownloadHelper.e(target as DownloadHelper)
            5 -> s_2.a(target as s_2)
            6 -> CompositingVideoSinkProvider.b(target as CompositingVideoSinkProvider)
            7 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            8 -> DefaultTimeBar.a(target as DefaultTimeBar)
            9 -> PlayerControlView.a(target as PlayerControlView)
            // Code 10 only asks the player view to be redrawn and does nothing else.
            10 -> (target as PlayerView).invalidate()
            11 -> io.bidmachine.rendering.internal.animation.a_2.b(target as io.bidmachine.rendering.internal.animation.a_2)
            12 -> NetworkRequest.a(target as NetworkRequest)
            13 -> SmaatoBannerAdapter.b(target as SmaatoBannerAdapter)
            14 -> VastElementPresenterImpl.c(target as VastElementPresenterImpl)
            15 -> VastElementView.e(target as VastElementView)
            16 -> SmaatoInterstitialAdapter.b(target as SmaatoInterstitialAdapter)
            // Code 17 clears the pending-show flag first. Objects.onNotNull then skips addView
            // when view is null, so a missing view leaves only the flag cleared.
            17 -> (target as AnimatedVastElement).run {
                showPending = false
                val view = view
                Objects.onNotNull(view, animationHelper::addView)
            }
            18 -> SmaatoRewardedVideoAdapter.a(target as SmaatoRewardedVideoAdapter)
            19 -> (target as AdMobRewardedAd).apply {

                // The !! throws NullPointerException if the accessor returns null, so the ad must
                // still have a context when this runs. The load result goes to the ad's own
                // adLoadListener.
                loadAd(AdMobRewardedAd.getContext(this)!!, adLoadListener)

            }
            20 -> (target as BigoRewardedAd).apply {

                loadAd(BigoRewardedAd.getContext(this)!!, adLoadListener)

            }
            21 -> (target as LevelPlayRewardAd).apply {

                loadAd(LevelPlayRewardAd.contextOf(this)!!, adLoadListener)

            }
            22 -> (target as MaxRewardAd).apply {

                loadAd(MaxRewardAd.contextOf(this)!!, adLoadListener)

            }
            23 -> (target as MBridgeRewardAd).apply {

                loadAd(MBridgeRewardAd.contextOf(this)!!, adLoadListener)

            }
            24 -> (target as RewardedVideoAdapter).apply {

                // Codes 20 to 24 repeat the code 19 pattern for other rewarded ad types, each
                // getting its context through its own static accessor.
                loadAd(RewardedVideoAdapter.contextOf(this)!!, adLoadListener)

            }
            // Code 25 casts the target to VungleBannerView, not to the adapter, before passing it
            // to the adapter's static helper.
            25 -> VungleBannerAdapter.b(target as VungleBannerView)
            26 -> (target as AppOpenAdController).apply {
                loadAd(AppOpenAdController.getAdContext(this)!!, adLoadListener)
            }


            27 -> (target as BigoSplashAd).apply {
                loadAd(BigoSplashAd.getAdContext(this)!!, adLoadListener)
            }


            28 -> (target as AppLovinAppOpenAd).apply {
                loadAd(AppLovinAppOpenAd.getAdContext(this)!!, adLoadListener)
            }


            else -> (target as MintegralSplashAd).apply {
                // The else branch takes every opcode not listed above, including negative values
                // and values above 28, and treats the target as a Mintegral splash ad.
                loadAd(MintegralSplashAd.getAdContext(this)!!, adLoadListener)
            }

        }
    }
}
