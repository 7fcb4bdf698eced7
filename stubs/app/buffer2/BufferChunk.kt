// Stands in for ktor-io's io.ktor.utils.io.core.Buffer (read/write cursors over a ByteBuffer).
package app.buffer2

import java.io.EOFException
import java.nio.ByteBuffer

open class BufferChunk(@JvmField val memory: ByteBuffer) {
    var readPosition: Int = 0
    var writePosition: Int = 0
    var limit: Int = memory.limit()
    val capacity: Int = memory.limit()

    // okio-style names used by other callers of the same buffer
    val buffer: ByteBuffer get() = memory
    val position: Int get() = readPosition
    val end: Int get() = writePosition

    fun discardExact(count: Int) {
        if (count == 0) return
        val newReadPosition = readPosition + count
        if (count < 0 || newReadPosition > writePosition) {
            throw EOFException("Unable to discard $count bytes: only ${writePosition - readPosition} available for reading")
        }
        readPosition = newReadPosition
    }

    fun skip(count: Int) = discardExact(count)

    fun commitWritten(count: Int) {
        val newWritePosition = writePosition + count
        if (count < 0 || newWritePosition > limit) {
            throw EOFException("Unable to write $count bytes: only ${limit - writePosition} free space available")
        }
        writePosition = newWritePosition
    }

    // ChunkBuffer members the packet helpers (BufferOps) call
    var endGap: Int = 0
    val endLimit: Int get() = capacity
    /**
     * Simply the read position here, whereas ktor keeps startGap as its own field.
     */
    val startGap: Int get() = readPosition

    @JvmField
    var nextChunk: BufferChunk? = null

    fun next(): BufferChunk? = nextChunk

    fun moveStart(position: Int) {
        readPosition = position
    }

    /**
     * Does nothing in this stub, unlike ktor's ChunkBuffer.release(pool), which drops a reference
     * and returns the chunk to its pool.
     */
    fun release() {
    }

    fun reset(pool: Any?) {
        readPosition = 0
        writePosition = 0
        limit = capacity
        endGap = 0
    }
}
