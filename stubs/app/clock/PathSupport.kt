// Stands in for okio's internal path helpers (SLASH, BACKSLASH, Buffer.toPath); the path is okio's own, read back as its bytes.
package app.clock

import app.bytes.ByteString
import app.bytes.FilePath
import okio.Buffer
import okio.Path.Companion.toPath

object PathSupport {
    @JvmField
    val SLASH = ByteString(byteArrayOf('/'.code.toByte()))

    @JvmField
    val BACKSLASH = ByteString(byteArrayOf('\\'.code.toByte()))

    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): FilePath =
        FilePath(ByteString(buffer.readUtf8().toPath(normalize).toString().toByteArray(Charsets.UTF_8)))
}
