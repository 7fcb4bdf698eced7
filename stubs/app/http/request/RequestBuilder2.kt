// Stands in for the Ktor HTTP client's HttpRequestBuilder as the app's send interceptors name it.
package app.http.request

open class RequestBuilder2
