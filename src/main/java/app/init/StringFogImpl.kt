package app.init

/**
 * The decoder behind the code's hidden strings. Their bytes were emptied, so it decodes nothing:
 * every hidden string reads as "".
 */
class StringFogImpl {
    fun decrypt(data: ByteArray, key: ByteArray): String = ""
}
