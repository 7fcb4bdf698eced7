package com.moloco.sdk.internal

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.app.pelbevan.DetailsActivity
import java.io.File

/**
 * Merged (String, Boolean) lambdas, picked by [kind]:
 * 4: DetailsActivity's preview video came back from Utli.getFile: plays the local file, or the
 * remote URL when it could not be downloaded.
 */
class i_2(@JvmField val activity: DetailsActivity, @JvmField val player: ExoPlayer, @JvmField val kind: Int) :
    (String, Boolean) -> Unit {
    override fun invoke(path: String, notDownloaded: Boolean) {
        when (kind) {
            4 -> {
                val uri = if (notDownloaded) path else File(path).toURI().toString()
                player.setMediaItem(MediaItem.fromUri(uri))
                player.prepare()
                player.play()
            }
        }
    }
}
