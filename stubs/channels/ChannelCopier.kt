// Stands in for ktor-io's channel-to-NIO copy as the app's copy names it (channels.ChannelCopier):
// the served io.ktor.utils.io.jvm.nio copyTo.
package channels

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.nio.copyTo
import java.nio.channels.WritableByteChannel

object ChannelCopier {
    /** Copies up to [limit] bytes of [source] into [target] and returns the count. */
    suspend fun copyTo(source: ByteReadChannel, target: WritableByteChannel, limit: Long): Long =
        source.copyTo(target, limit)
}
