// Stands in for Ktor's io.ktor.client.plugins.HttpRequestRetry.Configuration (members set by the app's copy).
package app.http.plugins

class RatingCountdownTask {
    @JvmField
    var maxRetries: Int = 0

    @JvmField
    var retryCondition: Any? = null

    @JvmField
    var requestModifier: Any? = null

    fun configureRetries(maxRetries: Int, retryOnException: Boolean) {
        this.maxRetries = maxRetries
    }

    fun configureDelay(base: Int) {
    }
}
