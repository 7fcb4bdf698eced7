package app.cache2

import kotlinx.coroutines.sync.Semaphore

/**
 * Every instance is equal to every other, whatever its permits or weight.
 */
internal class ConcurrencyLimit(permits: Int, val weight: Int) {
    val semaphore = Semaphore(permits)

    // Every instance counts as equal to every other instance.
    override fun equals(other: Any?) = other is ConcurrencyLimit
    /**
     * A class-based hash keeps equal instances hashing alike, as equals requires.
     */
    override fun hashCode() = this::class.java.hashCode()
}
