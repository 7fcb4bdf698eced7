// Stands in for Ktor's io.ktor.client.network.sockets.SocketTimeoutException.
package app.errors

class SocketTimeoutError(message: String, cause: Throwable?) : java.net.SocketTimeoutException(message) {
    init {
        initCause(cause)
    }
}
