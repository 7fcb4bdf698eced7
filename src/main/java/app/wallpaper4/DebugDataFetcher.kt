/*
 * Fetches JSON from a base URL plus "wallpaper3d" and the given path, logs both the URL and the
 * body, and delivers the body to onSuccess as a List on the main thread. The base URL comes from a
 * system property, with a default when it is unset. The HTTP call blocks, so fetch must run on a
 * background dispatcher. Any exception, including a failed cast, goes to onError on Main instead.
 */
package app.wallpaper4

import android.util.Log
import com.app.pelbevan.Utli
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class DebugDataFetcher(
    private val path: String,
    private val onSuccess: (Any) -> Unit,
    private val onError: () -> Unit
) {
    suspend fun fetch() {
        try {
            val url = System.getProperty("app.api.baseUrl", "https://api.example/") + "wallpaper3d" + path
            Log.d(Utli.TAG, "getData: $url")
            val request = Request.Builder().url(url).get().build()
            val data = Utli.client.newCall(request).execute().body?.string()
            Log.d(Utli.TAG, "getData: " + "\n                    {\"data\":" + data + "}\n                ")
            // Wrapping the body as {"data": body} lets Gson parse a top-level array into a Map. A
            // null body becomes {"data":null}, so the cast below throws and onError runs.
            val parsed = Gson().fromJson(
                "\n                    {\"data\":" + data + "}\n                ",
                Map::class.java
            )
            withContext(Dispatchers.Main) {
                onSuccess(parsed["data"] as List<*>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onError()
            }
        }
    }
}
