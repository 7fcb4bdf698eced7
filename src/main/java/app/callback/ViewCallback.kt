package app.callback

import com.badlogic.gdx.assets.AssetErrorListener

/**
 * Role of the merged helper ads.util2.AdsHelperUtils that the scenes' asset manager uses as its
 * load-error listener (variant 4), plus the shutdown hook the helper answers.
 */
interface ViewCallback : AssetErrorListener {
    fun shutdown()
}
