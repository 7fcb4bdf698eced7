/*
 * Runs one of many unrelated callback actions through a single Function1 type: the integer
 * selector fixed at construction picks the branch, and each branch casts both target and the
 * invoke argument to the types it expects. A selector paired with a target of the wrong type fails
 * with ClassCastException at call time, not at construction. The branches cover URL byte encoding,
 * settings list filtering, HTTP client plugin installation, coroutine job completion and error
 * mapping, bitmap tiling, and filling native and banner ads into screens. Most branches return
 * Unit; selectors 8, 11, 15 and 21 return a computed value instead. The private extensions at the
 * end give the branches getter and static access to screen bindings.
 */
package app.http

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.bridge.MultiSdkManager
import app.bridge.WallpaperFragment
import app.cache.JournalCache
import app.client.AttributesFactory
import app.client.ClientConfig
import app.http.client.HttpClient
import app.config.AdConfig2
import io.ktor.client.engine.HttpClientEngine as HttpEngine
import io.ktor.client.network.sockets.SocketTimeoutException as SocketTimeoutError
import app.http.plugins.ClientPlugin
import app.http.plugins.PluginKeys
import app.http.plugins.RatingCountdownTask
import app.http.plugins.ResponseValidatorBlock
import app.http.plugins.ResponseValidatorConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration as TimeoutConfig
import listener.AdShowListener2
import app.media.MediaFetcher
import app.media.SettingFragment
import app.media.SettingIdFilter
import app.media2.OtMessageStore
import app.onboarding.SecondIntroFragment
import app.pag.AdDisplayCallback
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder2
import io.ktor.client.request.HttpRequestData as RequestData
import app.ui.DialogAction
import ads.util.LogUtil
import ads.util2.AdsHelperUtils
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.MainActivity
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerCollapsibleAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import com.privelor.launcherhsdprosdio.page.scan.CleanerActivity
import com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.moloco.sdk.internal.MolocoLogger
import io.ktor.util.Attributes as ExecutionContext
import replay.ReplayHost
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Shared callback: [selector] picks which action runs against [target].
class CallbackDispatcher(@JvmField val target: Any, @JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * Selectors 0 to 28 have their own branch; any other value, negative ones included, falls to
     * the final else branch, which expects a MyNativeAd and a ProcessActivity target.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Selector 0 percent-encodes every byte it receives, with no pass-through for
                // unreserved characters as UrlByteEncoder has.
                val byte = (p1 as Number).toByte()
                val sb = target as StringBuilder
                sb.append(PercentEncoder.percentEncode(byte))
            }
            1 -> {
                // The remote value Hide_Setting is read with default -1, so an unset value never
                // matches 1 and the list stays untouched.
                if (UserAttribution.isPromoteUser()) {
                    val hideSetting = FBVal.getLong("Hide_Setting", -1)
                    val settingFragment = target as SettingFragment
                    Log.d(settingFragment.logTag, "initView#hideSetting: $hideSetting")
                    if (hideSetting == 1L) {
                        val newItem = settingFragment.items
                        // With Hide_Setting 1, wallpaper entries are always removed; launcher,
                        // lock screen and edge entries also go only when Launcher_Tips is 0, which
                        // is also its default when unset.
                        newItem.removeAll(SettingIdFilter.WALLPAPER)

                        val tips = FBVal.getLong("Launcher_Tips", 0)
                        Log.d(settingFragment.logTag, "initView#Launcher_Tips: $tips")
                        if (FBVal.getLong("Launcher_Tips", 0) == 0L) {
                            newItem.removeAll(SettingIdFilter.LAUNCHER)
                            newItem.removeAll(SettingIdFilter.LOCK_SCREEN)
                            newItem.removeAll(SettingIdFilter.EDGE)
                        }
                        // The filtered list reaches the screen only through the adapter; if the
                        // adapter is still null, nothing is pushed here.
                        settingFragment.adapter?.setItems(newItem)
                    }
                }
            }
            2 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val publisher = target as com.moloco.sdk.internal.publisher.m_2
                publisher.J.a(button)
            }
            3 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val tracker = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2
                tracker.a(button)
            }
            4 -> {
                val headers = p1 as HeaderBuilder
                val manager = target as MultiSdkManager

                // The manager's tokenProvider must be the exact cast type; any other provider type
                // throws before any header is appended.
                AdConfig2.appendHeaders(
                    headers,
                    (manager.tokenProvider as com.moloco.sdk.internal.services.bidtoken.h_2).b,
                    null
                )
            }
            5 -> {
                val repeat = p1 as RatingCountdownTask
                // Selectors 5 and 6 build the same retry setup, with 10 retries and a delay value
                // of 10; they differ only in the retry condition object and in the
                // requestModifier, built from the target with tag 0 or 1.
                repeat.maxRetries = 10
                repeat.retryCondition = com.moloco.sdk.internal.l_2(
                    2,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c.n,
                    true
                )
                repeat.configureRetries(10, true)
                repeat.configureDelay(10)

                val reportErrorWithoutRetry = target as MediaFetcher

                repeat.requestModifier =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2(reportErrorWithoutRetry, 0)
            }
            6 -> {
                val repeat = p1 as RatingCountdownTask
                repeat.maxRetries = 10
                repeat.retryCondition = com.moloco.sdk.internal.l_2(
                    2,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2.n,
                    true
                )
                repeat.configureRetries(10, true)
                repeat.configureDelay(10)

                val manager = target as MultiSdkManager

                repeat.requestModifier =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2(manager, 1)
            }
            7 -> {
                val p1 = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2
                // When adShowListener is null, the error is dropped without any report; otherwise
                // it is first converted by LogUtil.toShowError.
                renderer.adShowListener?.a(LogUtil.toShowError(p1))
            }
            8 -> {
                val list = p1 as List<Nothing>
                // This branch returns the converted list to the caller instead of Unit.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0_2.b(list)
            }
            9 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c
                val trackerLastErrorProvider =
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
                val exception =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d_2(error)
                trackerLastErrorProvider.d(exception)
            }
            10 -> {
                val visible = p1 as Boolean
                // When visible, a is called on P only if x, read as unsigned, is above zero, and
                // that value is passed as an unsigned long. When not visible, the cancel is logged
                // and w is cancelled if it is set.
                if (visible) {
                    val player =
                        (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2).P
                    val player1 = player
                    if (player1.x.toUInt() > 0u) {
                        player.a(player1.x.toUInt().toULong())
                    }
                } else {
                    val player =
                        (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2).P
                    val p2 = player
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    p2.w?.cancel()
                }
            }
            11 -> {
                val context = p1 as Context
                val frameLayout = FrameLayout(context)
                // -1 is MATCH_PARENT for both width and height, so the wrapped view fills the new
                // FrameLayout; the view must not already have a parent, or Android's addView
                // throws.
                val layoutParams = ViewGroup.LayoutParams(-1, -1)
                frameLayout.addView(target as View, layoutParams)
                return frameLayout
            }
            12 -> {
                val drawScope = p1 as DrawScope
                val imageBitmap = target as ImageBitmap
                val width = imageBitmap.width.toFloat()
                val height = imageBitmap.height.toFloat()
                val width2 = drawScope.size.width
                val height2 = drawScope.size.height

                // Tiles the bitmap from the top-left corner in steps of its own size. For example,
                // a 100x50 bitmap on a 250x120 area draws at x 0, 100, 200 and y 0, 50, 100, which
                // is 9 draws, and the last row and column reach past the area.
                var x = 0f
                while (x < width2) {
                    var y = 0f
                    while (y < height2) {
                        val offset = Offset(x, y)
                        drawScope.drawImage(imageBitmap, offset)
                        y += height
                    }
                    x += width
                }
            }
            13 -> {
                val myNativeAd = p1 as MyNativeAd
                myNativeAd.setOnShowListener(AdsHelperUtils(28))
                // binding!! throws if the fragment's view binding is already cleared when the ad
                // arrives.
                myNativeAd.fillAd((target as SecondIntroFragment).binding!!.adBanner)
            }
            14 -> {
                val bannerCollapsibleAd = p1 as BannerCollapsibleAd
                val wallpaperFragment = target as WallpaperFragment
                // The banner is placed only while the fragment is added; clearing the frame first
                // leaves one banner even when the ad loads again.
                if (wallpaperFragment.isAdded) {
                    WallpaperFragment.requireBinding(wallpaperFragment).frame.removeAllViews()
                    WallpaperFragment.requireBinding(wallpaperFragment).frame.addView(bannerCollapsibleAd.mAdView)
                    MyAnalyticsHelper.logEvent("Banner_Show")
                }
            }
            15 -> {
                val origins = p1 as ArrayList<Nothing>
                val buffer = (target as ReplayHost).views
                // The incoming items are appended to the host's own views list, and that same list
                // is returned.
                buffer.addAll(origins)
                return buffer
            }
            16 -> {
                // A null throwable does nothing; a non-null one resumes b with a failure result.
                val th = p1 as Throwable?
                if (th != null) {
                    val block = (target as io.ktor.utils.io.jvm.javaio.c).b
                    val result = th
                    block.resumeWith(Result.failure(result))
                }
            }
            17 -> {
                val context = p1 as HttpClient
                // The registry of installed plugins is created on first use. The plugin's
                // configuration block must already be registered under its key, or !! throws. The
                // plugin is registered only after install returns, so a failed install leaves no
                // entry.
                val requiredPlugin = context.attributes.computeIfAbsent(
                    PluginKeys.INSTALLED_PLUGINS,
                    AttributesFactory.INSTANCE
                ) as ExecutionContext
                val responsePipeline = context.config
                val responsePipeline1 = responsePipeline
                val contextActions = responsePipeline1.pluginConfigurations[(target as ClientPlugin).key]!!
                val intercepted = (target as ClientPlugin).prepare(contextActions as Function1<Any?, Unit>)
                (target as ClientPlugin).install(intercepted, context)

                val completeResponse = requiredPlugin
                val interceptionPipeline = intercepted
                completeResponse.put((target as ClientPlugin).key, interceptionPipeline)
            }
            18 -> {
                (target as HttpEngine).close()
            }
            19 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    val job = target as Job
                    // Only the cause's message is carried into the CancellationException; the
                    // cause itself is not attached as its cause.
                    val cancellationException = CancellationException(cause.message)
                    job.cancel(cancellationException)
                }
            }
            20 -> {
                val p1 = p1 as MyNativeAd
                val instance = target as InformationActivity
                p1.setOnShowListener(OtMessageStore(instance, 9))
                p1.fillAd(instance.binding!!.adBanner)
            }
            21 -> {
                val t = p1 as Throwable?
                val originCause =  if (t == null) {
                    null
                } else {
                    var previous: Throwable = t
                    var cause = t.cause

                    while (cause != null) {
                        previous = cause
                        cause = cause.cause
                    }

                    previous
                }

                if (originCause is SocketTimeoutException) {
                    val request = target as RequestData
                    // The timeout comes from the request's HttpTimeout capability, with "unknown"
                    // when none was set; this gives a message such as "Socket timeout has expired
                    // [url=..., socket_timeout=5000] ms".
                    val socketTimeout = (request.getCapabilityOrNull(HttpTimeout) as TimeoutConfig?)?.socketTimeoutMillis ?: "unknown"
                    val message = "Socket timeout has expired [url=${request.url}, socket_timeout=$socketTimeout] ms"
                    val cause2 = t
                    val timeoutException = SocketTimeoutError(message, cause2)
                    return timeoutException
                }
                // Any other throwable, and null, is returned as received; the wrapped timeout
                // error keeps the original t as its cause.
                return t
            }
            22 -> {
                (target as JournalCache).hasJournalErrors = true
            }
            23 -> {
                val t = p1 as ResponseValidatorConfig
                // Copies the client's expectSuccess into the validator config and adds one more
                // validator block; earlier validators are kept.
                t.expectSuccess = (target as ClientConfig).expectSuccess
                t.responseValidators.add(ResponseValidatorBlock(2, null))
            }
            24 -> {
                val p1 = p1 as Throwable?
                val job = (target as RequestBuilder2).executionContext as CompletableJob
                if(p1 != null) {
                    job.completeExceptionally(p1)
                } else {
                    job.complete()
                }
            }
            25 -> {
                val p1 = p1 as MyNativeAd
                p1.setOnShowListener(AdShowListener2(26))
                val myNativeAd = p1
                myNativeAd.fillAd((target as DetailsActivity).getBinding().adBanner)
            }
            26 -> {
                val bannerCollapsibleAd = p1 as BannerCollapsibleAd
                val mainActivity = target as MainActivity
                // Unlike the fragment branch, this one has no attached check and always replaces
                // the frame's content before logging Banner_Show.
                mainActivity.getMainBinding().frame.removeAllViews()
                mainActivity.getMainBinding().frame.addView(bannerCollapsibleAd.mAdView)
                MyAnalyticsHelper.logEvent("Banner_Show")
            }
            27 -> {
                val result = p1 as MyNativeAd
                result.setOnShowListener(AdShowListener2(29))
                result.fillAd((target as CleanerActivity).binding!!.adBanner)
            }
            28 -> {
                val p1 = p1 as DialogAction
                // Only the LEFT action logs Clean_Process_Exit_Click and closes the screen; other
                // actions are ignored.
                if (p1 == DialogAction.LEFT) {
                    MyAnalyticsHelper.logEvent("Clean_Process_Exit_Click")
                    (target as ManageProcessActivity).finish()
                }
            }
            else -> {
                val it = p1 as MyNativeAd
                it.setOnShowListener(AdDisplayCallback())
                it.fillAd((target as ProcessActivity).binding!!.adBanner)
            }
        }

        return Unit
    }
}

// The cases above read these views through the getter and static forms.
private fun DetailsActivity.getBinding() = binding
private fun MainActivity.getMainBinding() = mainBinding
/**
 * The binding is read from the fragment passed in; the companion receiver only gives the call its
 * static form.
 */
private fun WallpaperFragment.Companion.requireBinding(fragment: WallpaperFragment) = fragment.requireBinding
