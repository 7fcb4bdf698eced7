/*
 * Task that the wallpaper engine posts to the service handler with action 0 or 1. For either
 * action it only calls getClass on the engine, which throws NullPointerException if the engine
 * field is null.
 */
package app.wallpaper;

public final class EngineRunnable implements Runnable {
    public final int action;
    public final UnityWallpaperEngine engine;

    public EngineRunnable(UnityWallpaperEngine unityWallpaperEngine, int i) {
        this.action = i;
        this.engine = unityWallpaperEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.engine.getClass();
                return;
            default:
                this.engine.getClass();
                return;
        }
    }
}
