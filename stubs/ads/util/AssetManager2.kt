// Stands in for LibGDX's file access as the app's copy names it (AssetManager2.files):
// opens an internal (asset) file as text.
package ads.util

import com.badlogic.gdx.Gdx
import java.io.Reader

object AssetManager2 {
    val files = Files

    object Files {
        fun open(path: String): Reader = Gdx.files.internal(path).reader()
    }
}
