// Stands in for Ktor's io.ktor.client.request.HttpRequestData (the members the app's copy reads).
package app.request

import app.http.plugins.TimeoutConfig

class RequestData(@JvmField val url: Any, private val timeout: TimeoutConfig?) {
    /** The request's timeout capability, or null when none was set. */
    fun timeoutConfig(): TimeoutConfig? = timeout
}
