// Stands in for a library's charset sort key that the optimizer renamed (its library is not known): a charset sorts by its name.
package app.charset

import java.nio.charset.Charset

object CharsetKey {
    @JvmStatic
    fun keyOf(charset: Charset): String = charset.name()
}
