// Stands in for Ktor's PLUGIN_INSTALLED_LIST attribute key (io.ktor.client.plugins).
package app.http.plugins

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

object PluginKeys {
    @JvmField
    val INSTALLED_PLUGINS = AttributeKey<Attributes>("ApplicationPluginRegistry")
}
