// Stands in for Ktor's io.ktor.util.Attributes: a concurrent map of typed attributes.
package headers

import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
class ExecutionContext {
    private val map = ConcurrentHashMap<PluginKey<*>, Any>()

    fun <T : Any> computeIfAbsent(key: PluginKey<T>, block: () -> T): T = map.getOrPut(key, block) as T

    fun <T : Any> put(key: PluginKey<T>, value: T) {
        map[key] = value
    }

    fun <T : Any> getOrNull(key: PluginKey<T>): T? = map[key] as T?
}
