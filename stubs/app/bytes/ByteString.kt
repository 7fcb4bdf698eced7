// Stands in for okio's ByteString (renamed internals: public constructor and cachedUtf8 are used by the callers);
// its substring and search are okio's own.
package app.bytes

import okio.ByteString.Companion.toByteString

class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var cachedUtf8: String? = null

    val size: Int
        get() = data.size

    fun utf8(): String = cachedUtf8 ?: String(data, Charsets.UTF_8).also { cachedUtf8 = it }

    fun substring(beginIndex: Int = 0, endIndex: Int = size): ByteString =
        ByteString(data.toByteString().substring(beginIndex, endIndex).toByteArray())

    fun lastIndexOf(other: ByteString, fromIndex: Int = size): Int = data.toByteString().lastIndexOf(other.data, fromIndex)

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = utf8()

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
