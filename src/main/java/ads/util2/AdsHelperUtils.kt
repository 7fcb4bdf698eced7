/*
 * Collects ad-network glue and standalone helpers behind one class whose `variant` number picks
 * what its listener callbacks do. `loadAdsForVariant` sends the app to one network's splash,
 * interstitial and rewarded loaders; `sort` only acts for variant 5; `onPaidEvent` reports the
 * app-open ad's revenue. The companion holds stateless helpers: wrapping a WebView, prefixing
 * HTML, tearing down the MRAID registry, decoding Base64 and hex into `ByteString`, reading path
 * names and finding a native library inside the installed APKs. Shared state lives in outside
 * registries (`BannerRegistry`, `MraidRegistry`, `AdmobAppOpenAdManager.appOpenAd`) that these
 * methods read and then clear.
 */
package ads.util2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import app.ads.ActivityAliveFilter
import app.ads.BannerAdCache
import banners.BannerCollapsibleCache as BannerRegistry
import callbacks.AdInitCallback
import app.ads2.AdNetworkRouter
import okio.Buffer
import app.bytes.ByteString
import app.bytes.ByteStringChecks
import app.bytes.FilePath
import app.callback.ViewCallback
import app.clock.HexDigits
import app.clock.PathSupport
import com.badlogic.gdx.utils.Array as ObjectList
import com.badlogic.gdx.graphics.Camera as Camera2
import com.badlogic.gdx.graphics.g2d.TextureRegion as ScreenViewport
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.g3d.utils.DefaultRenderableSorter
import com.badlogic.gdx.assets.AssetDescriptor
import app.init.StringFogHolder
import app.listener.ViewListener
import app.policy.BannerPolicy
import app.predicate.ListenerRemovalPredicate
import app.zip.ZipLibraryEntry
import ads3.AppOpenAdController
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdmobAppOpenAdManager
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.adsheader.native_.NativeAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCloseHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidRegistry
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastKey
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastTracking
import com.smaato.sdk.core.remoteconfig.publisher.MultiRoleHelper
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.zip.ZipFile

/**
 * `variant` selects the branch in `loadAdsForVariant` and gates `sort`; any value not matched
 * there falls to the final branch.
 */
class AdsHelperUtils(val variant: Int) : ViewListener, ViewCallback, OnPaidEventListener,
    AdShowListener, AdInitCallback {

    /**
     * Points are read as (x, y) pairs, so an odd-length array throws on the last `points[i + 1]`.
     * Example: u=0, v=0, u2=1, v2=1, region 100x50 and point (25, 10) map to (0.25, 0.8), because
     * y becomes 1 - 10/50.
     */
    constructor(viewport: ScreenViewport, points: FloatArray) : this(0) {
        // 将点映射到视口坐标（y 轴翻转），结果未被保存
        val mapped = FloatArray(points.size)
        val left = viewport.u
        val top = viewport.v
        val spanX = viewport.u2 - left
        val spanY = viewport.v2 - top
        val width = viewport.regionWidth
        val height = viewport.regionHeight
        var i = 0
        while (i < points.size) {
            mapped[i] = points[i] / width * spanX + left
            mapped[i + 1] = (1.0f - points[i + 1] / height) * spanY + top
            i += 2
        }
    }

    /**
     * Only one network's loaders run per call; the ADMOB branch also handles banners and native
     * ads, which no other branch touches.
     */
    override fun loadAdsForVariant() {
        when (variant) {
            9 -> { // ADMOB
                SplashAdHelper.loadAdmobAd(AdsHelper.app, null)
                InterstitialAdHelper.loadAdmob(AdsHelper.app, null)
                RewardedAdHelper.loadAdmobAd(AdsHelper.app, null)
                val application = AdsHelper.app
                val stringFog = StringFogHolder.stringFog
                // 预加载横幅广告
                if (AdsHelper.adsConfig != null && BannerPolicy.isBannerEnabled()) {
                    LogUtils.dTag(
                        stringFog.decrypt(byteArrayOf(), byteArrayOf()),
                        stringFog.decrypt(byteArrayOf(), byteArrayOf())
                    )
                    BannerAdCache.preloadBanners(application)
                }
                // 将横幅广告交给 Activity 仍存活的等待回调
                if (AdsHelper.adsConfig != null && BannerPolicy.isBannerEnabled()) {
                    LogUtils.dTag(
                        stringFog.decrypt(byteArrayOf(), byteArrayOf()),
                        stringFog.decrypt(byteArrayOf(), byteArrayOf())
                    )
                    val pending = BannerRegistry.collapsibleAds
                    // Entries matched by the predicate are removed before delivery, so the loop
                    // below only sees what is left.
                    pending.removeIf(ListenerRemovalPredicate(ActivityAliveFilter, 4))
                    for (pair in pending) {
                        val activity = pair.first.get()
                        if (activity != null) {
                            // The activity comes from a weak reference, so a collected activity is
                            // skipped; a callback gets an ad only if one is loaded for its
                            // activity.
                            val ad = BannerRegistry.pollLoadedCollapsible(activity)
                            if (ad != null) {
                                pair.second.invoke(ad)
                            }
                        }
                    }
                    // Every pending callback is dropped here, served or not, so a caller that got
                    // no ad must register again.
                    pending.clear()
                }

                // Native ads load last and only for variant 9.
                NativeAdHelper.loadAds(AdsHelper.app)
            }
            14 -> { // mtg
                SplashAdHelper.loadMtgAd(AdsHelper.app, null)
                InterstitialAdHelper.loadMtgAd(AdsHelper.app, null)
                RewardedAdHelper.loadMtgAd(AdsHelper.app, null)
            }
            13 -> { // max
                SplashAdHelper.loadMaxAd(AdsHelper.app, null)
                InterstitialAdHelper.loadMaxAd(AdsHelper.app, null)
                RewardedAdHelper.loadMaxAd(AdsHelper.app, null)
            }
            12 -> { // LevelPlay
                InterstitialAdHelper.loadLevelPlayAd(AdsHelper.app, null)
                RewardedAdHelper.loadLevelPlayAd(AdsHelper.app, null)
            }
            11 -> { // H5
                // The H5 loaders take an activity, not the application, so the last entry of the
                // activity list is used; with no activities nothing loads.
                val topLifeActivity = ActivityUtils.getActivityList().lastOrNull()
                topLifeActivity?.let {
                    InterstitialAdHelper.loadH5Ad(it, null)
                    RewardedAdHelper.loadH5Ad(it, null)
                }
            }
            10 -> { // BIGO
                SplashAdHelper.loadBigoAd(AdsHelper.app, null)
                InterstitialAdHelper.loadBigoAd(AdsHelper.app, null)
                RewardedAdHelper.loadBigoAd(AdsHelper.app, null)
            }

            else -> { // TOPON
                // This branch covers every unlisted variant, including 0, which `log_admob` and
                // the secondary constructor use.
                SplashAdHelper.loadTopOnAd(AdsHelper.app, null)
                InterstitialAdHelper.loadTopOnAd(AdsHelper.app, null)
                RewardedAdHelper.loadTopOnAd(AdsHelper.app, null)
            }
        }
    }

    override fun onClose(closeFromBackPressed: Boolean, adBase: AdBase?) {

    }

    /**
     * The same analytics event and entrance value are logged whichever ad is displayed.
     */
    override fun onDisplayed(adBase: AdBase) {
        val params: MutableMap<String, String> = ArrayMap()
        params["Entrance"] = "Introduce"
        MyAnalyticsHelper.logEvent("Native_Show", params)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * For any variant other than 5 the renderables keep their existing order.
     */
    override fun sort(adLifecycleEvent: Camera2, fpsTrackerCallback: ObjectList<Renderable>) {
        if (variant == 5) defaultSorter.sort(adLifecycleEvent, fpsTrackerCallback)
    }

    // Variant 4: the scenes' asset-load error listener
    override fun error(asset: AssetDescriptor<*>, throwable: Throwable) {
        // The exception is logged and not rethrown, so loading continues after a bad asset.
        LogUtils.e("AssetManager", "Couldn't load asset: " + asset, throwable)
    }

    override fun shutdown() {

    }

    /**
     * Revenue arrives in micros, so 2_500 micros becomes 0.0025. The network and placement names
     * come from the cached app-open ad's loaded adapter; if either is null, empty strings are
     * reported.
     */
    override fun onPaidEvent(value: AdValue) {
        val adRevenue = value.valueMicros / 1_000_000.0
        val adRequest: AdBase = AppOpenAdController(AdmobAppOpenAdManager.adUnitId)
        adRequest.revenue = adRevenue
        val adapterInfo = AdmobAppOpenAdManager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo
        adRequest.adNetwork = adapterInfo?.adSourceName.orEmpty()
        adRequest.adRevenuePlacement = adapterInfo?.adSourceInstanceName.orEmpty()
        AdNetworkRouter.reportAdImpression(adRequest, adRevenue)
        // Clearing the cached ad after reporting means a later paid event reports empty network
        // names until a new ad is stored.
        AdmobAppOpenAdManager.appOpenAd = null
    }

    companion object {
        @JvmField
        val log_admob = AdsHelperUtils(0)

        /**
         * One sorter is shared by all instances and used only on the variant-5 path.
         */
        private val defaultSorter = DefaultRenderableSorter()


        /**
         * 将 WebView 包装到 FrameLayout 中
         * @param context 应用上下文
         * @param webView 要包装的 WebView
         * @return 包装后的 FrameLayout，包含 WebView
         */
        @JvmStatic
        fun wrapWebViewInLayout(context: Context, webView: WebView): android.widget.FrameLayout {
            // 从父视图中移除（如果已添加）
            (webView.parent as? android.view.ViewGroup)?.removeView(webView)

            // 配置 WebView 属性
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.visibility = View.VISIBLE

            // 创建容器 FrameLayout，填满父视图（使用 MATCH_PARENT 模式）
            val frameLayout = android.widget.FrameLayout(context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // `addView` throws if the view still has a parent, which is why the WebView is
            // detached from any old parent first.
            frameLayout.addView(webView, layoutParams)

            return frameLayout
        }

        /**
         * 为 HTML 内容添加 Viewport meta 标签，优化填满容器的行为
         * @param htmlContent 原始 HTML 内容
         * @return 带 Viewport 的 HTML 内容
         */
        @JvmStatic
        fun withViewportMeta(htmlContent: String): String {
            val viewportMeta =
                "\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n        <style> body { margin:0; padding:0; overflow:hidden; } </style>\n        "
            // The meta and style block is put in front of the content by plain concatenation, not
            // inserted into any `<head>`; `"<p>x</p>"` comes back as the block followed by
            // `"<p>x</p>"`.
            return viewportMeta + htmlContent
        }

        /**
         * A null list counts as empty; the result is always a new list holding `first`'s items,
         * then `second`'s, with duplicates kept.
         */
        @JvmStatic
        fun mergeLists(first: List<*>?, second: List<*>?): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            if (first != null) {
                result.addAll(first)
            }
            if (second != null) {
                result.addAll(second)
            }
            return result
        }

        @JvmStatic
        fun trackingValues(map: LinkedHashMap<VastKey?, List<VastTracking>>, key: VastKey?): List<*> {
            val trackings = map[key]
            return trackings?.map { it.value } ?: emptyList<Any?>()
        }

        /**
         * Returns false without touching the registry when it holds a different ad. Otherwise it
         * clears the ad, detaches its view, drops content, listener and callback, finishes the
         * host activity and clears that reference, then returns true. This also happens when the
         * registry was already empty.
         */
        @JvmStatic
        fun closeMraidAd(ad: MraidCloseHandler?): Boolean {
            val current = MraidRegistry.currentAd.get()
            if (current != null && current != ad) {
                return false
            }
            MraidRegistry.currentAd = WeakReference(null)
            // A stored ad must be an `MraidView`; any other type throws `ClassCastException` here.
            val view = if (current != null) (current as MraidView).view else null
            (view?.parent as? ViewGroup)?.removeView(view)
            MraidRegistry.content = null
            MraidRegistry.listener = null
            MraidRegistry.callback = null
            val activity = MraidRegistry.activityRef.get()
            activity?.finish()
            MraidRegistry.activityRef = WeakReference(null)
            return true
        }

        @JvmStatic
        fun hasFileName(path: FilePath): Boolean {
            var bytes = path.bytes
            // The name is whatever follows the last slash. Backslashes are searched only when
            // there is no slash, so `a\b/c` yields `c`.
            var index = bytes.lastIndexOf(PathSupport.SLASH)
            if (index == -1) {
                index = bytes.lastIndexOf(PathSupport.BACKSLASH)
            }
            if (index != -1) {
                bytes = bytes.substring(index + 1)
            } else if (path.volumeLetter() != null && bytes.size == 2) {
                bytes = ByteString.EMPTY
            }
            // The result is false for an empty or whitespace-only name: `dir/` gives false and
            // `dir/a.txt` gives true.
            return !bytes.utf8().isBlank()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // 忽略
                }
            }
        }

        // 标准与 URL 安全字母表均可解码；非法字符或长度返回 null
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            // Trailing padding and whitespace are trimmed first, so `TQ==` is decoded as `TQ`.
            var limit = text.length
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // This is an upper bound on the output size; whitespace inside the text counts toward
            // `limit`, so the array can be too long and is trimmed at the end. The `Long` math
            // keeps `limit * 6` from overflowing.
            val outLength = (limit * 6L / 8L).toInt()
            var out = ByteArray(outLength)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = text[pos]
                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character adds 6 bits. After 4 characters the low 24 bits hold three whole
                // bytes, and higher bits that shift out of the Int are never read.
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // One leftover character gives only 6 bits, too few for a byte, so the input is
            // rejected. Two characters give 12 bits and one byte: `TQ` gives word 19*64+16=1232,
            // whose top 8 of 12 bits are 77 (`M`). Three characters give 18 bits and two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount++] = ((word shl 12) shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // The output is cut to the bytes actually written when whitespace or padding made the
            // estimate too large.
            if (outCount != outLength) {
                out = out.copyOf(outCount)
            }
            return ByteString(out)
        }

        @JvmStatic
        fun decodeHex(text: String): ByteString {
            // Odd lengths throw `IllegalArgumentException`; each pair becomes one byte with the
            // first digit as the high nibble, so `1f` gives 31.
            require(text.length % 2 == 0) { "Unexpected hex string: $text" }
            val result = ByteArray(text.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeHexDigit(text[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(text[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            // Multi-byte characters make the result longer than the string: `é` encodes to two
            // bytes.
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            byteString.cachedUtf8 = text
            return byteString
        }

        // 在基础 APK 及拆分 APK 中查找 lib/<abi>/<name>
        @JvmStatic
        fun findLibraryInApk(
            context: Context,
            abis: Array<String>,
            libraryName: String,
            logger: MultiRoleHelper
        ): ZipLibraryEntry? {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            val apkPaths: Array<String?>
            // The base APK is searched first, then each split in `splitSourceDirs` order.
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                apkPaths = arrayOfNulls(splitSourceDirs.size + 1)
                apkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
            } else {
                apkPaths = arrayOf(applicationInfo.sourceDir)
            }
            var zipFile: ZipFile? = null
            for (apkPath in apkPaths) {
                var attempt = 0
                // Opening is tried up to five times per APK; `IOException`s are swallowed between
                // attempts.
                while (attempt < 5) {
                    attempt++
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        // 重试
                    }
                }
                if (zipFile != null) {
                    for (round in 0 until 5) {
                        // ABIs are tried in the given order, so the first ABI whose entry exists
                        // wins. The returned entry keeps its `ZipFile` open, and the caller owns
                        // closing it.
                        for (abi in abis) {
                            val separator = File.separatorChar
                            val entryPath = "lib$separator$abi$separator$libraryName"
                            logger.log("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                val result = ZipLibraryEntry()
                                result.zipFile = zipFile
                                result.zipEntry = entry
                                return result
                            }
                        }
                    }
                    // The archive is closed only when it had no matching entry.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                        // 忽略
                    }
                }
            }
            // Reached when no searched APK holds the library under any of the given ABIs.
            return null
        }

        @JvmStatic
        fun toPath(text: String, normalize: Boolean): FilePath {
            // The text is written to an okio `Buffer` as UTF-8 before parsing; `normalize` is
            // passed through unchanged.
            val buffer = Buffer()
            buffer.writeUtf8(text)
            return PathSupport.toPath(buffer, normalize)
        }

        @JvmStatic
        fun toPath(file: File): FilePath {
            // The `File` overload never normalizes.
            return toPath(file.toString(), false)
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val length = bytes.size
            ByteStringChecks.checkOffsetAndCount(bytes.size, 0, length)
            // The input is copied, so later writes to `bytes` do not change the returned value.
            return ByteString(bytes.copyOfRange(0, length))
        }
    }
}
