/*
 * Stores the tapped star's position (0 to 4) in the IntRef shared with StarRatingAdapter and
 * redraws every star so that positions up to it appear filled. It then passes that position, the
 * context and the dialog to Utli.rating.
 */
package app.wallpaper4

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.pelbevan.Utli
import kotlin.jvm.internal.Ref

internal class StarClickListener(
    private val starIndex: Ref.IntRef,
    private val star: Int,
    private val adapter: StarRatingAdapter,
    private val context: Context,
    private val hotStartDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val starIndex = starIndex
        val star = star
        val adapter = adapter
        val context = context
        val hotStartDialog = hotStartDialog
        starIndex.element = star
        adapter.notifyDataSetChanged()
        Utli.rating(context, star, hotStartDialog)
    }
}
