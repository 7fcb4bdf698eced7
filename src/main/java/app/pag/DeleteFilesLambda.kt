/*
 * Deletes each path in the list that exists; a null list or a missing file is skipped without
 * error.
 */
package app.pag

import java.io.File

class DeleteFilesLambda(private val paths: List<String>?) {
    fun delete() {
        paths?.forEach {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
