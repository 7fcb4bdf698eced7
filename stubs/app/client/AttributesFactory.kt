// Stands in for Ktor's `{ Attributes(concurrent = true) }` lambda in HttpClientConfig.install.
package app.client

import io.ktor.util.Attributes

class AttributesFactory : () -> Attributes {
    override fun invoke(): Attributes = Attributes(concurrent = true)

    companion object {
        @JvmField
        val INSTANCE = AttributesFactory()
    }
}
