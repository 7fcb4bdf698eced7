// Stands in for Ktor's PLUGIN_INSTALLED_LIST attribute key (io.ktor.client.plugins).
package app.http.plugins

import headers.ExecutionContext
import headers.PluginKey

object PluginKeys {
    @JvmField
    val INSTALLED_PLUGINS = PluginKey<ExecutionContext>("ApplicationPluginRegistry")
}
