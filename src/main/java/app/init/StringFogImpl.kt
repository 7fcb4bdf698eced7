package app.init

/**
 * The decoder behind the code's hidden strings. Their bytes were emptied, so it decodes nothing:
 * each hidden string reads as an opaque token of the place in the code that holds it, so that two
 * different hidden keys (preferences, remote config) never fall together.
 */
class StringFogImpl {
    fun decrypt(data: ByteArray, key: ByteArray): String {
        val site = Throwable().stackTrace.first { !it.className.startsWith("app.init.StringFog") }
        return "hidden@" + site.className + ":" + site.lineNumber
    }
}
