// Stands in for Coil's RealInterceptorChain (this copy of Coil's internals names it InterceptorChain): with no
// interceptors left, proceeding gives no result.
package interceptor

import image.loader.StringCipher
import imageloader.DataSource
import options.LoadOptions

class InterceptorChain(
    val initialRequest: DataSource,
    val interceptors: List<Any>,
    val index: Int,
    val request: DataSource,
    val size: LoadOptions,
    val eventListener: StringCipher,
    val isPlaceholderCached: Boolean
) {
    suspend fun proceed(request: DataSource): Any? = null
}
