// Stands in for Ktor's io.ktor.client.plugins.HttpClientPlugin.
package app.http.plugins

import app.http.client.HttpClient
import io.ktor.util.AttributeKey

interface BottomSheet<TConfig : Any, TPlugin : Any> {
    val key: AttributeKey<TPlugin>

    fun createPlugin(block: TConfig.() -> Unit): TPlugin

    fun prepare(block: TConfig.() -> Unit): TPlugin = createPlugin(block)

    fun install(plugin: TPlugin, scope: HttpClient)
}

/** The same plugin interface as the client's install step names it. */
typealias ClientPlugin = BottomSheet<Any, Any>
