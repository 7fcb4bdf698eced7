/*
 * Groups helpers for bid-token expiry, URL text, shader loading, AVC decoder probing, reflective
 * view backgrounds and path splitting. The URL helpers work as a set. setEncodedPath splits a path
 * string into segments, and buildEncodedPath joins them back. buildAuthority renders the user,
 * host and port, and appendUrl combines these pieces into the full URL text for file, mailto and
 * other schemes. getVideoCodecCapabilities scans the device codec list and merges the results of
 * every AVC decoder into one CodecCapabilities.
 */
package ads.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.util.Range
import android.view.View
import io.ktor.http.URLBuilder as UrlBuilder
import http.setEncodedPathSegments
import graphics.compile
import http.rootPathSegments
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.bidtoken.a_2
import media.CodecCapabilities
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import logging.Logger2
import java.util.concurrent.TimeUnit

abstract class NetUtils {
    companion object {
        /**
         * Checks if a server-bid token expired.
         *
         * @param currentTimeInMillis Represents now, i.e., the current time to compare against.
         * @return `true` if the token is expired or will expire in less than 2 minutes, otherwise
         *     `false`.
         */
        fun a_2.isTokenExpired(currentTimeInMillis: Long): Boolean {
            // The receiver's a is read as seconds. For example, a = 1000 gives 1,000,000 ms, so
            // with the 120,000 ms margin the token counts as expired from now = 880,000 ms onward.
            val expirationTimeMillis = TimeUnit.SECONDS.toMillis(a)
            // If the token is about to expire in less than 2 minutes, then it is also expired.
            val expiredThresholdMillis = TimeUnit.MINUTES.toMillis(2)
            // Uses >=, so a time exactly at the margin's start already counts as expired.
            val expired =
                currentTimeInMillis >= (expirationTimeMillis -
                    expiredThresholdMillis)
            MolocoLogger.debugBuildLog(
                "ServerBidTokenCache",
                "[sbt] currentTimeInMillis: $currentTimeInMillis, expirationTimeMillis: $expirationTimeMillis," +
                    " expiredThresholdMillis: $expiredThresholdMillis, expired: $expired"
            )
            return expired
        }

        fun appendUrl(url: UrlBuilder, writer: StringBuilder) {
            when (url.protocol.name) {
                "file" -> {
                    val path = url.buildEncodedPath()
                    writer.append("file://")
                    writer.append(url.host)
                    if (!path.startsWith('/')) writer.append('/')
                    writer.append(path)
                }
                "mailto" -> {
                    val userName = url.user
                    val password = url.password

                    val endpoint = buildString {
                        if (userName != null) {
                            append(userName)
                            if (password != null) {
                                append(':')
                                append(password)
                            }
                            append("@")
                        }
                    }
                    val targetString = url.host
                    // mailto is followed by a single colon, not ://.
                    writer.append(url.protocol.name)
                    writer.append(":")
                    writer.append(endpoint)
                    writer.append(targetString)
                }
                else -> {
                    writer.append(url.protocol.name)
                    writer.append("://")
                    writer.append(url.buildAuthority())

                    val encodedPath = url.buildEncodedPath()
                    val parameters = url.parameters
                    val trailingQuery = url.trailingQuery

                    // A blank path adds nothing. A relative path such as "a/b" gets a leading
                    // slash, giving host/a/b.
                    if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) writer.append('/')
                    writer.append(encodedPath)

                    // The ? is written when there are parameters or trailingQuery is set, so an
                    // empty query can still end in a bare ?.
                    if (!parameters.isEmpty() || trailingQuery) writer.append("?")
                    // A key without values is written on its own, otherwise once per value.
                    parameters.entries()
                        .flatMap { (key, value) ->
                            if (value.isEmpty()) listOf(key to null) else value.map { key to it }
                        }
                        .joinTo(writer, "&") {
                            val key = it.first
                            // Values are written as stored, with no encoding by this code. For
                            // example, x with values 1 and 2 gives x=1&x=2, and k with no values
                            // gives k.
                            if (it.second == null) key else "$key=${it.second}"
                        }

                    // The fragment and its # are skipped when the fragment is empty.
                    if (url.fragment.isNotEmpty()) {
                        writer.append('#')
                        writer.append(url.fragment)
                    }
                }
            }
        }

        fun UrlBuilder.buildAuthority() = buildString {
            val encodedUserAndPassword = buildString {
                val userName = user
                val password = password
                if (userName != null) {
                    append(userName)
                    if (password != null) {
                        append(':')
                        append(password)
                    }
                    append("@")
                }
            }
            append(encodedUserAndPassword)
            append(host)

            val givenPort = port
            // A port of 0 or the scheme's default port is left out. https on 443 renders just the
            // host, while 8443 adds :8443.
            if (givenPort != 0 && givenPort != protocol.defaultPort) {
                append(":")
                append(givenPort.toString())
            }
        }

        /**
         * Segments [] give "" and [""] gives "/". Segments ["a"] give "a", and ["", "a", "b"] join
         * to "/a/b", because the empty first segment supplies the leading slash.
         */
        fun UrlBuilder.buildEncodedPath(): String {
            val segments = pathSegments
            if (segments.isEmpty()) return ""
            if (segments.size == 1) {
                return if (segments.first().isEmpty()) "/" else segments.first()
            }

            return segments.joinToString("/")
        }

        @JvmStatic
        fun createShaderProgram(name: String): ShaderProgram {
            // In libGDX, turning pedantic off lets uniforms that are missing from the shader be
            // set without throwing.
            ShaderProgram.pedantic = false
            // The vertex and fragment sources come from paired files: name "blur" reads
            // shaders/blur_v.glsl and shaders/blur_f.glsl.
            val vertexShader = AssetManager2.files.open("shaders/${name}_v.glsl").readText()
            val fragmentShader = AssetManager2.files.open("shaders/${name}_f.glsl").readText()
            val shader = ShaderProgram(vertexShader, fragmentShader)
            if (!shader.isCompiled) {
                shader.compile()
            } else {
                shader.compile()
            }
            return shader
        }

        /**
         * Merges all AVC decoders into one result. Ranges are widened to cover every decoder, and
         * each size-and-rate flag is true if any decoder supports that combination.
         */
        @JvmStatic fun getVideoCodecCapabilities(): CodecCapabilities {
            // REGULAR_CODECS lists only the codecs meant for normal buffer-to-buffer decoding or
            // encoding.
            val codecsList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            val mavcDecoders = mutableListOf<MediaCodecInfo>()


            var decodersList = ""
            var encodersList = ""
            for (mediaCodecInfo in codecsList.codecInfos) {
                for (type in mediaCodecInfo.supportedTypes) {
                    val isDecoder = !mediaCodecInfo.isEncoder
                    if (type.contains("video")) {
                        if (mediaCodecInfo.isEncoder) encodersList += type + "\n"
                        else decodersList += type + "\n"
                    }

                    // A codec is collected once for each supported type equal to the AVC MIME
                    // type, and only when it is a decoder.
                    if (type == MediaFormat.MIMETYPE_VIDEO_AVC && isDecoder)
                        mavcDecoders.add(mediaCodecInfo)
                }
            }


            var videoCapabilities: CodecCapabilities? = null
            for (info in mavcDecoders) {
                val capabilities = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).videoCapabilities
                val supportedFrameRateRange = capabilities.supportedFrameRates
                val supportedWidthsRange = capabilities.supportedWidths
                val supportedHeightsRange = capabilities.supportedHeights
                // Each size is checked at 24 and at 30 frames per second: 1280x720, 1920x1080,
                // 1280x824 and 2340x1080.
                val is720_lt_30 = capabilities.areSizeAndRateSupported(1280, 720, 24.0)
                val is720_lte_30 = capabilities.areSizeAndRateSupported(1280, 720, 30.0)
                val is1080_lt_30 = capabilities.areSizeAndRateSupported(1920, 1080, 24.0)
                val is1080_lte_30 = capabilities.areSizeAndRateSupported(1920, 1080, 30.0)
                val is720p_lt_30 = capabilities.areSizeAndRateSupported(1280, 824, 24.0)
                val is720p_lte_30 = capabilities.areSizeAndRateSupported(1280, 824, 30.0)
                val is2340x1080_lt_30 = capabilities.areSizeAndRateSupported(2340, 1080, 24.0)
                val is2340x1080_lte_30 = capabilities.areSizeAndRateSupported(2340, 1080, 30.0)

                // The first decoder seeds the result directly. Later decoders are merged into it.
                videoCapabilities = if (videoCapabilities == null) {
                    CodecCapabilities(CodecCapabilities().apply {
                        frameRateRange = supportedFrameRateRange
                        widthRange = supportedWidthsRange
                        heightRange = supportedHeightsRange
                        isSize720_lt_30 = is720_lt_30
                        isSize720_lte_30 = is720_lte_30
                        isSize1080_lt_30 = is1080_lt_30
                        isSize1080_lte_30 = is1080_lte_30
                        isSize720p_lt_30 = is720p_lt_30
                        isSize720p_lte_30 = is720p_lte_30
                        isSize2340x1080_lt_30 = is2340x1080_lt_30
                        isSize2340x1080_lte_30 = is2340x1080_lte_30
                    })
                } else {
                    CodecCapabilities(CodecCapabilities().apply {
                        // Range.extend gives the smallest range covering both. Widths 64..1920
                        // from one decoder and 96..4096 from another become 64..4096.
                        frameRateRange = videoCapabilities.frameRateRange.extend(supportedFrameRateRange)
                        widthRange = videoCapabilities.widthRange.extend(supportedWidthsRange)
                        heightRange = videoCapabilities.heightRange.extend(supportedHeightsRange)
                        isSize720_lt_30 = videoCapabilities.isSize720_lt_30 || is720_lt_30
                        isSize720_lte_30 = videoCapabilities.isSize720_lte_30 || is720_lte_30
                        isSize1080_lt_30 = videoCapabilities.isSize1080_lt_30 || is1080_lt_30
                        isSize1080_lte_30 = videoCapabilities.isSize1080_lte_30 || is1080_lte_30
                        isSize720p_lt_30 = videoCapabilities.isSize720p_lt_30 || is720p_lt_30
                        isSize720p_lte_30 = videoCapabilities.isSize720p_lte_30 || is720p_lte_30
                        isSize2340x1080_lt_30 = videoCapabilities.isSize2340x1080_lt_30 || is2340x1080_lt_30
                        isSize2340x1080_lte_30 = videoCapabilities.isSize2340x1080_lte_30 || is2340x1080_lte_30
                    })
                }
            }
            // With no AVC decoder, all three ranges are set to -1..-1, and the flags keep
            // CodecCapabilities' own defaults.
            return if (videoCapabilities == null) {
                CodecCapabilities(CodecCapabilities().apply {
                    frameRateRange = Range(-1, -1)
                    widthRange = Range(-1, -1)
                    heightRange = Range(-1, -1)
                })
            } else {
                CodecCapabilities(CodecCapabilities().apply {
                    frameRateRange = videoCapabilities.frameRateRange
                    widthRange = videoCapabilities.widthRange
                    heightRange = videoCapabilities.heightRange
                    isSize720_lt_30 = videoCapabilities.isSize720_lt_30
                    isSize720_lte_30 = videoCapabilities.isSize720_lte_30
                    isSize1080_lt_30 = videoCapabilities.isSize1080_lt_30
                    isSize1080_lte_30 = videoCapabilities.isSize1080_lte_30
                    isSize720p_lt_30 = videoCapabilities.isSize720p_lt_30
                    isSize720p_lte_30 = videoCapabilities.isSize720p_lte_30
                    isSize2340x1080_lt_30 = videoCapabilities.isSize2340x1080_lt_30
                    isSize2340x1080_lte_30 = videoCapabilities.isSize2340x1080_lte_30
                })
            }
        }

        fun setViewBackground(view: View, drawable: ColorDrawable) {
            try {
                val method = "setBackground"
                // Calls View.setBackground by reflection with the drawable. Any exception is
                // logged and swallowed, so the view keeps its old background.
                View::class.java.getMethod(method, *arrayOf<Class<*>>(Drawable::class.java))
                    .invoke(view, drawable)
            } catch (e: Exception) {
                Logger2.exception("Couldn't run" + "setBackground", e)
            }
        }

        fun UrlBuilder.setEncodedPath(path: String) {
            setEncodedPathSegments(
                when {
                    // A blank string becomes no segments, and "/" becomes rootPathSegments. Any
                    // other path is split on '/', so "/a/b" gives ["", "a", "b"], which
                    // buildEncodedPath joins back to "/a/b".
                    path.isBlank() -> emptyList()
                    path == "/" -> rootPathSegments
                    else -> path.split('/').toMutableList()
                },
            )
        }
    }

    abstract fun create(): NetUtils

}
