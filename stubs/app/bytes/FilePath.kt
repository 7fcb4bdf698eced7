// Stands in for okio's Path (bytes is internal there): a file path kept as its encoded bytes.
package app.bytes

import okio.Path.Companion.toPath

class FilePath(@JvmField val bytes: ByteString) {
    // "C:" style drive letter of a Windows path, else null
    fun volumeLetter(): Char? = bytes.utf8().toPath().volumeLetter

    override fun toString(): String = bytes.utf8()
}
