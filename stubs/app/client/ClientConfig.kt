// Stands in for Ktor's io.ktor.client.HttpClientConfig (the members the app's copy reads).
package app.client

import headers.PluginKey

class ClientConfig {
    /** Each installed plugin's configuration block, by the plugin's key. */
    @JvmField
    val pluginConfigurations: MutableMap<PluginKey<*>, Any.() -> Unit> = LinkedHashMap()

    @JvmField
    var expectSuccess: Boolean = false
}
