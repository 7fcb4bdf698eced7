package ads.util

import android.util.Log
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

/** Debug logging of the app. */
object LogUtil {
    /** Logs [msg] followed by [value] under [tag]. */
    @JvmStatic
    fun logWithTag(msg: String, value: Any?, tag: String) {
        Log.d(tag, msg + value)
    }
    /** Whether [debug] and the callers' guarded logs are written. */
    @JvmField
    var debugEnabled = false

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (debugEnabled) Log.d(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }

    @JvmStatic
    fun exception(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }

    /** Logs [msg] under [tag]; [level] is the SDK's own log level, unused here. */
    @JvmStatic
    fun log(tag: String, msg: String, level: Int) {
        Log.d(tag, msg)
    }

    /** Logs [msg] as an error under [tag]. */
    @JvmStatic
    fun logException(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /** The Ktor channel copy: moves up to [limit] bytes from [src] into [dst] and returns the count. */
    suspend fun copyTo(src: ByteReadChannel, dst: ByteWriteChannel, limit: Long): Long = src.copyTo(dst, limit)

    /** Logs [msg] as an error under [tag]. */
    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /** Moloco's renderer: the render error as its show listener is told of it. */
    @JvmStatic
    fun toShowError(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2): Any = error

    /** [log] at the SDK's default level. */
    @JvmStatic
    fun log(tag: String, msg: String) {
        log(tag, msg, 0)
    }
}
