/*
 * Wraps a response body so its bytes are read through a channel that reports progress to a
 * listener. The content channel is built once, at construction. Length, metadata and header policy
 * are passed straight through from the delegate.
 */
package net.jalvovia.progress

import ads.util.AppContext
import app.http.ResponseMetadata as ContentMetadata
import app.http.HeaderParameters
import app.response.ByteSource
import app.response.ChannelSource
import app.response.ResponseBody2
import app.stream.copy.copyToWriter
import app.stream.copy.EmptySource
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class ProgressTrackingCall(
    private val delegate: ResponseBody2,
    private val callContext: CoroutineContext,
    private val listener: Function3<*, *, *, *>
) : ChannelSource() {
    /**
     * This is built eagerly. A ByteSource is read fully into memory, an EmptySource yields the
     * empty channel, and anything else must be a ChannelSource or the cast throws.
     */
    private val content: ByteReadChannel = when (delegate) {
        is ByteSource -> ByteReadChannel(delegate.readBytes())
        is EmptySource -> ByteReadChannel.Empty
        else -> (delegate as ChannelSource).openChannel()
    }

    override fun getLength(): Long? = delegate.getLength()

    override fun getMetadata(): ContentMetadata = delegate.getMetadata()

    override fun getPolicy(): HeaderParameters = delegate.getPolicy()

    override fun openChannel(): ByteReadChannel {
        val length = delegate.getLength()
        // The copy runs in callContext and is given the delegate's length, which may be null when
        // the length is unknown.
        return content.copyToWriter(callContext, length, listener as suspend (Long, Long) -> Unit)
    }
}
