// Stands in for Ktor's `{ Attributes(concurrent = true) }` lambda in HttpClientConfig.install.
package app.client

import headers.ExecutionContext

class AttributesFactory : () -> ExecutionContext {
    override fun invoke(): ExecutionContext = ExecutionContext()

    companion object {
        @JvmField
        val INSTANCE = AttributesFactory()
    }
}
