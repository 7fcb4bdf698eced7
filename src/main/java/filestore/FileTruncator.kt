package filestore

import io.ktor.utils.io.jvm.nio.copyTo
import io.ktor.utils.io.ByteChannel as m_2
import io.ktor.utils.io.ReaderScope as w_2
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FileTruncator(private val file: File) : Function2<w_2, Continuation<Unit>, Any?> {

    // The form the caller builds as the writer block; the continuation argument is not kept.
    constructor(file: File, continuation: Continuation<*>?) : this(file)

    // Runs truncate() as the writer block on the given reader scope.
    override fun invoke(scope: w_2, continuation: Continuation<Unit>): Any? {
        val block: suspend w_2.() -> Unit = { truncate() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    // Copies the whole channel into the file, then trims the file to the copied length.
    suspend fun w_2.truncate() {
        val source = channel
        RandomAccessFile(file, "rw").use { raf ->
            (source as m_2).copyTo(raf.channel, Long.MAX_VALUE).also {
                raf.setLength(it)
            }
        }
    }

}
