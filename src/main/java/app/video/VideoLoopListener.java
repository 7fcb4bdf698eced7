/*
 * When a video finishes, rewinds the renderer's current media player to the start and plays it
 * again. The player is read from the renderer at that moment, and if none is set nothing happens.
 */
package app.video;

import android.media.MediaPlayer;

import com.badlogic.gdx.files.FileHandle;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final VideoRenderer renderer;

    public VideoLoopListener(VideoRenderer renderer, FileHandle file) {
        this.renderer = renderer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoRenderer videoRenderer = this.renderer;
        MediaPlayer player = videoRenderer.mediaPlayer;
        if (player != null) {
            player.seekTo(0);
            videoRenderer.mediaPlayer.start();
        }
    }
}
