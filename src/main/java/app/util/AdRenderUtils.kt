/*
 * Gathers helpers for ad rendering: building a VAST part sequencer from an ad, creating loggers,
 * making coroutine stack frames, blending ARGB colors in linear light and formatting byte sizes.
 * createRenderer wires every renderer to the same context, event builder service and link handler,
 * then hands the resulting list and a media downloader to one sequencer. The shared appContext is
 * a lateinit field that AppUtils2.initAppContext fills in, so it must be set before anything reads
 * it.
 */
package app.util

import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.icu.text.NumberFormat
import android.util.Log
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionAdWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearAdWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.NonLinearAdWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartSequencer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2 as CustomUserEventBuilderService
import app.media.ChunkedMediaDownloader
import logging.Logger2
import logging.LoggerFactory
import unnamed.InterpolationUtils
import app.util2.ByteSize
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow

object AdRenderUtils {

    /**
     * Volatile, so a write made by initAppContext on one thread is seen by reads on other threads.
     * Reading it before the first write throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var appContext: Context

    fun createRenderer(
        ad: VastAd,
        externalLinkHandler: ExternalLinkHandler,
        appContext: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        configUseAutoTiming: Boolean,
        configUseSdkTimer: Boolean?,
        configDisplayTimerThresholdInMillis: Int,
        configCloseButtonColor: Int,
        configScalable: Int,
        configDecVideoShowAmplitudeMeter: Boolean,
        isOfflineMode: Boolean
    ): VastAdPartSequencer {
        val renderData = ad.renderData
        // The linear renderer is always built. The companion and non-linear parts exist only when
        // the ad carries companionAds or an externalResource.
        val linearRenderer = LinearRenderer(
            renderData,
                configUseAutoTiming,
                configUseSdkTimer,
                configDisplayTimerThresholdInMillis,
            configDecVideoShowAmplitudeMeter,
            isOfflineMode,
            appContext,
            customUserEventBuilderService,
            externalLinkHandler,
        )
        val linearAdRender = LinearAdWrapper(linearRenderer)
        val companionAdRenderer: CompanionAdWrapper? = ad.companionAds?.let {
            CompanionAdWrapper(
                CompanionAdRenderer(
                    companionAds = it,
                    configCloseButtonColor = configCloseButtonColor.coerceAtLeast(0).toUInt(),
                    appContext = appContext,
                    customUserEventBuilderService = customUserEventBuilderService,
                    externalLinkHandler = externalLinkHandler,
                        configUseAutoTiming = configUseAutoTiming,
                )
            )
        }
        val nonLinearAdRenderer: NonLinearAdWrapper? = ad.externalResource?.let {
            NonLinearAdWrapper(
                VastDecController(
                    dec = it,
                        renderConfig = renderData.config,
                        slot = configScalable.coerceAtLeast(0),
                    context = appContext,
                    customUserEventBuilderService = customUserEventBuilderService,
                    externalLinkHandler = externalLinkHandler,
                )
            )
        }

        // The order of this list is linear first, then companion, then non-linear. Null parts are
        // dropped, so the list holds one to three wrappers.
        val adRenderWrapperList = listOfNotNull(
            linearAdRender,
            companionAdRenderer,
            nonLinearAdRenderer,
        )

        // The downloader gets the ad's primary and kind items together with the render data's
        // source items, so media for all parts comes from one place.
        val mediaDownloader = ChunkedMediaDownloader(
            ad.primaryItems,
            renderData.sources.items,
            ad.kindItems
        )

        return VastAdPartSequencer(
            adRenderWrapperList = adRenderWrapperList,
            mediaDownloader = mediaDownloader,
        )
    }

    fun createLogger(name: String): Logger2 {
        return LoggerFactory.getLogger(name)
    }

    /**
     * Builds a synthetic frame whose class is "_COROUTINE.<name>" and whose method is "_". It
     * borrows the file and line of the exception's top frame, so the stack trace must not be
     * empty.
     */
    fun createCoroutineStackTrace(exception: Exception, name: String) : StackTraceElement{
        val stackTrace = exception.stackTrace
        val element = stackTrace[0]
        return StackTraceElement("_COROUTINE.${name}",
            "_",
            element.fileName,
            element.lineNumber)
    }

    /**
     * Each channel is unpacked to the range 0..1, and the RGB channels are moved into linear light
     * before being passed to InterpolationUtils.lerp with the ratio. The results are converted
     * back to sRGB and repacked as ARGB. Alpha is interpolated without gamma conversion.
     */
    fun blendColors(ratio: Float, color1: Int, color2: Int): Int {
        // Short cuts: equal colors, or a ratio outside the open range (0, 1), return an input
        // unchanged. For example, a ratio of -0.2 yields color1 and 1.5 yields color2.
        if (color1 == color2) return color1
        if (ratio <= 0f) return color1
        if (ratio >= 1f) return color2

        val a1 = ((color1 shr 24) and 0xFF) / 255f
        val r1i = ((color1 shr 16) and 0xFF) / 255f
        val g1i = ((color1 shr 8) and 0xFF) / 255f
        val b1i = (color1 and 0xFF) / 255f

        val r1 = srgbToLinear(r1i)
        val g1 = srgbToLinear(g1i)
        val b1 = srgbToLinear(b1i)

        val a2 = ((color2 shr 24) and 0xFF) / 255f
        val r2i = ((color2 shr 16) and 0xFF) / 255f
        val g2i = ((color2 shr 8) and 0xFF) / 255f
        val b2i = (color2 and 0xFF) / 255f

        val r2 = srgbToLinear(r2i)
        val g2 = srgbToLinear(g2i)
        val b2 = srgbToLinear(b2i)

        val a12 = InterpolationUtils.lerp(a2, a1, ratio, a1)
        val r12 = InterpolationUtils.lerp(r2, r1, ratio, r1)
        val g12 = InterpolationUtils.lerp(g2, g1, ratio, g1)
        val b12 = InterpolationUtils.lerp(b2, b1, ratio, b1)

        val r12Srgb = linearToSrgb(r12) * 255f
        val g12Srgb = linearToSrgb(g12) * 255f
        val b12Srgb = linearToSrgb(b12) * 255f

        return (Math.round(a12 * 0xFF) shl 24) or
                (Math.round(r12Srgb) shl 16) or
                (Math.round(g12Srgb) shl 8) or
                (Math.round(b12Srgb))
    }

    // Converts an sRGB-encoded component to linear light.
    fun srgbToLinear(val1i: Float): Float {
        // Values up to 0.04045 take the linear segment. Above it the power curve applies, for
        // example 0.5 → (0.555/1.055)^2.4 ≈ 0.214.
        return if (val1i <= 0.04045f) {
            val1i / 12.92f
        } else {
            ((val1i + 0.055f) / 1.055f).pow(2.4f)
        }
    }

    // Converts a linear-light component back to sRGB encoding.
    fun linearToSrgb(val1: Float): Float {
        // This is the inverse of srgbToLinear: 0.214 maps back to about 0.5, and values up to
        // 0.0031308 are scaled by 12.92.
        return if (val1 <= 0.0031308f) {
            val1 * 12.92f
        } else {
            (val1.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }
    }

    fun formatBytes(bytes: ByteSize, context: Context): String {
        // The first locale of the device configuration is used.
        val currentLocale = context.resources.configuration.locales[0]

        val decimalFormat =
            NumberFormat.getInstance(currentLocale).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 1
                isGroupingUsed = false
                if (this is DecimalFormat) {
                    roundingMode = RoundingMode.HALF_UP.ordinal
                }
            }

        val v = bytes.toBytes()
        Log.d("AdJunkGarbageAdapter", "toFormattedString#this.toBytes(): ${v}")

        val locale = Locale.US
        val formatSymbols = DecimalFormatSymbols(locale)
        // The output always uses US symbols and exactly one fraction digit, whatever the device
        // locale is.
        val formatter = DecimalFormat("#,##0.0", formatSymbols)

        // Each unit is picked by integer division, so the threshold is 900 of the current unit.
        // For example, 500 gives "500.0 B", 950 gives 950/1024 = 0 KB, so "0.9 KB", and 1536 gives
        // "1.5 KB".
        return when {
                v <= 900L ->
                {
                    "${formatter.format(v)} B"
                }
            v / 1024L <= 900L -> "${formatter.format(v / 1024f)} KB"
            v / 1024L / 1024L <= 900L -> "${formatter.format(v / 1024L / 1024f)} MB"
            v / 1024L / 1024L / 1024L <= 900L -> "${formatter.format(v / 1024 / 1024L / 1024f)} GB"
            else -> "${formatter.format(v / 1024L / 1024L / 1024L / 1024f)} TB"
        }
    }

}
