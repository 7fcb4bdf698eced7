// Stands in for ReLinker's ApkLibraryInstaller.ZipFileInZipEntry (package-private there): a zip file and the library entry found in it.
package app.zip

import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipLibraryEntry {
    @JvmField
    var zipFile: ZipFile? = null

    @JvmField
    var zipEntry: ZipEntry? = null
}
