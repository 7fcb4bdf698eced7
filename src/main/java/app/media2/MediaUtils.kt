/*
 * Subclasses decide which candidates to accept and supply their own logging, while the companion
 * holds instance-free helpers: query-parameter merging, a Compose-hosted VAST view, a lazily
 * started background handler, ByteBuffer copying and slicing, and GL texture upload. The only
 * shared state is dbHandler, which is created on the first post.
 */
package app.media2

import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.privelor.ad_library.libbase_admob.adsheader.AdCallbackDispatcher
import com.moloco.sdk.internal.publisher.nativead.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2 as s_2
import gles.GlBindings
import headers.QueryParameters
import model.Candidate
import com.badlogic.gdx.graphics.Pixmap as PixelBuffer
import vastui.ImageLoaderFactory
import java.nio.ByteBuffer

abstract class MediaUtils() {

    open fun accepts(candidate: Candidate): Boolean {
        return true
    }

    abstract fun logMessage(logMsg: String?)

    companion object {
        fun QueryParameters.putAll(builder: QueryParameters) {
            for ((key, value) in builder.entries()) {
                add(key, value)
            }
        }

        @Composable
        fun showVastView(
            activity: Activity,
            vastAd: s_2,
            function: (Context, s_2) -> View,
            overlay: n_2?
        ) {
            // The dispatcher built from function, vastAd and 5 is used as the view factory, so it
            // must implement a one-argument function type or the cast throws.
            AndroidView(
                factory = AdCallbackDispatcher(
                    function,
                    vastAd,
                    5
                ) as (Context) -> View
            )
            if (overlay != null) {
                (overlay as o_2).b {}
            }
            // Because enabled is false, this handler takes no back presses, and they fall through
            // to other handlers.
            BackHandler(
                enabled = false,
                onBack = b_2(vastAd)
            )
            ImageLoaderFactory.ActivityEffect(activity)
        }

        var dbHandler: Handler? = null;

        // Checks null outside the lock so later calls skip locking, then checks again inside it so
        // two racing first callers start only one HandlerThread.
        fun ensureDbHandler() {
            if (dbHandler == null) {
                synchronized(MediaUtils::class.java) {
                    if (dbHandler == null) {
                        val dbThread = HandlerThread("ot_pubsub_db")
                        dbThread.start()
                        dbHandler = Handler(dbThread.looper)
                    }
                }
            }
        }

        @JvmStatic fun postToDbHandler(runnable: Runnable?) {
            ensureDbHandler()
            dbHandler!!.post(runnable)
        }

        // Copies dst.remaining() bytes from absolute index offs of the receiver into dst and
        // advances only dst's position; for example, offs 4 with 8 bytes remaining copies indexes
        // 4 to 11. The array path needs both buffers heap-backed and writable.
        fun ByteBuffer.copyBuffer(dst: ByteBuffer, offs: Int) {
            val cnt = dst.remaining()
            if (hasArray() && !isReadOnly() && dst.hasArray() && !dst.isReadOnly()) {
                val pos = dst.position()
                System.arraycopy(
                    this.array(),
                    this.arrayOffset() + offs,
                    dst.array(),
                    dst.arrayOffset() + pos,
                    cnt
                )
                dst.position(pos + cnt)
            } else {
                val tmp = this.duplicate()
                tmp.limit(offs + cnt)
                tmp.position(offs)
                dst.put(tmp)
            }
        }

        // Returns a view sharing data's bytes from start until start + length and leaves data's
        // own position and limit alone. Because the position is set first, start must not exceed
        // data's current limit.
        fun sliceBuffer(start: Int, length: Int, data: ByteBuffer): ByteBuffer {
            val dup = data.duplicate()
            dup.position(start)
            dup.limit(start + length)
            return dup.slice()
        }

        fun uploadTexture(pixels: PixelBuffer, first: Int, second: Int) {

            // Uploads level 0 to the texture currently bound to GL_TEXTURE_2D on the current GL
            // context, using the pixmap's own format and type.
            GlBindings.gl.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                pixels.glInternalFormat,
                pixels.width,
                pixels.height,
                0,
                pixels.glFormat,
                pixels.glType,
                pixels.pixels
            )

            // Builds the smaller mip levels from the level 0 just uploaded, so this call must
            // follow the upload.
            GlBindings.mipmapGl.glGenerateMipmap(GLES20.GL_TEXTURE_2D)


        }
    }

}
