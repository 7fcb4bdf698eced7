/*
 * When playback of the detail video fails, the error view replaces the player view, and nothing in
 * this listener restores the player.
 */
package app.wallpaper4

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.app.pelbevan.DetailsActivity

internal class PlayerErrorListener(private val activity: DetailsActivity) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        activity.binding.playerView.visibility = View.GONE
        activity.binding.errorView.visibility = View.VISIBLE
    }
}
