// Stands in for the Ktor HTTP client's query-string helpers as the app's copy names them: the
// values a builder holds, and the empty-text check.
package ads.util

import io.ktor.http.ParametersBuilder

val ParametersBuilder.values: Map<String, List<String>>
    get() = build().entries().associate { it.key to it.value }

fun String?.isEmptyString(): Boolean = isNullOrEmpty()
