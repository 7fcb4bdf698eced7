/*
 * Holds small Android and IO helpers: a connectivity check through the app context, a copy between
 * ktor channels that closes the output afterwards, deletion of a directory's contents through
 * okio, a pixel-to-dp conversion, and wrappers for logging and file reading. Most of them catch
 * their own exceptions instead of passing them on.
 */
@file:JvmName("AppUtils2")

package ads.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.util3.DeviceUtils
import okio.Path as FilePath
import okio.FileSystem as FileSystemAccess
import io.ktor.utils.io.ByteWriteChannel as n_2
import io.ktor.utils.io.ByteReadChannel as r_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

private const val TAG = "NetworkUtil"

fun isNetworkConnected(): Boolean {
    // Without an application context, the device is reported as offline.
    val context = DeviceUtils.appContext ?: return false
    return try {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting
    } catch (e: Exception) {
        LogUtil.logException(
            TAG, "isNetworkConnected exception: " + e.message
        )
        // Exceptions, and a missing active network through the trailing elvis, both yield false.
        false
    } ?: false
}

// Copies this channel into [out] (up to [limit]), then closes [out] and returns the copied count.
suspend fun r_2.copyToAndClose(out: n_2, limit: Long): Long {
    val count = LogUtil.copyTo(this, out, limit)
    // Reached only when the copy returns normally, so a failed copy leaves out open.
    out.close(null)
    return count
}

fun deleteRecursively(
    fileSystem: FileSystemAccess, path: FilePath
) {
    // A path that does not exist means nothing needs deleting. Only the path's children are
    // removed, not the path itself.
    val children = try {
        fileSystem.list(path)
    } catch (e: FileNotFoundException) {
        return
    }

    var firstException: IOException? = null

    for (root in children) {
        try {
            if (fileSystem.metadata(root).isDirectory) {
                // A directory's contents are removed first, so that the delete below acts on an
                // empty directory.
                deleteRecursively(fileSystem, root)
            }

            fileSystem.delete(root)
        } catch (cause: IOException) {
            if (firstException == null) {
                // Only the first IOException is kept, and deletion goes on for the remaining
                // entries before it is rethrown.
                firstException = cause
            }
        }
    }

    firstException?.let { throw it }
}

fun pxToDp(px: Float, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds positive values to the nearest integer: 31px at density
    // 2 gives 15.5 + 0.5 = 16.
    val dp = px / density + 0.5f
    return dp.toInt()
}

fun logStackTrace(e: Exception) {
    try {
        e.printStackTrace()
    } catch (e2: Exception) {
        e2.printStackTrace()
    }
}

fun readTempLog(context: Context?): String? {
    // Requires a non-null context; `!!` throws otherwise.
    val file = File(context!!.filesDir, "tempLog.txt")
    return readFileToString(file.absolutePath)
}

fun logDebug(tag: String, msg: String) {
    try {
        // The message is prefixed with "3/" and the tag.
        Log.d(tag, "3/${tag}: $msg")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
