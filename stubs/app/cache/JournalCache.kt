// Stands in for OkHttp's internal DiskLruCache (its journal error flag).
package app.cache

class JournalCache {
    @JvmField
    var hasJournalErrors: Boolean = false
}
