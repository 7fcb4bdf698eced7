/*
 * Runs one deferred call that needs both a receiver and one argument, picked by an integer code
 * fixed at construction. run() switches on the code, casts target and argument to the types that
 * case expects, and passes both to a helper. Three cases cast the argument to a generic collection
 * or function type, and the runtime checks only the raw class. Whoever builds the instance must
 * pair code, target and argument correctly, because mismatches surface as ClassCastException
 * inside run(). Any code outside 0 to 28 shows a file path on an activity, moves its progress
 * index and continues its scan.
 */
package io.bidmachine.media3.exoplayer.video

import android.app.Application
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri

import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import com.inmobi.ads.InMobiBanner
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.vungle.ads.internal.persistence.FilePreferences

import app.pelbevan.databinding.MainBinding

import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams

import java.io.File

import kotlin.Function0

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.viewability.ViewabilityManager
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import org.json.JSONObject

/**
 * A [Runnable] that performs one of several deferred calls on [target] with [argument], selected by [opcode].
 */
class DualArgDispatchRunnable(@JvmField val target: Any, @JvmField val argument: Any, @JvmField val opcode: Int) : Runnable {

    override fun run() {
        // In every case both casts are evaluated before the helper is called, so a wrong argument
        // type fails before the helper is reached.
        when (opcode) {
            // Codes 0 and 1 use the same dispatcher target and differ only in argument type,
            // String or VideoSize.
            0 -> VideoRendererEventListener.EventDispatcher.c(target as VideoRendererEventListener.EventDispatcher, argument as String)
            1 -> VideoRendererEventListener.EventDispatcher.j(target as VideoRendererEventListener.EventDispatcher, argument as VideoSize)
            2 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            3 -> PlayerView.a(target as PlayerView, argument as Bitmap)
            4 -> FullScreenAd.m(target as FullScreenAd, argument as BrokenCreativeEvent)
            5 -> FullScreenAd.l(target as FullScreenAd, argument as PrivacySheetParams)
            6 -> io.bidmachine.rendering.internal.adform.video.a_2.F(target as io.bidmachine.rendering.internal.adform.video.a_2, argument as String)
            7 -> io.bidmachine.rendering.internal.adform.video.a_2.b_2.b(target as io.bidmachine.rendering.internal.adform.video.a_2, argument as Uri)
            8 -> io.bidmachine.rendering.internal.animation.a_2.c(target as io.bidmachine.rendering.internal.animation.a_2, argument as Runnable)
            9 -> io.bidmachine.rendering.internal.view.f.d(target as io.bidmachine.rendering.internal.view.f, argument as BrokenCreativeEvent)
            10 -> AdQualityViolationReporter.a(target as AdQualityViolationReporter, argument as String)
            11 -> VastElementView.g(target as VastElementView, argument as String)
            12 -> AdView.j(target as AdView, argument as BrokenCreativeEvent)
            13 -> AdView.b(target as AdView, argument as PrivacySheetParams)
            // Code 14 reverses the usual roles: the JSONObject is the target and the adapter is
            // the argument, matching the helper's parameter order.
            14 -> VungleBannerAdapter.a(target as JSONObject, argument as VungleBannerAdapter)
            15 -> HyBidAdvertisingId.b(target as HyBidAdvertisingId, argument as HyBidAdvertisingId.Listener)
            16 -> PNBitmapDownloader.a(target as PNBitmapDownloader, argument as Bitmap)
            // The same downloader target takes a Bitmap under code 16 and an Exception under code
            // 17, so the code, not the argument, selects the helper.
            17 -> PNBitmapDownloader.b(target as PNBitmapDownloader, argument as Exception)
            18 -> ViewabilityManager.a(target as ViewabilityManager, argument as Application)
            19 -> HyBidEndCardView.b(target as HyBidEndCardView, argument as CloseButtonListener)
            20 -> AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler, argument as Runnable)
            21 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val map = argument as HashMap<String, Any>
                FilePreferences.a(target as FilePreferences, map)
            }
            23 -> ReportingController.b(target as ReportingController, argument as ReportingEvent)
            24 -> ReportingController.a(target as ReportingController, argument as ReportingTracker)
            // Code 25 casts the target to the EventListener interface, while code 26 uses the
            // notifications class itself.
            25 -> RewardedAdEventListenerNotifications.e(target as EventListener, argument as RewardedRequestError)
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = argument as Consumer<EventListener>
                RewardedAdEventListenerNotifications.g(target as RewardedAdEventListenerNotifications, consumer)
            }
            27 -> MRAIDNativeFeatureProvider.b(target as MRAIDNativeFeatureProvider, argument as String)
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = argument as Function0<Unit>
                InMobiBanner.a(target as InMobiBanner, callback)
            }
            else -> (target as ScanJunkActivity).apply {
                val imgSize = ScanJunkActivity.DEFAULT_ZERO
                @Suppress("UNCHECKED_CAST")
                val res = argument as List<File>

                // Once the activity is finishing or destroyed, the update is skipped, so a late
                // call changes neither the binding nor the index and does not continue the scan.
                // Inside the block, res must have an element at progressIndex or the indexing
                // throws.
                if (!isFinishing && !isDestroyed) {
                    (binding!! as MainBinding).text2.text = res[progressIndex].path

                    // The step is 2 for lists longer than 50 and 1 otherwise. A 120-file list
                    // shows paths 0, 2, 4 and so on, while a 30-file list shows each path in turn.
                    progressIndex += when {
                        res.size > 50 -> 2
                        else -> 1
                    }

                    // The index is updated before advanceScan is called, so anything it reads sees
                    // the new position.
                    advanceScan(res)
                }
            }
        }
    }
}
