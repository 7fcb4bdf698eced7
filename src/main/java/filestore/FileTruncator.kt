package filestore

import channels.ChannelCopier
import io.ktor.utils.io.m_2
import io.ktor.utils.io.w_2
import java.io.File
import java.io.RandomAccessFile

class FileTruncator(private val file: File) {

    // Copies the whole channel into the file, then trims the file to the copied length.
    suspend fun w_2.truncate() {
        val source = n
        RandomAccessFile(file, "").use { raf ->
            ChannelCopier.copyTo(source as m_2, raf.channel, Long.MAX_VALUE).also {
                raf.setLength(it)
            }
        }
    }

}
