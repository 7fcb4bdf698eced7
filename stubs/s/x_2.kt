// Stands in for coil-compose's LocalImageLoader composition local.
package s

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import r.k_2

object x_2 {
    @JvmField
    val a: ProvidableCompositionLocal<k_2?> = staticCompositionLocalOf { null }
}
