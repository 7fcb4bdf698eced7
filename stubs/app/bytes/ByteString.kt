// Stands in for okio's ByteString (renamed internals: public constructor and cachedUtf8 are used by the callers).
package app.bytes

class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var cachedUtf8: String? = null

    val size: Int
        get() = data.size

    fun utf8(): String = cachedUtf8 ?: String(data, Charsets.UTF_8).also { cachedUtf8 = it }

    fun substring(beginIndex: Int = 0, endIndex: Int = size): ByteString {
        require(beginIndex >= 0) { "beginIndex < 0" }
        require(endIndex <= size) { "endIndex > length($size)" }
        require(endIndex - beginIndex >= 0) { "endIndex < beginIndex" }
        if (beginIndex == 0 && endIndex == size) return this
        return ByteString(data.copyOfRange(beginIndex, endIndex))
    }

    fun lastIndexOf(other: ByteString, fromIndex: Int = size): Int {
        var i = minOf(fromIndex, size - other.size)
        while (i >= 0) {
            if (data.copyOfRange(i, i + other.size).contentEquals(other.data)) return i
            i--
        }
        return -1
    }

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = utf8()

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
