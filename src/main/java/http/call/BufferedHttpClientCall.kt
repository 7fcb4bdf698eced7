package http.call

class BufferedHttpClientCall(
    client: oc.f,
    request: wc.b_2,
    response: xc.c,
    responseBody: ByteArray
) : pc.c(client) {

    private val canReceiveBody: Boolean = true

    private val responseBytes = responseBody

    init {
        // The response wrapper reports this call as its owner and serves the in-memory body.
        this.u = DelegatingHttpRequest(this, request)
        this.v = BufferedHttpResponse(this, responseBody, response)
    }

    override fun b(): Boolean = canReceiveBody

    override fun f(): Any = k3.r_2.a(responseBytes)
}
