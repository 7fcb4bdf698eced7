package http.call

class ClientStateException : IllegalStateException {
    /**
     * The message includes the call's string form; the no-argument form reports a closed client.
     */
    constructor(call: pc.c) : super("Response already received: $call")

    constructor() : super("Client already closed")
}
