/*
 * Presents a Ktor response whose status, version, timestamps and headers come from the origin,
 * while the body is read from in-memory bytes.
 */
package http.call

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers as p_2
import io.ktor.http.HttpProtocolVersion as x_2
import io.ktor.http.HttpStatusCode as y_2
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel as m_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class BufferedHttpResponse(
    override val call: BufferedHttpClientCall,
    body: ByteArray,
    origin: HttpResponse
) : HttpResponse() {

    private val job: CompletableJob = Job()

    override val status: y_2 = origin.status
    override val version: x_2 = origin.version

    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime

    override val headers: p_2 = origin.headers
    /**
     * Adding job replaces the Job element of the origin context, so this response's context
     * carries its own independent job.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job

    /**
     * The channel is created once, so every read through content shares and consumes it.
     */
    private val body: m_2 = m_2(body)

    @OptIn(io.ktor.util.InternalAPI::class) override val content: m_2 get() = body
}
