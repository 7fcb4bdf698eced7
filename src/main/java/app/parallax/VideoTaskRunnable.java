/*
 * Runs one of four VideoWallpaper load steps, chosen by $r8$classId. Mode 0 builds a fresh
 * renderer, loads the video and hands the renderer's camera to setTransitionMesh; mode 1 reloads
 * the video and logs any exception; mode 2 creates a renderer only if none exists, then loads; any
 * other value just loads. createRenderer must come before loadVideo, which calls methods on the
 * renderer field.
 */
package app.parallax;

import ads.util.AppUtils2;

public final class VideoTaskRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final VideoWallpaper f$0;

    public /* synthetic */ VideoTaskRunnable(VideoWallpaper videoWallpaper, int i) {
        this.$r8$classId = i;
        this.f$0 = videoWallpaper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                VideoWallpaper videoWallpaper = this.f$0;
                videoWallpaper.createRenderer();
                videoWallpaper.loadVideo();
                videoWallpaper.setTransitionMesh(videoWallpaper.renderer.camera);
                break;
            case 1:
                VideoWallpaper videoWallpaper2 = this.f$0;
                videoWallpaper2.getClass();
                try {
                    videoWallpaper2.loadVideo();
                } catch (Exception e) {
                    AppUtils2.logStackTrace(e);
                }
                break;
            case 2:
                VideoWallpaper videoWallpaper3 = this.f$0;
                if (videoWallpaper3.renderer == null) {
                    videoWallpaper3.createRenderer();
                }
                videoWallpaper3.loadVideo();
                break;
            default:
                // Assumes a renderer already exists.
                this.f$0.loadVideo();
                break;
        }
    }
}
