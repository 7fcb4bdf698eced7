// Stands in for Coil's disk cache and decoder base (this copy of Coil's internals names it Cache): the store, the
// sink, closing, and a decoder step that cannot decode.
package app.cache2

import com.moloco.sdk.internal.publisher.j0_2
import store.DiskStore

abstract class Cache {
    abstract fun requireCache(): DiskStore

    abstract fun getSink(): j0_2

    abstract fun close()

    open fun getDecodeDir(): Cache = this

    open fun asyncDecode(source: Any?): DrawableResult = throw UnsupportedOperationException("No decoder")
}
