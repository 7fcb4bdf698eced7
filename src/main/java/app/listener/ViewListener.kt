package app.listener

import com.badlogic.gdx.graphics.g3d.utils.RenderableSorter

/**
 * Role of the merged helper ads.util2.AdsHelperUtils that the model batch uses as its renderable
 * sorter (variant 5), plus the enabled query the helper answers.
 */
interface ViewListener : RenderableSorter {
    fun isEnabled(): Boolean
}
