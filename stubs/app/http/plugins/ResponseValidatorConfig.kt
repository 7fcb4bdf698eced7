// Stands in for Ktor's io.ktor.client.plugins.HttpCallValidator.Config and its validator lambdas.
package app.http.plugins

class ResponseValidatorConfig {
    @JvmField
    var expectSuccess: Boolean = false

    @JvmField
    val responseValidators: MutableList<Any> = ArrayList()
}

/** A response-validator block of the client; [kind] picks the block. */
class ResponseValidatorBlock(@JvmField val kind: Int, @JvmField val completion: Any?)
