package app.http

class InvalidContentTypeException : Exception {

    /**
     * The message is used unchanged, with no Content-Type prefix.
     */
    constructor(message: String) : super(message)

    // kinds 1 and 4 use the text as the message; any other kind reports a malformed Content-Type
    constructor(message: String, kind: Int) : super(
        if (kind == 1 || kind == 4) message
        else "Bad Content-Type format: $message"
    )
}
