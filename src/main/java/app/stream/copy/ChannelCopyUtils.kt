/*
 * Holds five shared AdDisplayCallback instances and two coroutine helpers. copyToWriter relays a
 * read channel into a new channel made by a GlobalScope writer and reports the running byte total
 * after each chunk. unwrapCancellation walks down cancellation wrappers to the cause beneath them.
 */
package app.stream.copy

import app.pag.AdDisplayCallback
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@JvmField
val lock1 = AdDisplayCallback()

@JvmField
val lock2 = AdDisplayCallback()

@JvmField
val lock3 = AdDisplayCallback()

@JvmField
val lock4 = AdDisplayCallback()

@JvmField
val lock5 = AdDisplayCallback()

/**
 * 写通道管道写入
 */
@OptIn(DelicateCoroutinesApi::class)
fun ByteReadChannel.copyToWriter(
    context: CoroutineContext,
    limit: Long?,
    listener: suspend (totalCopied: Long, total: Long) -> Unit,
): ByteReadChannel {
    return GlobalScope.writer(context, autoFlush = true) {
        val dp = ByteArrayPool
        val packet = dp.borrow()
        try {
            var sumCopied = 0L
            // A null limit reaches the listener as a total of -1.
            val total = limit ?: -1L
            while (!isClosedForRead) {
                val copied = readAvailable(packet, 0, packet.size)
                channel.writeFully(packet, 0, copied)
                sumCopied += copied
                listener.invoke(sumCopied, total)
            }
            val cause = closedCause
            channel.close(cause)
            // A source that closes normally without data never enters the loop, so it still gets
            // one callback with 0 copied.
            if (cause == null && sumCopied == 0L) {
                listener.invoke(sumCopied, total)
            }
        } finally {
            dp.recycle(packet)
        }
    }.channel
}

/**
 * 获取取消异常的原始异常
 */
fun Throwable.unwrapCancellation(): Throwable {
    var point: Throwable? = this
    while (point is CancellationException) {
        // A cancellation that is its own cause would loop forever, so the receiver is returned
        // unchanged.
        if (point == point.cause) {
            return this
        }
        point = point.cause
    }
    // If the cause chain ends in null, the receiver itself is returned.
    return point ?: this
}
