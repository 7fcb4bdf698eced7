package crypto

import io.ktor.client.plugins.api.ClientPluginBuilder as PluginBuilder

/**
 * Mode 0 tells whether the argument equals [function]; any other mode passes the install receiver on to [function].
 */
class DelegatingFunction(
        val function: (Any?) -> Any?,
        val mode: Int
) : (Any?) -> Any? {
    override fun invoke(plans: Any?): Any? {
        return when (mode) {
            0 -> (plans as Function1<*, *>) == function
            else -> {
                function.invoke(plans as PluginBuilder<*>)
                Unit
            }
        }
    }
}
