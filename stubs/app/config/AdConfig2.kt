// Stands in for the Moloco SDK internal helper that appends its bid-token headers to a Ktor request.
package app.config

import app.http.HeaderBuilder

object AdConfig2 {
    @JvmStatic
    fun appendHeaders(headers: HeaderBuilder, token: String?, extra: String?) {
    }
}
