/*
 * Downloads a URL into the cache folder at most once per cache key. It reports through the
 * callback on the main thread: the local path with "s" on success, or the URL with "fail" on
 * failure. A key already held by CacheDoubleUtils skips the network entirely. After a fresh
 * download, the saved path is stored under the key; for ".zip" the stored path is whatever
 * Utli.unzip returns. The HTTP call blocks, so download must run off the main thread.
 */
package app.wallpaper4

import com.app.pelbevan.Utli
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class FileDownloader(
    private val cacheKey: String,
    private val url: String,
    private val extension: String,
    private val callback: (String, String) -> Unit
) {
    suspend fun download() {
        try {
            val cache = CacheDoubleUtils.getInstance()
            val path = cache.getString(cacheKey)
            if (path != null) {
                LogUtils.d(Utli.TAG, "getCacheFile: $path")
                withContext(Dispatchers.Main) {
                    callback(path, "s")
                }
                return
            }
            val request = Request.Builder().url(url).build()
            val response = Utli.client.newCall(request).execute()
            val data = response.body
            // A missing body or a non-2xx status ends the download here. The response is closed
            // because its body is never read.
            if (data == null || !response.isSuccessful) {
                response.close()
                withContext(Dispatchers.Main) {
                    callback(url, "fail")
                }
                return
            }
            // The file name is the current time in milliseconds plus the extension, e.g. "123"
            // with ".png" gives "123.png".
            var fileName = Date().time.toString() + extension
            val input = data.byteStream()
            val output = FileOutputStream(File(Utli.cacheFilePath, fileName))
            // The use blocks close both streams after the copy, even if copyTo throws.
            input.use { inputStream ->
                output.use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream)
                }
            }
            input.close()
            output.close()
            fileName = "${Utli.cacheFilePath}/" + fileName
            if (extension == ".zip") {
                fileName = Utli.unzip(fileName)
            }
            // Because the final path is cached, the next call with this key takes the early return
            // above.
            cache.put(cacheKey, fileName)
            withContext(Dispatchers.Main) {
                callback(fileName, "s")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Utli.TAG, "getFile: $e")
            withContext(Dispatchers.Main) {
                callback(url, "fail")
            }
        }
    }
}
