/*
 * Wraps a Ktor call around a response body already held as bytes, and installs the delegating
 * request and buffered response in init.
 */
package http.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

class BufferedHttpClientCall(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    responseBody: ByteArray
) : HttpClientCall(client) {

    private val canReceiveBody: Boolean = true

    private val responseBytes = responseBody

    init {
        this.request = DelegatingHttpRequest(this, request)
        this.response = BufferedHttpResponse(this, responseBody, response)
    }

    override val allowDoubleReceive: Boolean get() = canReceiveBody

    /**
     * Returns a new channel over the same bytes on each call, so with allowDoubleReceive true
     * every receive reads the body from its start.
     */
    override suspend fun getResponseContent(): ByteReadChannel = ByteReadChannel(responseBytes)
}
