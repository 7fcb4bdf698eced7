// Stands in for okio's Path (bytes is internal there): a file path kept as its encoded bytes.
package app.bytes

class FilePath(@JvmField val bytes: ByteString) {
    // "C:" style drive letter of a Windows path, else null
    fun volumeLetter(): Char? {
        if (bytes.lastIndexOf(ByteString(byteArrayOf('/'.code.toByte()))) != -1) return null
        if (bytes.size < 2) return null
        if (bytes.data[1] != ':'.code.toByte()) return null
        val c = bytes.data[0].toInt().toChar()
        if (c !in 'a'..'z' && c !in 'A'..'Z') return null
        return c
    }

    override fun toString(): String = bytes.utf8()
}
