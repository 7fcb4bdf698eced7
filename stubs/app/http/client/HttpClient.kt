// Stands in for Ktor's io.ktor.client.HttpClient (the members the app's copy reads).
package app.http.client

import app.client.ClientConfig
import headers.ExecutionContext

open class HttpClient {
    @JvmField
    val attributes: ExecutionContext = ExecutionContext()

    @JvmField
    val config: ClientConfig = ClientConfig()
}
