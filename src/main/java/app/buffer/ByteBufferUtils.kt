package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBufferUtils {


  val EMPTY_BUFFER: ByteBuffer =
        ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

  /**
   * Copy the bytes from given [src] ByteBuffer to the
   * [dest] ByteBuffer without altering the position of either buffer.
   *
   * @param srcPos Starting position of [src] ByteBuffer
   * @param length How many bytes to copy
   * @param destPos Starting position in [dest] ByteBuffer
   */
  fun copyBytes(src: ByteBuffer, dest: ByteBuffer, srcPos: Int, length: Int, destPos: Int) {
    if (src.hasArray() && dest.hasArray() && !src.isReadOnly && !dest.isReadOnly) {
      // Copy directly between the backing arrays
      System.arraycopy(src.array(), src.arrayOffset() + srcPos, dest.array(),
                dest.arrayOffset() + destPos, length)
    } else {
      // Fallback on ByteBuffer duplication and put() operations.
      val srcDupe = src.duplicate()
      srcDupe.position(srcPos)
      srcDupe.limit(srcPos + length)
      val destDupe = dest.duplicate()
      destDupe.position(destPos)
      destDupe.put(srcDupe)
    }
  }

}
