package app.util2

/** A size in bytes, as taken by AdRenderUtils.formatBytes. */
class ByteSize(private val bytes: Long) {
    fun toBytes(): Long = bytes

    companion object {
        @JvmStatic
        fun ofBytes(bytes: Long): ByteSize = ByteSize(bytes)
    }
}
