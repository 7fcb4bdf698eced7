/*
 * An IllegalStateException with one of two fixed messages, chosen by which constructor is used.
 */
package http.call

import io.ktor.client.call.HttpClientCall

class ClientStateException : IllegalStateException {
    constructor(call: HttpClientCall) : super("Response already received: $call")

    constructor() : super("Client already closed")
}
