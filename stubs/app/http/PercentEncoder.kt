// Stands in for the Ktor HTTP client's percent-encoding tables and helper (Codecs) as the app's
// copy names them: URL alphabet (letters and digits), the OAuth-safe symbols, the URL protocol
// part characters, and "%XX" encoding of one byte.
package app.http

object PercentEncoder {
    private val URL_ALPHABET: Set<Byte> =
        ((('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }).toSet()

    /** Bytes appended as they are by the parameter encoder. */
    @JvmField
    val unreserved: Set<Byte> = URL_ALPHABET

    /** Symbols the parameter encoder also leaves as they are. */
    @JvmField
    val extraSafe: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    /** Bytes appended as they are by the query-component encoder. */
    @JvmField
    val unreservedBytes: Set<Byte> = URL_ALPHABET

    /** URL protocol-part characters the query-component encoder leaves unless encoding fully. */
    @JvmField
    val delimiterBytes: Set<Byte> = listOf(
        ':', '/', '?', '#', '[', ']', '@', '!', '$', '&', '\'', '(', ')', '*', ',', ';', '=',
        '-', '.', '_', '~', '+'
    ).map { it.code.toByte() }.toSet()

    private const val HEX = "0123456789ABCDEF"

    /** "%XX" with upper-case hex digits. */
    @JvmStatic
    fun percentEncode(byte: Byte): String {
        val code = byte.toInt() and 0xff
        return charArrayOf('%', HEX[code shr 4], HEX[code and 0x0f]).concatToString()
    }

    @JvmStatic
    fun encode(byte: Byte): String = percentEncode(byte)
}
