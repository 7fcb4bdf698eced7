/*
 * Runs one small action on one target object, picked by the integer kind given at construction, so
 * a single Runnable class can be posted for many jobs. run() casts target to the type its kind
 * expects and then calls into it. If the pair does not match, the cast throws ClassCastException
 * when the runnable runs. Kinds 0 to 28 have their own branches. Any other value, negative ones
 * included, falls to the last branch, which treats target as a DefaultAudioSink.
 */
package dispatch

import android.content.Intent
import android.widget.Toast
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.lottie.LottieDrawable as ProgressDrawable
import com.airbnb.lottie.LottieTask as ResultTask
import ads.AdSdkHelper
import app.init.StringFogHolder
import ads.interstitial.AdMobInterstitial
import ads.interstitial.AnyThinkInterstitialAd
import ads.interstitial.BigoInterstitial
import ads.interstitial.LevelPlayInterstitial
import ads.interstitial.MBridgeInterstitialAd
import ads.interstitial.MaxInterstitial
import ads.util2.AdsHelperUtils
import com.privelor.launcherhsdprosdio.core.HomeGuideTipDialogActivity as HomeSettingsGuideActivity
import com.privelor.launcherhsdprosdio.core.HomeSettingsStarterActivity
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import com.blankj.utilcode.util.LogUtils
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.video.vast.model.VastBeaconEvent
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import consumers.DispatchConsumer
import io.bidmachine.AdCridThreadHandler
import io.bidmachine.InitializationCallback
import io.bidmachine.NetworkRegistry
import io.bidmachine.NetworkRegistryCallback
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.media3.exoplayer.r1_2
import io.bidmachine.media3.exoplayer.s1_2
import io.bidmachine.o1_2
import io.bidmachine.p_2
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.BannerAdListener as V21Banner
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.BannerAdListener as V22Banner
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.BannerAdListener as V23Banner
import java.io.InputStream
import kotlinx.coroutines.Job
import com.airbnb.lottie.utils.Utils as StreamUtils
import wallpaper.list.ImageListFragment

/**
 * target and kind are fixed at construction, and the type of target must match the branch that
 * kind selects.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
0 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
1 -> {
    // The guide activity is started before the starter finishes, so the starter leaves the back
    // stack once the guide is launched.
    val starter = target as HomeSettingsStarterActivity
    val guideIntent = Intent(starter, HomeSettingsGuideActivity::class.java)
    guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    starter.startActivity(guideIntent)
    starter.finish()
}
2 -> {
    val previewActivity = target as PreviewActivity
    // loadingDialog may be null, and then the safe call skips the dismissal, but the toast is
    // still shown.
    previewActivity.loadingDialog?.dismiss()
    Toast.makeText(previewActivity, "Wallpaper setting successful", Toast.LENGTH_SHORT).show()
}
3 -> (target as ConstraintTrackingWorker).startWork()
4 -> (target as Job).cancel()
5 -> StreamUtils.closeQuietly(target as InputStream)
// Assigning progress to itself sends the current value back through the drawable's setter.
6 -> (target as ProgressDrawable).let { it.progress = it.progress }
// The task's own notify step is private in Lottie; it is reached by name.
7 -> ResultTask::class.java.getDeclaredMethod("notifyListenersInternal").apply { isAccessible = true }.invoke(target)
8 -> {
    val stringFog = StringFogHolder.stringFog
    val helper = target as AdsHelperUtils
    Thread.currentThread()
    // The shared AdSdkHelper.initState is set to 2 before the log call and the ad load, so
    // anything reading it during loadAdsForVariant sees the new state.
    AdSdkHelper.initState = 2
    val tag = stringFog.decrypt(byteArrayOf(), byteArrayOf())
    LogUtils.dTag(tag, stringFog.decrypt(byteArrayOf(), byteArrayOf()))
    helper.loadAdsForVariant()
}
9 -> {
    val fragment = target as ImageListFragment
    // page is reset to 1 before the request, so the load always asks for the first page of
    // sectionTitle.
    fragment.page = 1
    fragment.viewModel.loadWallpapers(fragment.page, fragment.sectionTitle)
}
10 -> {
    val player = target as com.smaato.sdk.video.vast.vastplayer.a_2
    // The viewable-impression beacon fires first. The listener held in the player's c reference is
    // then passed to DispatchConsumer(7) only when it is not null.
    player.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION)
    Objects.onNotNull(player.c.get() as VastVideoPlayer.EventListener?, DispatchConsumer(7))
}
// Kinds 11 to 16 each reload an interstitial with the load listener it already holds. The context
// getter's result is forced with !!, so a null context throws NullPointerException instead of
// loading.
11 -> {
    val ad = target as AdMobInterstitial
    val host = ad.getHostContext()!!
    ad.loadAd(host, ad.adLoadListener)
}
12 -> {
    val ad = target as BigoInterstitial
    val host = ad.getHostContext()!!
    ad.loadAd(host, ad.adLoadListener)
}
13 -> {
    val ad = target as LevelPlayInterstitial
    val host = ad.extractContext()!!
    ad.loadAd(host, ad.adLoadListener)
}
14 -> {
    val ad = target as MaxInterstitial
    val host = ad.extractContext()!!
    ad.loadAd(host, ad.adLoadListener)
}
15 -> {
    val ad = target as MBridgeInterstitialAd
    val host = ad.contextOf()!!
    ad.loadAd(host, ad.adLoadListener)
}
16 -> {
    val ad = target as AnyThinkInterstitialAd
    val host = ad.contextOf()!!
    ad.loadAd(host, ad.adLoadListener)
}
// From here on, each branch only forwards the cast target to one call, either on the target itself
// or on a static helper.
17 -> AdCridThreadHandler.a(target as AdCridThreadHandler)
18 -> p_2.c(target as p_2)
19 -> o1_2.a(target as o1_2)
20 -> (target as InitializationCallback).onInitialized()
21 -> NetworkRegistry.b(target as NetworkRegistryCallback)
22 -> InternalGAMAd.d(target as InternalGAMAd)
23 -> InternalAd.a(target as InternalAd)
24 -> (target as V21Banner).onAdLoaded()
25 -> V22Banner.dispatchLoadSucceeded(target as V22Banner)
26 -> V23Banner.dispatchAdLoaded(target as V23Banner)
// In this branch the target is cast to s1_2, but the call goes through r1_2.
27 -> r1_2.a(target as s1_2)
28 -> DefaultAnalyticsCollector.y(target as DefaultAnalyticsCollector)
else -> DefaultAudioSink.c(target as DefaultAudioSink)
        }
    }
}
