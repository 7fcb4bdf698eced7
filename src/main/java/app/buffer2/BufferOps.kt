package app.buffer2

import packet.BytePacketBuilder
import packet.ChunkedPacketWriter

@JvmField
val EMPTY_BYTES = ByteArray(0)

fun prepareWriteHead(builder: BytePacketBuilder, minSize: Int): BufferChunk {
    val head = builder.allocChunk(minSize, builder.lastBufferOrNull())
    return head
}

fun compact(builder: BytePacketBuilder, current: BufferChunk) {
    if (current === builder) {
        // the builder itself is the current chunk: nothing to do
        return
    }

    val writePosition = current.writePosition
    val readPosition = current.readPosition

    if (writePosition <= readPosition) {
        // no bytes left to read
        builder.unlinkChunk(current)
        return
    }

    val existing = writePosition - readPosition
    val endGap = current.endGap
    val limit = current.endLimit

    if (limit - endGap < 8) {
        // fewer than 8 bytes at the end: move the remaining bytes into the next chunk if it has room
        val tail = current.next()
        if (tail == null) {
            builder.recycleChunk(current)
            return
        }
        val required = 8 - (limit - current.endGap)
        val size = minOf(existing, required)

        if (tail.startGap < size) {
            // not enough room before the next chunk's data
            builder.recycleChunk(current)
            return
        }

        tail.moveStart(tail.readPosition - size)

        if (existing > size) {
            current.endGap = limit
            builder.writePos = current.writePosition
            builder.adjustLimit(builder.limit + size)
        } else {
            // all remaining bytes moved: drop the next chunk from the chain and release the current one
            builder.detachTail(tail)
            builder.adjustLimit(builder.limit - (tail.writePosition - tail.readPosition - size))
            current.release()
            current.reset(builder.pool)
        }
    } else {
        builder.buffer = readPosition
    }
}

fun nextBuffer(builder: BytePacketBuilder, current: BufferChunk): BufferChunk? {
    return if (current === builder) {
        if (builder.buffer == builder.writePos && (builder as BytePacketBuilder).limit == 0L) {
            null
        } else {
            builder as BufferChunk
        }
    } else {
        builder.unlinkChunk(current)
    }
}

fun prepareChunk(writer: ChunkedPacketWriter, n: Int, current: BufferChunk?): BufferChunk {
    if (current != null) {
        writer.syncWriteCursor()
    }
    return writer.ensureWritable(n)
}
