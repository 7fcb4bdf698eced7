// Stands in for okio's internal path helpers (SLASH, BACKSLASH, Buffer.toPath).
package app.clock

import app.bytes.ByteString
import app.bytes.FilePath
import okio.Buffer

object PathSupport {
    @JvmField
    val SLASH = ByteString(byteArrayOf('/'.code.toByte()))

    @JvmField
    val BACKSLASH = ByteString(byteArrayOf('\\'.code.toByte()))

    // Drops empty and "." segments and trailing separators; with normalize, ".." also removes the segment before it
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): FilePath {
        val text = buffer.readUtf8()
        val slash = text.firstOrNull { it == '/' || it == '\\' } ?: '/'
        var rest = text
        var root = ""
        if (rest.length >= 2 && rest[1] == ':' && rest[0].isLetter()) {
            root = rest.substring(0, 2)
            rest = rest.substring(2)
        }
        if (rest.startsWith(slash)) {
            root += slash
        }
        val segments = ArrayList<String>()
        for (segment in rest.split(slash)) {
            if (segment.isEmpty() || segment == ".") continue
            if (normalize && segment == "..") {
                if (segments.isNotEmpty() && segments.last() != "..") {
                    segments.removeAt(segments.size - 1)
                    continue
                }
                if (root.isNotEmpty()) continue
            }
            segments.add(segment)
        }
        var result = root + segments.joinToString(slash.toString())
        if (result.isEmpty()) result = "."
        return FilePath(ByteString(result.toByteArray(Charsets.UTF_8)))
    }
}
