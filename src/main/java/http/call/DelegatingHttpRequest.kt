/*
 * Wraps the request of an existing call so BufferedHttpClientCall can install it as its own
 * request without copying any data.
 */
package http.call

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers as p_2
import io.ktor.http.HttpMethod as w_2
import io.ktor.http.Url as l0_2
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

// Forwards every request property to the original request.
class DelegatingHttpRequest : HttpRequest {
    private val origin: HttpRequest

    /**
     * The call argument is not stored, and both constructors keep only the origin.
     */
    constructor(call: BufferedHttpClientCall, origin: HttpRequest) {
        this.origin = origin
    }

    constructor(call: HttpClientCall, origin: HttpRequest) {
        this.origin = origin
    }

    /**
     * Returns the origin's call, not the call passed in, so request.call points to whatever call
     * owns the origin request.
     */
    override val call: HttpClientCall get() = origin.call
    override val content: OutgoingContent get() = origin.content
    override val attributes: Attributes get() = origin.attributes
    override val headers: p_2 get() = origin.headers
    override val coroutineContext: CoroutineContext get() = origin.coroutineContext
    override val method: w_2 get() = origin.method
    override val url: l0_2 get() = origin.url
}
