/*
 * Implements many unrelated callback interfaces in one class, and each override casts the shared
 * delegate to the type that callback needs. The constructors set delegate and kind together: with
 * no arguments both are null and 0, a Context gets kind 3, and a RemoteConfig gets a new mutable
 * copy of its params with kind 1. Only onClose() reads kind. Calling an override whose delegate is
 * of another type makes its cast throw.
 */
package com.smaato.sdk.core.remoteconfig.global

import a1.ListenerRemovalPredicate
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel
import android.graphics.PointF
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import imageloader.RemoteConfig
import coil.memory.MemoryCache
import com.app.pelbevan.MainActivity
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.scan.CleanerActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import com.blankj.utilcode.util.SPUtils
import com.kwai.network.sdk.KwaiAdSDK
import com.kwai.network.sdk.api.KwaiInitCallback
import com.kwai.network.sdk.api.SdkConfig
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import config.AppConfig
import app.pelbevan.databinding.MainBinding as ActivityScanJunkBinding
import app.ads.BannerAdCache
import app.ads.LifecycleDestroyedFilter
import adlistener.AdLoadListener2
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation as DataFetcher
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation as ListDataFetcher
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation as MapDataFetcher
import ads.util.BitmapUtils
import app.util2.AppUtils2
import com.airbnb.lottie.model.animatable.AnimatableValue as DataFetcherSource
import adshow.CloseListener
import home.HomeDesktopFragment
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import com.airbnb.lottie.value.Keyframe as ResourceLoader
import u.CacheEditor
import u.CachedSnapshot
import java.nio.channels.FileChannel
import z.BitmapCache
import z.CachedImage
import z.WeakBitmapCache
import app.listener.ItemClickListener

/**
 * Shared callback implementation: [delegate] holds the object each callback works on,
 * [kind] selects the behaviour of [onClose].
 */
class e(
    var delegate: Any?,
    val kind: Int
) : KwaiInitCallback,
    AdLoadListener2,
    DataFetcherSource<PointF, PointF>,
    org.chromium.net.c,
    CloseListener,
    Callback,
    AdShowListener,
    ItemClickListener,
    BitmapCache {

    /**
     * Leaves delegate null, so any override that casts delegate to a non-null type throws if it is
     * called on this instance.
     */
    constructor() : this(null, 0)

    constructor(context: Context) : this(context, 3)

    /**
     * toMutableMap builds a new map, so later edits to the delegate do not change config.params.
     */
    constructor(config: RemoteConfig) : this(config.params.toMutableMap(), 1)

    // Read as `u` by RenderSession.
    val u: Any? get() = delegate

    /**
     * Does nothing on false. On true, delegate must be the Application passed to pollLoadedBanner.
     */
    override fun onResult(flowProducer: Boolean) {
        if (flowProducer) {
            val app = delegate as Application
            // Pruning and matching run under the BannerAdCache lock, so code that locks the same
            // object cannot change the queue between the two steps.
            synchronized(BannerAdCache) {
                val queue = BannerAdCache.queue
                // Filters the queue with the predicate before any banner is handed out, so removed
                // entries never receive one.
                queue.removeIf(ListenerRemovalPredicate(LifecycleDestroyedFilter, 3))
                val iterator = queue.iterator()

                while (iterator.hasNext()) {
                    // Each queued entry splits into a function that receives the banner and the
                    // lifecycle used to poll for it.
                    val (fetcher, lifecycle) = iterator.next()

                    val bannerAd = BannerAdCache.pollLoadedBanner(app, lifecycle)
                    if (bannerAd != null) {
                        // For example, with three waiting entries and two banners to poll, the
                        // first two are served and removed, and the third stays queued for a later
                        // call.
                        fetcher(bannerAd)
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Always returns null, so every lookup misses. trimMemory below does nothing either.
     */
    override fun get(key: MemoryCache.Key): CachedImage? {
        return null
    }

    override fun trimMemory(level: Int) {}

    /**
     * Ignores both arguments and always opens ScanJunkActivity from the CleanerActivity delegate.
     */
    override fun onClose(closed: Boolean, base: AdBase?) {
        val activity = delegate as CleanerActivity
        activity.startActivity(Intent(activity, ScanJunkActivity::class.java))
    }

    override fun put2(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        // Computes the bitmap's byte count here and hands it to the weak cache with the entry.
        val size = BitmapUtils.byteCount(bitmap)
        (delegate as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    override fun onItemClick(adapter: ScanResultAdapter, view: View, position: Int) {
        val item = adapter.items[position] as GarbageModel
        // Toggles between 0 and 1. Any value other than 0 becomes 0.
        item.selectState = if (item.selectState == 0) 1 else 0

        // Rebinds only the clicked row, so the new state shows without refreshing the whole list.
        adapter.notifyItemChanged(position)

        val activity = delegate as ScanJunkActivity

        // 判断当前是否有未选择项
        val cell = activity.residualItems.any { it.selectState == 0 }

        val binding = activity.binding!! as ActivityScanJunkBinding
        // For example, residual states [1, 0, 1] give the outline icon and isFirstLaunch false.
        // States [1, 1] give the filled icon and true. An empty list also gives true.
        if (cell) {
            binding.sectionA.icon3.setImageResource(R.drawable.ic_check_circle_outline)
            activity.isFirstLaunch = false
            // Called after the flag changes in both branches, so the totals are recomputed with
            // the new value.
            activity.refreshTotals()
        } else {
            binding.sectionA.icon3.setImageResource(R.drawable.ic_check_circle)
            activity.isFirstLaunch = true
            activity.refreshTotals()
        }

    }

    override fun createAnimation(): DataFetcher<PointF, PointF> {
        val configs = delegate as List<ResourceLoader<PointF>>

        // Checks only the first keyframe. An empty list throws IndexOutOfBoundsException here.
        return if (configs[0].isStatic()) {
            ListDataFetcher(configs)
        } else {
            MapDataFetcher(configs)
        }
    }

    override fun getKeyframes(): List<ResourceLoader<PointF>> = delegate as List<ResourceLoader<PointF>>

    /**
     * Reads the whole asset as UTF-8. use closes the reader even when reading throws.
     */
    fun readAssetText(fileName: String): String = (delegate as Context).assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

    fun fetchEntry(): CachedSnapshot? {
        val editor = delegate as CacheEditor
        val cache = editor.cache
        // complete(true) and the lookup share one lock on the cache, so code synchronized on it
        // sees either both or neither.
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get(editor.entry.key)
        }
        return if (snapshot != null) CachedSnapshot(snapshot) else null
    }

    override fun getChannel(): FileChannel {
        val descriptor = delegate as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file. It is closed before the throw
        // so it does not stay open.
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // The stream owns the descriptor, and closing the channel's stream closes the descriptor
        // as well.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    override fun isStatic(): Boolean {
        val list = delegate as List<*>
        // True only for exactly one keyframe that is itself static. Zero keyframes, or two or
        // more, give false.
        return list.size == 1 && (list[0] as ResourceLoader<*>).isStatic()
    }

    /**
     * Only logs the failure. Nothing is retried.
     */
    override fun onFailure(call: Call, exception: Exception) {
        val reporter = (delegate as ErrorReporter)
        reporter.logger.error((LogDomain.UNIFIED_BIDDING), "Error report request failed: %s", exception)
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.responseCode()
        val callback = (delegate as ErrorReporter)
        // Any 2xx code counts as accepted. For example, 204 logs at debug level, while 302 or 500
        // logs an error with the code.
        if (code >= 200 && code < 300) {
            callback.logger.debug((LogDomain.UNIFIED_BIDDING), "Error report request has been accepted by server")
        } else {
            callback.logger.error((LogDomain.UNIFIED_BIDDING), "Error report request has not been accepted, response code: %d", code)
        }
    }

    /**
     * Passes the code and message through to the configured callback unchanged.
     */
    override fun onFail(code: Int, message: String?) {
        (delegate as SdkConfig).ksInitCallback.onFail(code, message)
    }

    override fun onSuccess() {
        // Sets the init flag before forwarding, so the callback already sees the SDK marked as
        // initialized.
        KwaiAdSDK.sHasInit.set(true)
        (delegate as SdkConfig).ksInitCallback.onSuccess()
    }

    override fun onClose() {
        when (kind) {
            // kind 9 expects a HomeDesktopFragment delegate. If the fragment has no context,
            // nothing starts and both flags keep their values.
            9 -> {
                val context: Context? = (delegate as HomeDesktopFragment).context
                if (context != null) {
                    val initialCommandParts = Intent("android.intent.action.VIEW")
                    initialCommandParts.data = Uri.parse("https://www.google.com")
                    context.startActivity(initialCommandParts)
                    AppConfig.enabled = false
                    AppUtils2.cleanerStarted = true
                }
            }
            else -> {
                // Every other kind, including 0, 1 and 3, casts the delegate to LauncherActivity.
                val context: Context = delegate as LauncherActivity
                MyAnalyticsHelper.logEvent("WallPaper_Page_Show")
                context.startActivity(Intent(context, MainActivity::class.java))
                AppUtils2.cleanerStarted = true
                SPUtils.getInstance().put("IS_SHOW_WALLPAPER_TIP", false)
            }
        }
    }

    override fun onDisplayed(adBase: AdBase) {
        // An H5AD source records 1 and any other source records 0, both under the empty key,
        // before the event is logged.
        val isBackWard = adBase.platformName == AdSource.H5AD
        val param = kotlin.sequences.a_2.f("Cleaner", "type", "Entrance", "Cleaner")
        if (isBackWard) {
            param.put("", 1)
        } else {
            param.put("", 0)
        }
        MyAnalyticsHelper.logEvent("IV_Show", param)
    }
}
