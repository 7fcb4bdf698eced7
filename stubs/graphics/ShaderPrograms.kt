// Stands in for the wallpaper GL helper's shader step as the app's copy names it: LibGDX
// compiles a ShaderProgram when it is built, so compile() only reports a failed compile.
package graphics

import android.util.Log
import com.badlogic.gdx.graphics.glutils.ShaderProgram

fun ShaderProgram.compile() {
    if (!isCompiled) {
        Log.e("ShaderProgram", log)
    }
}
