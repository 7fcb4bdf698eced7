/*
 * Adapts one object to many SDK callback interfaces. Each instance holds a target and the integer
 * _code; every callback casts target and its arguments to the types it needs and forwards them to
 * a static or instance method. Only execute, the one-argument invoke, accept and onPaidEvent
 * branch on _code, and every other callback ignores it. Casts run when a callback fires, so a
 * target of the wrong type fails there with ClassCastException, not at construction.
 */
package io.bidmachine

import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ironsource.adapters.moloco.MolocoAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

import app.ads.rewarded.AdMobRewardedAd
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import ads3.AppOpenAdController

import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.offline.DownloadManager
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Session
import io.bidmachine.utils.lazy.LazyValue

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt

import net.pubnative.lite.sdk.utils.HyBidAdvertisingId

/**
 * Shared callback: [_code] selects which callback body runs against [target].
 */
class w4(val target: Any?, val _code: Int) : Executable<Any?>, io.bidmachine.util.Executable<Any?>, VisibilityTracker.Callback, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, io.bidmachine.media3.exoplayer.v0_2, Consumer<Any?>, io.bidmachine.media3.exoplayer.mediacodec.w_2<Any?>, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, DecoderOutputBuffer.Owner<DecoderOutputBuffer>, LazyValue<Any?>, MolocoBidTokenListener, MolocoInitializationListener, OnCompleteListener<Any?>, OnPaidEventListener, HyBidAdvertisingId.Listener {
    override fun execute(arg: Any?) {
        // Code 0 appends the argument, as a contextual data builder, to the session context
        // builder in target; every other code passes target and the argument as a string to
        // MraidAdView.e.
        when (_code) {
            // target is cast as non-null here, so a null target throws before addData runs, unlike
            // the nullable casts elsewhere in this class.
            0 -> (target as Session.Context.Builder).addData(arg as ContextualData.Builder?)
            else -> MraidAdView.e(target as MraidAdView?, arg as String?)
        }
    }


    /**
     * Nothing is cached in this class; each get call forwards to VideoPlayerActivity.a with the
     * target.
     */
    override fun get(): Any? = VideoPlayerActivity.a(target as VideoPlayerActivity?)
    /**
     * The two-argument invoke is the iteration-finished form, getting the listener and the
     * gathered event FlagSet; it ignores _code.
     */
    override fun invoke(listener: Any?, flags: FlagSet?): Unit = SimpleBasePlayer.L(target as SimpleBasePlayer?, listener as Player.Listener?, flags)
    /**
     * _code decides what target holds and which helper gets it with the listener: code 8, for
     * example, means target is a CueGroup and d0_2.c is called. Codes 3 and 5 to 11 are matched;
     * any other code, 4 included, takes the else branch and needs target to be a List.
     */
    override fun invoke(listener: Any?): Unit = when (_code) {
        3 -> SimpleBasePlayer.F(target as Tracks?, listener as Player.Listener?)
        5 -> io.bidmachine.media3.exoplayer.h0_2.k(target as TrackSelectionParameters?, listener as Player.Listener?)
        6 -> io.bidmachine.media3.exoplayer.h0_2.m(target as AudioAttributes?, listener as Player.Listener?)
        7 -> io.bidmachine.media3.exoplayer.d0_2.d(target as io.bidmachine.media3.common.DeviceInfo?, listener as Player.Listener?)
        8 -> io.bidmachine.media3.exoplayer.d0_2.c(target as CueGroup?, listener as Player.Listener?)
        9 -> io.bidmachine.media3.exoplayer.d0_2.h(target as io.bidmachine.media3.exoplayer.d0_2?, listener as Player.Listener?)
        10 -> io.bidmachine.media3.exoplayer.d0_2.f(target as Metadata?, listener as Player.Listener?)
        11 -> io.bidmachine.media3.exoplayer.d0_2.e(target as VideoSize?, listener as Player.Listener?)
        else -> io.bidmachine.media3.exoplayer.d0_2.g(target as List<*>?, listener as Player.Listener?)
    }

    /**
     * The finished Task and the CompletableDeferred target go together to TasksKt.a.
     */
    override fun onComplete(task: Task<Any?>?): Unit = TasksKt.a(target as CompletableDeferred<*>?, task)
    override fun onVisibilityChanged(visible: Boolean): Unit = MraidWebView.a(target as MraidWebView?, visible)
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long): Unit = ProgressiveDownloader.a(target as ProgressiveDownloader?, requestLength, bytesCached, newBytesCached)
    override fun onRequirementsStateChanged(watcher: RequirementsWatcher?, requirements: Int): Unit = DownloadManager.b(target as DownloadManager?, watcher, requirements)
    /**
     * target must be an i_2, and a non-null buffer must be an h_2, or the casts throw before
     * release.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer?): Unit = (target as io.bidmachine.media3.extractor.text.cea.i_2).releaseOutputBuffer(buffer as io.bidmachine.media3.extractor.text.cea.h_2?)
    /**
     * This create takes an x0 and a long; the one taking an index, group and support array belongs
     * to the track-info factory.
     */
    override fun create(info: io.bidmachine.media3.exoplayer.x0?, value: Long): io.bidmachine.media3.exoplayer.w0_2? = io.bidmachine.media3.exoplayer.p0_2.b(target as io.bidmachine.media3.exoplayer.p0_2?, info, value)
    override fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor? = ProgressiveMediaSource.Factory.a(target as ExtractorsFactory?, playerId)
    /**
     * The Format is fixed in target while codecInfo varies per call, so one instance scores many
     * codecs against a single format.
     */
    override fun getScore(codecInfo: Any?): Int = MediaCodecUtil.b(target as Format?, codecInfo as MediaCodecInfo?)
    override fun create(index: Int, group: TrackGroup?, supports: IntArray?): List<*> = DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters?, index, group, supports)
    /**
     * The bid token result travels with a BiddingDataCallback target, while the initialization
     * status below needs the adapter itself as target.
     */
    override fun onBidTokenResult(bidToken: String?, errorType: MolocoAdError.ErrorType?): Unit = MolocoAdapter.b(target as BiddingDataCallback?, bidToken, errorType)
    override fun onMolocoInitializationStatus(status: MolocoInitStatus): Unit = MolocoAdapter.a(target as MolocoAdapter?, status)
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection? = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory?, definition)
    /**
     * Code 14 reads target as a Throwable and the value as a DRM event dispatcher; every other
     * code hands cues with timing to the subtitle extractor in target.
     */
    override fun accept(value: Any?): Unit = when (_code) {
        14 -> io.bidmachine.media3.exoplayer.drm.e.a(target as Throwable?, value as DrmSessionEventListener.EventDispatcher?)
        else -> SubtitleExtractor.a(target as SubtitleExtractor?, value as CuesWithTiming?)
    }

    /**
     * This DeviceInfo is the one in the net.pubnative.lite.sdk package, not the media3 DeviceInfo
     * used by code 7.
     */
    override fun onHyBidAdvertisingIdFinish(advertisingId: String?, limitTracking: Boolean?): Unit = net.pubnative.lite.sdk.DeviceInfo.a(target as net.pubnative.lite.sdk.DeviceInfo?, advertisingId, limitTracking)
    override fun onPaidEvent(adValue: AdValue) {
        // Code 27 treats target as a rewarded ad and any other code as an app-open controller;
        // both run the same convert, store and report steps.
        when (_code) {
            27 -> with(target as AdMobRewardedAd) {
                val ad: AdMobRewardedAd = this
                // valueMicros counts millionths of the currency unit, so 1,250,000 becomes 1.25.
                revenue = adValue.valueMicros / 1E6
                StringFogHolder.instance.decrypt(byteArrayOf(), byteArrayOf()).let {
                    // The value is stored as a Float, so it is cut to float precision, while the
                    // report below still gets the full Double.
                    SPStaticUtils.put(it, revenue.toFloat())
                }
                // Reporting runs after the preference write and passes the ad object with its
                // revenue.
                AdNetworkRouter.reportAdImpression(ad, revenue)
            }

            else -> with(target as AppOpenAdController) {
                val ad: AppOpenAdController = this
                // Same conversion as code 27, written to the controller's own revenue field.
                revenue = adValue.valueMicros / 1E6
                StringFogHolder.instance.decrypt(byteArrayOf(), byteArrayOf()).let {
                    SPStaticUtils.put(it, revenue.toFloat())
                }
                // Passes the controller itself as the ad, in the same way as the rewarded branch.
                AdNetworkRouter.reportAdImpression(ad, revenue)
            }
        }
    }
}
