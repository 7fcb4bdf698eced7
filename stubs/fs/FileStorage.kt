// Stands in for okio's FileSystem.SYSTEM (this copy of Coil's internals names it FileStorage.SYSTEM).
package fs

object FileStorage {
    @JvmField
    val SYSTEM: Any = okio.FileSystem.SYSTEM
}
