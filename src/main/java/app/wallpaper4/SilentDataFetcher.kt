/*
 * Requests the base URL plus "wallpaper3d" and the path, wraps the body as {"data": body} for
 * Gson, and delivers the parsed value to onSuccess as a Map on the main thread, without logging.
 * Any exception goes to onError on Main, including a null body or non-object JSON that fails the
 * cast. The call blocks, so fetch needs a background dispatcher.
 */
package app.wallpaper4

import com.app.pelbevan.Utli
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class SilentDataFetcher(
    private val path: String,
    private val onSuccess: (Any) -> Unit,
    private val onError: () -> Unit
) {
    suspend fun fetch() {
        try {
            val url = System.getProperty("app.api.baseUrl", "https://api.example/") + "wallpaper3d" + path
            val request = Request.Builder().url(url).get().build()
            val data = Utli.client.newCall(request).execute().body?.string()
            val parsed = Gson().fromJson(
                "\n                    {\"data\":" + data + "}\n                ",
                Map::class.java
            )
            withContext(Dispatchers.Main) {
                onSuccess(parsed["data"] as Map<*, *>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onError()
            }
        }
    }
}
