// Stands in for LibGDX's com.badlogic.gdx.graphics.Pixmap (the members a texture upload reads).
package app.helpers

import java.nio.ByteBuffer

open class PixelBuffer(@JvmField val pixmap: Pixels) {
    open fun internalFormat(): Int = pixmap.format

    open fun format(): Int = pixmap.format

    open fun type(): Int = 0x1401

    open fun pixels(): ByteBuffer = pixmap.pixels

    /** Stands in for LibGDX's Gdx2DPixmap: size, GL format and pixel bytes. */
    class Pixels(@JvmField val width: Int, @JvmField val height: Int, @JvmField val format: Int, @JvmField val pixels: ByteBuffer)
}
