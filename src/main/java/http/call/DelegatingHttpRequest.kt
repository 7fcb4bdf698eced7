package http.call

import app.http.l0_2
import app.http.p_2
import app.http.w_2
import kotlin.coroutines.CoroutineContext

// Forwards every request property to the original request.
class DelegatingHttpRequest : wc.b_2 {
    private val origin: wc.b_2

    /**
     * The call argument is never kept. Each property reads from origin on every access rather than
     * being copied.
     */
    constructor(call: BufferedHttpClientCall, origin: wc.b_2) {
        this.origin = origin
    }

    constructor(call: vc.a_2, origin: wc.b_2) {
        this.origin = origin
    }

    override fun d(): cd.f = origin.d()
    override val headers: p_2 get() = origin.headers
    override val coroutineContext: CoroutineContext get() = origin.coroutineContext
    override val method: w_2 get() = origin.method
    override val url: l0_2 get() = origin.url
}
