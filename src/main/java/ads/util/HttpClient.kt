package ads.util

import android.util.Log
import app.http.MutableParametersImpl
import headers.QueryParameters
import network.HttpResponse
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Notes each step of a launcher-entrance ad attempt ([entrance] names the entrance). */
object HttpClient {
    fun logAttempt(entrance: String) {
        Log.d("AdShowUtils", "attempt $entrance")
    }

    fun logReady(entrance: String) {
        Log.d("AdShowUtils", "ready $entrance")
    }

    fun logNotReady(entrance: String) {
        Log.d("AdShowUtils", "not ready $entrance")
    }

    /**
     * The pub-sub upload's request: POSTs [body] as JSON with [token] as bearer token and returns
     * the code, the body and a Google API error's "status"; null when no response came.
     */
    fun post(url: String, body: String, token: String?): HttpResponse? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.bufferedReader()?.use { it.readText() }
            val status = try {
                JSONObject(text ?: "").optJSONObject("error")?.optString("status")
            } catch (e: Exception) {
                null
            }
            HttpResponse(code, text, status)
        } catch (e: Exception) {
            Log.w("UploaderDispense", "post failed: $e")
            null
        } finally {
            connection?.disconnect()
        }
    }

    /** A new, empty parameter collection of the URL builder. */
    fun newParameters(): QueryParameters = MutableParametersImpl(8)
}
