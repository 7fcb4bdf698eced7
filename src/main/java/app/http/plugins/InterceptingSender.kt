/*
 * Wraps a Sender so that each execute call runs the interceptor with the next sender as its
 * receiver, which lets interceptors form a chain.
 */
package app.http.plugins

import io.ktor.client.call.HttpClientCall as SenderListener2
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder2

class InterceptingSender(
    val interceptor: suspend Sender.(RequestBuilder2) -> SenderListener2,
    val nextSender: Sender
): Sender {

    override suspend fun execute(request: RequestBuilder2): SenderListener2 {
        return interceptor(nextSender, request)
    }

}
