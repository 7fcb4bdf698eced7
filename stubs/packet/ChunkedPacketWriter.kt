// Stands in for ktor-io's io.ktor.utils.io.core.Output as the app's buffer helpers (BufferOps) name it.
package packet

import app.buffer2.BufferChunk

interface ChunkedPacketWriter {
    fun syncWriteCursor()

    /** A tail chunk with at least n bytes free. */
    fun ensureWritable(n: Int): BufferChunk
}
