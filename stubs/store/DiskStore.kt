// Stands in for Coil's DiskLruCache (this copy of Coil's internals names it DiskStore): only the type, closeable.
package store

import java.io.Closeable

interface DiskStore : Closeable
