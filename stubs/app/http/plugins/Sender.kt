// Stands in for the Ktor HTTP client's Sender (io.ktor.client.plugins.Sender) as the app's copy names it.
package app.http.plugins

import app.http.request.RequestBuilder2

interface Sender {
    suspend fun send(request: RequestBuilder2): SenderListener2
}
