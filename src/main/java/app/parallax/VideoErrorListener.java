/*
 * Handles MediaPlayer errors in two ways, chosen by $r8$classId. With 0 it wraps a VideoWallpaper:
 * the first error is logged, rendererReady is cleared, and, unless a load is still pending,
 * IntegerConsumer mode 1 is scheduled one second later; later errors are only logged. Any other
 * value wraps a VideoRenderer: it frees that renderer's player, then passes the error on to the
 * renderer's own errorListener. VideoWallpaper.createRenderer installs a 0 instance there, so a
 * renderer error reaches the wallpaper's counting branch.
 */
package app.parallax;

import android.media.MediaPlayer;

import com.wave.helper.MultiprocessPreferences;

import ads.util.AppUtils2;
import ads.util.FileUtils;
import ads.util.NetUtils;
import app.video.VideoRenderer;
import media.CodecCapabilities;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;

    public /* synthetic */ VideoErrorListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.$r8$classId) {
            case 0:
                VideoWallpaper videoWallpaper = (VideoWallpaper) this.f$0;
                // errorCount is reset to 0 in VideoWallpaper.create, so counting starts again with
                // each create.
                videoWallpaper.errorCount++;
                if (videoWallpaper.errorCount == 1) {
                    AppUtils2.logDebug("VideoAppListener", "videoErrorHandler error - what " + i + " extra " + i2);
                    AppUtils2.logStackTrace(new RuntimeException("videoErrorHandler error - what " + i + " extra " + i2 + " path " + videoWallpaper.name));
                }
                // From the second error on, no retry is scheduled, so a file that keeps failing is
                // not reloaded again and again.
                if (videoWallpaper.errorCount >= 2) {
                    String str = videoWallpaper.name;
                    AppUtils2.logStackTrace(new RuntimeException("Unsolved video error - what " + i + " extra " + i2 + " path " + str));
                    try {
                        int lastIndexOf = str.lastIndexOf("/");
                        if (lastIndexOf >= 0) {
                            FileUtils.getExtension(str.substring(lastIndexOf + 1));
                        }
                        CodecCapabilities videoCodecCapabilities = NetUtils.getVideoCodecCapabilities();
                        ((Integer) videoCodecCapabilities.widthRange.getUpper()).getClass();
                        ((Integer) videoCodecCapabilities.heightRange.getUpper()).getClass();
                        MultiprocessPreferences.get(videoWallpaper.context).getInt("pref_key_wallpaper_video_start_count");
                        TimeUnit.MICROSECONDS.toSeconds(System.currentTimeMillis() - videoWallpaper.startTime);
                    } catch (Exception unused) {
                    }
                } else {
                    AppUtils2.logDebug("VideoAppListener", "videoErrorHandler error - what " + i + " extra " + i2);
                    // Stops renderFrame from drawing the renderer until it is marked ready again.
                    videoWallpaper.rendererReady = false;
                    Disposable disposable = videoWallpaper.pendingLoad;
                    // A still-active pendingLoad means a load is already scheduled, so no second
                    // one is queued.
                    if (disposable == null || disposable.isDisposed()) {
                        videoWallpaper.pendingLoad = Observable.just(1).delay(1000L, TimeUnit.MILLISECONDS).subscribe(new IntegerConsumer(videoWallpaper, 1));
                    }
                }
                // Returning true tells MediaPlayer the error was handled, so it does not go on to
                // call its completion listener.
                return true;
            default:
                String.format("Error occured: %d, %d\n", Integer.valueOf(i), Integer.valueOf(i2));
                VideoRenderer videoRenderer = (VideoRenderer) this.f$0;
                videoRenderer.getClass();
                MediaPlayer mediaPlayer2 = videoRenderer.mediaPlayer;
                // reset() then release() frees the player; nulling the field keeps later calls
                // from using the released instance.
                if (mediaPlayer2 != null) {
                    mediaPlayer2.reset();
                    videoRenderer.mediaPlayer.release();
                    videoRenderer.mediaPlayer = null;
                }
                MediaPlayer.OnErrorListener onErrorListener = videoRenderer.errorListener;
                // With no listener installed, the error is still reported as handled.
                return onErrorListener == null ? true : onErrorListener.onError(mediaPlayer, i, i2);
        }
    }
}
