// Stands in for Ktor's io.ktor.client.HttpClientConfig (the members the app's copy reads).
package app.client

import io.ktor.util.AttributeKey

class ClientConfig {
    /** Each installed plugin's configuration block, by the plugin's key. */
    @JvmField
    val pluginConfigurations: MutableMap<AttributeKey<*>, Any.() -> Unit> = LinkedHashMap()

    @JvmField
    var expectSuccess: Boolean = false
}
