// Stands in for ktor-io's io.ktor.utils.io.core.Input (ByteReadPacket) as the app's buffer helpers (BufferOps) name it: the chunk chain and head cursors.
package packet

import app.buffer2.BufferChunk

interface BytePacketBuilder {
    /** Head read position. */
    var buffer: Int

    /** Head write (end) position. */
    var writePos: Int

    /** Bytes remaining in the chunks after the head. */
    val limit: Long

    val pool: Any?

    fun allocChunk(minSize: Int, last: BufferChunk?): BufferChunk

    fun lastBufferOrNull(): BufferChunk?

    /** Drops the chunk from the chain; the next head, or null. */
    fun unlinkChunk(chunk: BufferChunk): BufferChunk?

    fun recycleChunk(chunk: BufferChunk)

    fun detachTail(tail: BufferChunk)

    fun adjustLimit(newLimit: Long)
}
