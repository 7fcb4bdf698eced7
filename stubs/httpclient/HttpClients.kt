// Stands in for the Moloco SDK internal HTTP client builder: a Ktor client (the engine is the one found on the classpath).
package httpclient

import com.moloco.sdk.internal.http.HttpClientConfig
import io.ktor.client.HttpClient

object HttpClients {
    fun create(config: HttpClientConfig): HttpClient = HttpClient()
}
