// Stands in for the opener of Coil's DiskLruCache (this copy of Coil's internals names it StoreDefaults.opener):
// there is no store to open.
package store

object StoreDefaults {
    @JvmField
    val opener = Opener()

    class Opener {
        fun open(source: Any): DiskStore = throw UnsupportedOperationException("No disk store")
    }
}
