/*
 * Holds an abstract ad-loading contract plus shared helpers for HTTP cache header merging, app
 * context setup, Compose tap and gesture detection, and platform checks. The header helpers work
 * as a pair: combineHeaders asks isEndToEndHeader which headers are hop-by-hop. initAppContext
 * writes the AdRenderUtils.appContext field that other code reads later.
 */
package app.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.GestureTracker
import okhttp3.Headers
import app.adtype.AdLoadRequest
import app.media2.SdkDispatcher
import com.unity3d.scar.adapter.common.a_2 as ScarAdapterListener
import java.lang.reflect.InvocationTargetException

/**
 * Subclasses supply the load and show steps. loadAd needs a placement id, while showAd works from
 * the same request, listener and dispatcher provider.
 */
abstract class AppUtils2
{

    abstract fun loadAd(
        activityContext: Context,
        placementId: String,
        adLoadRequest: AdLoadRequest,
        adListener: ScarAdapterListener,
        coroutineDispatcherProvider: SdkDispatcher
    )

    abstract fun showAd(
        activityContext: Context,
        adLoadRequest: AdLoadRequest,
        adListener: ScarAdapterListener,
        coroutineDispatcherProvider: SdkDispatcher
    )


    companion object {

        // Combines cached headers with the headers of a validating network response.
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val result = Headers.Builder()
            var i = 0
            val size = cachedHeaders.size
            while (i < size) {
                val fieldName = cachedHeaders.name(i)
                val value = cachedHeaders.value(i)

                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    i++
                    continue // drop 100-level freshness warnings
                }

                if ("Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(
                        fieldName,
                        ignoreCase = true
                    ) || "Content-Type".equals(fieldName, ignoreCase = true) || !isEndToEndHeader(
                        fieldName
                    ) || networkHeaders[fieldName] == null
                ) {
                    result.add(fieldName, value)
                }
                i++
            }
            i = 0
            val networkHeadersSize = networkHeaders.size
            while (i < networkHeadersSize) {
                val fieldName = networkHeaders.name(i)
                if ("Content-Length".equals(fieldName, ignoreCase = true)) {
                    i++
                    continue  // Ignore content-length headers of validating responses.
                }
                if ("Content-Encoding".equals(fieldName, ignoreCase = true)) {
                    i++
                    continue  // Ignore content-encoding headers of validating responses.
                }
                if ("Content-Type".equals(fieldName, ignoreCase = true)) {
                    i++
                    continue  // Ignore content-type headers of validating responses.
                }
                if (isEndToEndHeader(fieldName)) {
                    result.add(fieldName, networkHeaders.value(i))
                }
                i++
            }
            return result.build()
        }

        // Returns false for hop-by-hop headers.
        fun isEndToEndHeader(headerName: String): Boolean {
            // All eight names are compared case-insensitively, so "connection" also counts as
            // hop-by-hop.
            return (!"Connection".equals(headerName, ignoreCase = true)
                    && !"Keep-Alive".equals(headerName, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(headerName, ignoreCase = true)
                    && !"Proxy-Authorization".equals(headerName, ignoreCase = true)
                    && !"TE".equals(headerName, ignoreCase = true)
                    && !"Trailers".equals(headerName, ignoreCase = true)
                    && !"Transfer-Encoding".equals(headerName, ignoreCase = true)
                    && !"Upgrade".equals(headerName, ignoreCase = true))
        }

        // Stores the application context rather than the given one. A null argument just returns
        // the value stored before, which throws if none was ever set.
        @JvmStatic fun initAppContext(app: Context?): Context {
            if (app != null) {
                AdRenderUtils.appContext = app.applicationContext
            }
            return AdRenderUtils.appContext
        }

        // The loop runs until every pointer is up and then returns the first change. It returns
        // null as soon as a change is consumed or leaves the bounds extended by the touch padding.
        suspend fun AwaitPointerEventScope.awaitTap(): PointerInputChange? {
            val pointerEventScope = this
            var event = awaitPointerEvent(PointerEventPass.Initial)
            while (!event.changes.all { it.changedToUp() }) {
                // Cancel if any pointer was consumed or left the bounds.
                if (event.changes.any { it.isConsumed || it.isOutOfBounds(pointerEventScope.size, pointerEventScope.extendedTouchPadding)
                    }
                ) {
                    return null
                }
                // Check for cancel by position consumption. We can look on the Final pass of
                // the existing pointer event because it comes after the Main pass we checked
                // above, so consumption data is already set.
                if (awaitPointerEvent(PointerEventPass.Final)
                        .changes
                        .any { it.isConsumed }
                ) {
                    return null
                }
                event = awaitPointerEvent(PointerEventPass.Initial)
            }
            return event.changes[0]
        }

        // A single GestureTracker is created per call and reused by forEachGesture for every
        // gesture, so any state it holds carries over between gestures.
        suspend fun PointerInputScope.detectGestures(gesture: suspend GestureTracker.() -> Unit) {
            val innerTracker = GestureTracker(this)
            forEachGesture { innerTracker.gesture() }
        }

        // Checks via reflection whether a main Looper is available.
        fun isMainLooperAvailable() =
            try {
                // Invokes the static method with a null receiver, and it yields true only when a
                // non-null Looper comes back. The four listed reflection exceptions give false,
                // and any other exception propagates.
                Class.forName("android.os.Looper")
                    .getDeclaredMethod("getMainLooper")
                    .invoke(null) != null
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchMethodException) {
                false
            } catch (e: IllegalAccessException) {
                false
            } catch (e: InvocationTargetException) {
                false
            }

        fun areNotificationsEnabled(ctx: Context): Boolean {
            // On API 33 and above, only the POST_NOTIFICATIONS runtime permission decides the
            // result. Below that, the NotificationManager setting decides, and a missing manager
            // counts as disabled.
            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Runtime permission check on API 33+
                val granted =
                    androidx.core.content.ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                granted
            } else {
                nm?.areNotificationsEnabled() == true
            }
        }
    }
}
