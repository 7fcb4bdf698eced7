// Stands in for LibGDX's Gdx.gl / Gdx.gl20 entry points (the GL20 calls the app's copy makes).
package gles

import android.opengl.GLES20
import java.nio.Buffer

object GlBindings {
    @JvmField
    var gl: Gl20 = Gl20()

    @JvmField
    var mipmapGl: Gl20 = gl

    open class Gl20 {
        open fun glTexImage2D(
            target: Int, level: Int, internalformat: Int, width: Int, height: Int,
            border: Int, format: Int, type: Int, pixels: Buffer?
        ) {
            GLES20.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels)
        }

        open fun glGenerateMipmap(target: Int) {
            GLES20.glGenerateMipmap(target)
        }
    }
}
