// Stands in for the Ktor HTTP client's HttpClientCall as the app's send interceptors name it.
package app.http.plugins

open class SenderListener2
