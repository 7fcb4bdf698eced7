// Stands in for Ktor's io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration.
package app.http.plugins

class TimeoutConfig {
    @JvmField
    var socketTimeoutMillis: Long? = null
}
