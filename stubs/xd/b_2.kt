// Stands in for coil-compose's AsyncImage composable (coil-compose is not served).
package xd

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import r.k_2

object b_2 {
    /**
     * Unlike coil-compose's AsyncImage, this loads and draws nothing, and onState is never called.
     */
    @Composable
    fun a(
        model: Any?,
        imageLoader: k_2,
        modifier: Modifier,
        transform: Function1<*, *>?,
        onState: Function1<*, *>?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    ) {
    }
}
