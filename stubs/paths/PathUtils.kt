// Stands in for okio's File.toOkioPath (this copy of Coil's internals names it PathUtils.toPath).
package paths

import java.io.File
import okio.Path.Companion.toOkioPath

object PathUtils {
    @JvmStatic
    fun toPath(file: File): okio.Path = file.toOkioPath()
}
