// Stands in for Ktor's io.ktor.client.HttpClient (the members the app's copy reads).
package app.http.client

import app.client.ClientConfig
import io.ktor.util.Attributes

open class HttpClient {
    @JvmField
    val attributes: Attributes = Attributes(concurrent = true)

    @JvmField
    val config: ClientConfig = ClientConfig()
}
