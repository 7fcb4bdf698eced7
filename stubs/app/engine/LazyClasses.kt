// Stands in for Ktor's io.ktor.client.engine.HttpClientEngine (the part the "ktor-android" engine base implements).
package app.engine

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

interface LazyClasses : CoroutineScope, Closeable {
    fun supportedCapabilities(): Set<*>
}
