package app.http.plugins

import app.http.request.RequestBuilder2

class InterceptingSender(
    val interceptor: suspend Sender.(RequestBuilder2) -> SenderListener2,
    val nextSender: Sender
): Sender {

    /**
     * The interceptor runs with nextSender as receiver, so it alone decides whether the request
     * goes on.
     */
    override suspend fun send(request: RequestBuilder2): SenderListener2 {
        return interceptor(nextSender, request)
    }

}
