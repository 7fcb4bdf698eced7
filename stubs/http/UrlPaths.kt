// Stands in for the Ktor HTTP client's URL path helpers as the app's copy names them:
// the segments of the root path "/" and the setter of a URL builder's encoded path segments.
package http

import io.ktor.http.URLBuilder

val rootPathSegments: List<String> = listOf("")

fun URLBuilder.setEncodedPathSegments(segments: List<String>) {
    encodedPathSegments = segments
}
