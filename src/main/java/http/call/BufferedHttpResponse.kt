package http.call

import app.http.p_2
import app.http.x_2
import app.http.y_2
import io.ktor.utils.io.m_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class BufferedHttpResponse(
    private val call: BufferedHttpClientCall,
    body: ByteArray,
    origin: xc.c
) : xc.c() {

    private val job: CompletableJob = Job()

    /**
     * Metadata is read from origin once, at construction.
     */
    private val status: y_2 = origin.f()
    private val version: x_2 = origin.g()

    private val requestTime: fd.b_2 = origin.c()
    private val responseTime: fd.b_2 = origin.e()

    override val headers: p_2 = origin.headers
    /**
     * Adding job replaces origin's Job element. The new Job has no parent, so cancelling either
     * one leaves the other running.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job

    private val body: m_2 = k3.r_2.a(body)

    override fun a(): pc.c = call
    override fun b(): io.ktor.utils.io.r_2 = body
    override fun c(): fd.b_2 = requestTime
    override fun e(): fd.b_2 = responseTime
    override fun f(): y_2 = status
    override fun g(): x_2 = version
}
