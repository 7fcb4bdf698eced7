package app.buffer2

import java.nio.ByteBuffer
import kotlin.math.min

/**
 * Encodes [text] from [from] until [to] as UTF-8 into this buffer, starting at [utf8Offset]
 * and writing no further than [utf8Limit]. Lone high surrogates are written as '?'.
 * Returns the number of consumed chars in the upper 16 bits and the number of written bytes in the lower 16 bits.
 */
fun ByteBuffer.encodeUTF8(
    text: CharSequence,
    from: Int,
    to: Int,
    utf8Offset: Int,
    utf8Limit: Int
): Int {
    var strOffset = from
    var utf8Index = utf8Offset
    val text_to = min(to, from + 0xFFFF)
    val utf8To = utf8Limit.coerceAtMost(0xFFFF)
    while (utf8Index < utf8To && strOffset < text_to) {
        val ch = text[strOffset].code and 0xFFFF
        if ((ch and 0xFF80) == 0) {
            put(utf8Index++, ch.toByte())
            strOffset++
            continue
        }

        // while more than 3 bytes are left, any code point fits without checking its size
        val writeBoundary = utf8To - 3
        while (writeBoundary - utf8Index > 0 && strOffset < text_to) {
            var value = text[strOffset++].code
            if (value.toChar().isHighSurrogate()) {
                if (strOffset != text_to && text[strOffset].isLowSurrogate()) {
                    value = ((value - 0xD7C0) shl 10) or (text[strOffset++].code - 0xDC00)
                } else {
                    value = '?'.code
                }
            }
            utf8Index += putUtf8Char(utf8Index, value)
        }

        if (utf8Index == writeBoundary) {
            // near the end: stop before a code point that no longer fits
            while (true) {
                val remaining = utf8To - utf8Index
                if (remaining <= 0 || strOffset >= text_to) break
                val charStart = strOffset
                var value = text[strOffset++].code
                if (value.toChar().isHighSurrogate()) {
                    if (strOffset != text_to && text[strOffset].isLowSurrogate()) {
                        value = ((value - 0xD7C0) shl 10) or (text[strOffset++].code - 0xDC00)
                    } else {
                        value = '?'.code
                    }
                }
                if (utf8CharSize(value) > remaining) {
                    strOffset = charStart
                    break
                }
                utf8Index += putUtf8Char(utf8Index, value)
            }
        }
        break
    }
    val inputConsumed = strOffset - from
    val bytesWritten = utf8Index - utf8Offset

    return (inputConsumed.toShort().toInt() and 0xffff shl 16) or (bytesWritten.toShort().toInt() and 0xffff)
}

private fun utf8CharSize(v: Int): Int = when (v) {
    in 0..0x7F -> 1
    in 0x80..0x7FF -> 2
    in 0x800..0xFFFF -> 3
    in 0x10000..0x10FFFF -> 4
    else -> throwMalformedCodePoint(v)
}

// writes the code point at offset and returns the number of bytes written
private fun ByteBuffer.putUtf8Char(offset: Int, v: Int): Int = when (v) {
    in 0..0x7F -> {
        put(offset, v.toByte())
        1
    }
    in 0x80..0x7FF -> {
        put(offset, (v shr 6 and 0x1f or 0xc0).toByte())
        put(offset + 1, (v and 0x3f or 0x80).toByte())
        2
    }
    in 0x800..0xFFFF -> {
        put(offset, (v shr 12 and 0xf or 0xe0).toByte())
        put(offset + 1, (v shr 6 and 0x3f or 0x80).toByte())
        put(offset + 2, (v and 0x3f or 0x80).toByte())
        3
    }
    in 0x10000..0x10FFFF -> {
        put(offset, (v shr 18 and 7 or 0xf0).toByte())
        put(offset + 1, (v shr 12 and 0x3f or 0x80).toByte())
        put(offset + 2, (v shr 6 and 0x3f or 0x80).toByte())
        put(offset + 3, (v and 0x3f or 0x80).toByte())
        4
    }
    else -> throwMalformedCodePoint(v)
}

fun throwMalformedCodePoint(value: Int): Nothing = throw IllegalArgumentException("Malformed code-point $value found")
